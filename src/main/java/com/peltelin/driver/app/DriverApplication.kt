package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.tools.utils.resource.setupAppContext

/**
 * The app's Application: runs the start steps in order.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        setupAppContext(this)
        ActivityLifecycleManager.getInstance().init(this)
    }
}
