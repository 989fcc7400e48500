package com.didi.sdk.business.core.home.component.widgets.drawer

import androidx.fragment.app.Fragment

/**
 * Makes the fragment of the personal-centre drawer.
 */
object PersonalCenterFragmentFactory {
    /**
     * Each call makes a new fragment, so callers never share one instance.
     */
    @JvmStatic
    fun create(): Fragment = PersonalCenterFragment()
}
