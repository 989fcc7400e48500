/*
 * Defines the navigation and status-bar actions a host can supply for Casper activities. Every
 * method has a default body that does nothing, so an implementation overrides only the calls it
 * handles.
 */
package com.didi.casper.core.activity

import android.app.Activity

import com.didi.casper.core.base.protocol.CAResponseCallback

interface CACasperActivityNavigationHandlerProtocol {

    fun push(activity: Activity? = null, options: Map<String, Any?>? = null, callback: CAResponseCallback? = null) {

    }

    fun pop(activity: Activity? = null, options: Map<String, Any?>? = null, callback: CAResponseCallback? = null) {

    }

    fun setStatusBarStyle(activity: Activity? = null, style: String?) {

    }

    /**
     * Unless overridden, this returns an empty map, never null.
     */
    fun queryInfoForActivity(activity: Activity?): Map<String, Any?> = emptyMap()

    fun popToRoot(activity: Activity? = null, options: Map<String, Any?>? = null, callback: CAResponseCallback? = null) {

    }

    fun setStatusBarBgLightning(activity: Activity?) {

    }

}
