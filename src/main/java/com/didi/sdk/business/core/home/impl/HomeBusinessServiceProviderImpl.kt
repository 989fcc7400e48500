/*
 * Exposes the home fragment and a listen-order guide request as the implementation of
 * HomeBusinessServiceProvider.
 */
package com.didi.sdk.business.core.home.impl

import androidx.fragment.app.Fragment

import com.didi.sdk.business.core.home.HHHomeFragment
import com.didi.sdk.business.core.home.HomeGuideHelper
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(HomeBusinessServiceProvider::class)
class HomeBusinessServiceProviderImpl : HomeBusinessServiceProvider {
    override fun getHHHomeFragment(): Fragment {
        // Every call creates a new fragment instance, so callers must not expect to get back a
        // shared one.
        return HHHomeFragment()
    }

    override fun requestListenOrderGuide() {
        HomeGuideHelper.requestGuide(32)
    }
}
