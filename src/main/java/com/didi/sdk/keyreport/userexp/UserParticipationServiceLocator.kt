/*
 * Keeps one shared participation locator: instance() creates a DefaultServiceLocator on first use,
 * and callers then pass a Context for a repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

abstract class UserParticipationServiceLocator {
    abstract fun getUserParticipationServiceLocator(context: Context): UserEXPRepository


    companion object {
        private var instance: UserParticipationServiceLocator? = null
        fun instance(): UserParticipationServiceLocator {
            // Only the first call takes this branch, because the private field is never cleared,
            // so the !! below reads the stored object.
            if (instance == null) {
                instance = DefaultServiceLocator()
            }
            return instance!!
        }
    }
}
