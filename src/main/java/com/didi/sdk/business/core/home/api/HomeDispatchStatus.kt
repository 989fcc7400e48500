package com.didi.sdk.business.core.home.api

import java.util.concurrent.CopyOnWriteArraySet

/** Tells the home page that the dispatch task changed, so it reads its status again. */
class HomeDispatchStatus private constructor() {

    fun interface RefreshListener {
        fun onRefresh()
    }

    /**
     * A set, so adding the same listener twice tells it only once. Copy-on-write, so a listener
     * may remove itself during refresh.
     */
    private val listeners = CopyOnWriteArraySet<RefreshListener>()

    fun addRefreshListener(listener: RefreshListener) {
        listeners.add(listener)
    }

    fun removeRefreshListener(listener: RefreshListener) {
        listeners.remove(listener)
    }

    /**
     * Runs on the caller's thread. The home page's listener only starts requests.
     */
    fun refresh() {
        listeners.forEach { it.onRefresh() }
    }

    companion object {
        private val INSTANCE = HomeDispatchStatus()

        @JvmStatic
        fun getInstance(): HomeDispatchStatus = INSTANCE
    }
}
