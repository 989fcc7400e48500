package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * Entry of the dynamic library: takes the app's config and registers its bridge and tracker.
 */
object hundredsixtysevenimfxv_2 {

    @JvmStatic
    var config: KfDynamicConfig? = null
        private set

    /**
     * Each call replaces the config and both delegates. A null bridge or tracker clears the
     * earlier one.
     */
    @JvmStatic
    fun hundredsixtysevenwraauan(config: KfDynamicConfig) {
        this.config = config
        DynamicBridge.delegate = config.bridge
        DynamicTracker.delegate = config.tracker
    }
}
