/*
 * Sets up the dynamic library from the Application. A builder takes the app, then the bridge
 * delegate, the listener and the tracking delegate, and the built result goes to the library's
 * entry point.
 */
package com.peltelin.driver.hundredsixtysevenimfxv

import android.app.Application
import com.lorretro.libdynamic.hundredsixtysevenimfxv_2
import com.lorretro.libdynamic.hundredsixtysevenwgliqqcmu_2.hundredsixtysevenwraauan_2
import com.peltelin.driver.dynamic.BridgeDelegate

object KfDynamicHelper {
    fun init(app: Application) {
        hundredsixtysevenimfxv_2.hundredsixtysevenwraauan(
                hundredsixtysevenwraauan_2(app)
                        .hundredsixtysevenwraauan(BridgeDelegate())
                        .hundredsixtysevenwraauan(DynamicListenerImpl())
                        .hundredsixtysevenwraauan(TrackDelegate())
                        .hundredsixtysevenwraauan()
        )
    }
}
