package com.didi.sdk.business.core.home.api

import androidx.fragment.app.Fragment

/**
 * The home business, looked up through the service registry: the home page and the listen-order
 * guide.
 */
interface HomeBusinessServiceProvider {
    /**
     * The home page loads its own data once its view is made.
     */
    fun getHHHomeFragment(): Fragment

    fun requestListenOrderGuide()
}
