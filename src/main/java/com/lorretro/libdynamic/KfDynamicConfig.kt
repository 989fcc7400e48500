package com.lorretro.libdynamic

import android.app.Application
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * What the app hands the dynamic library at start: the application, the bridge, the listener and
 * the tracker.
 */
class KfDynamicConfig(
        val application: Application?,
        val bridge: DynamicBridge.BridgeDelegate?,
        val listener: DynamicListener?,
        val tracker: DynamicTracker.TrackerDelegate?
)
