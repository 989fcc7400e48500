/*
 * One process-wide instance holds the message tab list, and both accessors are synchronized on it.
 */
package com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan

import com.didi.sdk.business.core.msg.api.model.PagerInfo

/**
 * The message centre's tab cache, shared by every provider instance.
 */
class CacheManager private constructor() {

    private var tabCache: MutableList<PagerInfo.Tab> = mutableListOf()

    @Synchronized
    fun setTabCache(tabs: MutableList<PagerInfo.Tab>?) {
        // A null argument stores a new empty list, so getTabCache never returns null. The given
        // list is stored as is, so callers share it.
        tabCache = tabs ?: mutableListOf()
    }

    @Synchronized
    fun getTabCache(): MutableList<PagerInfo.Tab> = tabCache

    companion object {
        private val INSTANCE = CacheManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
