/*
 * Builds the participation repository handed out through
 * UserParticipationServiceLocator.instance(): each call gets a ParticipationApi client from
 * NetworkParameter.getRpcService for a fixed base URL and wraps it in a new UserEXPRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.ParticipationApi
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

class DefaultServiceLocator : UserParticipationServiceLocator() {
    override fun getUserParticipationServiceLocator(context: Context): UserEXPRepository {
        val restServices: ParticipationApi = NetworkParameter.getRpcService(context, ParticipationApi::class.java, "https://api-one.example")
        return UserEXPRepository(restServices)
    }

}
