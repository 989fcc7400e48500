/*
 * Brings up the app's libraries and services once per process, inside Application.onCreate on the
 * main thread. Each step is a plain call made in the written order, so a step runs only after all
 * those above it have returned, and an exception from any step stops the rest and the app's start.
 */
package com.peltelin.driver.app

import android.app.Application
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcPushManager
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.MsgCenterConfig
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tools.utils.resource.setupAppContext
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.tools.performance.hook.utils.SpUtils
import com.didi.tools.performance.initializer.SafetyModeInitializer
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.net.NetInitHelper
import com.peltelin.driver.app.third.permission.PermissionInitHelper
import com.peltelin.driver.app.third.prism.PrismInitHelper
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.app.third.toast.ToastInitHelper
import com.peltelin.driver.app.third.track.TrackInitHelper
import com.peltelin.driver.hundredsixtysevenimfxv.KfDynamicHelper
import com.peltelin.driver.gray.GrayWhitePages
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import com.peltelin.driver.message.HHCardFactory
import com.didichuxing.foundation.spi.ServiceLoader
import com.didi.unifylogin.store.LoginStateStore

/**
 * The app's Application: runs the start steps in order.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Placed first after super.onCreate, so every later step runs with the app context already
        // set up.
        setupAppContext(this)
        LoginStateStore.getInstance().init(this)
        ActivityLifecycleManager.getInstance().init(this)
        LogInitHelper.init(this)
        ApolloInitHelper.init(this)
        NetInitHelper.init(this)
        TrackInitHelper.init(this)
        SafetyModeInitializer.getInstance().initialize(this)
        SpUtils.instance.init(this)
        PrismInitHelper.init(this)
        ToastInitHelper.init(this)
        LocationInitHelper.init(this)
        MapInitHelper.init(this)
        BroadOrderInitHelper.init(this)
        PushInitHelper.init(this)
        DiPushCenter.init(this)
        DmcPushManager.getInstance().start()
        // ServiceLoader builds each listed MsgBusinessServiceProvider once and keeps it for later
        // lookups; get returns the first, or null when none is listed, and the ?. then skips
        // initialize. A listed class that cannot be made throws IllegalStateException here.
        ServiceLoader.load(MsgBusinessServiceProvider::class.java).get()
            ?.initialize(MsgCenterConfig.Builder().cardFactory(HHCardFactory()).build())
        PermissionInitHelper.init(this)
        KfDynamicHelper.init(this)
        // The flag request, its storage and the white-page list are all made fresh here on each
        // process start.
        GreyStyleManager.init(this, DriverGreyStyleFlagRequest(), GreyStyleFlagStorage(this), GrayWhitePages.whitePages)
        ConfigInitHelper.init(this)
    }
}
