/*
 * Builds the car-circle repository handed out through UserExpCarCircleServiceLocator.instance():
 * each call gets a CarCircleApi client from NetworkParameter for a fixed base URL and wraps it in
 * a new repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.CarCircleApi
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

class CarCircleServiceLocator : UserExpCarCircleServiceLocator() {
    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        val restServices: CarCircleApi = NetworkParameter.getCarCircleService(context, CarCircleApi::class.java, "https://service-two.example/")
        return UserExpCarCircleRepository(restServices)
    }

}
