/*
 * Keeps one shared car-circle locator: instance() creates a CarCircleServiceLocator on first use,
 * and callers then pass a Context for a repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

abstract class UserExpCarCircleServiceLocator {
    abstract fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository

    companion object {
        private var instance: UserExpCarCircleServiceLocator? = null
        fun instance(): UserExpCarCircleServiceLocator {
            // Only the first call takes this branch, because the private field is never cleared,
            // so the !! below reads the stored object.
            if (instance == null) {
                instance = CarCircleServiceLocator()
            }
            return instance!!
        }
    }
}
