/*
 * Collects the parts of a KfDynamicConfig step by step. The three one-argument overloads share a
 * name and are told apart by parameter type; each stores its value and returns this builder
 * through apply so calls chain, and the no-argument one makes the config.
 */
package com.lorretro.libdynamic.hundredsixtysevenwgliqqcmu_2

import android.app.Application
import com.lorretro.libdynamic.DynamicListener
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * Builder of the {@link KfDynamicConfig}.
 */
class hundredsixtysevenwraauan_2(private val application: Application) {
    private var bridge: DynamicBridge.BridgeDelegate? = null
    private var listener: DynamicListener? = null
    private var tracker: DynamicTracker.TrackerDelegate? = null

    fun hundredsixtysevenwraauan(bridge: DynamicBridge.BridgeDelegate) = apply { this.bridge = bridge }

    fun hundredsixtysevenwraauan(listener: DynamicListener) = apply { this.listener = listener }

    fun hundredsixtysevenwraauan(tracker: DynamicTracker.TrackerDelegate) = apply { this.tracker = tracker }

    /**
     * Parts never set go in as null; each call makes a new config from the values held now.
     */
    fun hundredsixtysevenwraauan(): KfDynamicConfig = KfDynamicConfig(application, bridge, listener, tracker)
}
