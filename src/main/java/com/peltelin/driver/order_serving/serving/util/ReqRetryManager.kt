/*
 * Counts retry attempts against a limit that a remote toggle sets through a change listener
 * registered at construction. Callers call retry() for each attempt, check needRetry() before
 * another and call retryFinish() to reset the count. Until the listener first fires, the limit is
 * 0, so needRetry() returns false.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ApolloService
import com.didi.sdk.business.api.ApolloServiceProvider
import com.didichuxing.apollo.sdk.Toggle

class ReqRetryManager(
    apolloName: String,
    retryTimesApolloKey: String
) {

    companion object {
        private const val NO_RETRY_MAX_COUNT = 0
        private const val DEFAULT_RETRY_MAX_COUNT = 5
    }

    @Volatile private var currentRetryCount = 0
    @Volatile private var retryMaxCount = 0

    init {
        // The retry limit follows the toggle; a disabled toggle means no retries
        ApolloServiceProvider.getInstance().addToggleChangeListener(
            apolloName,
            object : ApolloService.ToggleChangeListener {

                override fun onToggleChanged(toggle: Toggle) {
                    retryMaxCount =
                        if (toggle.isAllowed()) {
                            toggle.getParams().getParam(retryTimesApolloKey, DEFAULT_RETRY_MAX_COUNT)
                        } else {
                            NO_RETRY_MAX_COUNT
                        }
                }

            })
    }

    fun retry() {
        ++currentRetryCount
    }

    fun needRetry(): Boolean {
        // Example: with a limit of 5, needRetry() is true while the count is 0 through 4, so five
        // retry() calls are allowed before it turns false.
        return currentRetryCount < retryMaxCount
    }

    fun retryFinish() {
        currentRetryCount = NO_RETRY_MAX_COUNT
    }
}
