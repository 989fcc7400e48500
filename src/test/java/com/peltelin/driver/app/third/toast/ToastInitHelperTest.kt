/*
 * Checks that ToastService was configured at app start with the HH style and the Robolectric
 * application, and that its messages reach Robolectric's toast shadow.
 */
package com.peltelin.driver.app.third.toast

import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.model.toast.ToastStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Toast setup: the app start gives ToastService the HH style; messages reach the screen. */
@RunWith(RobolectricTestRunner::class)
class ToastInitHelperTest {

    @Test
    fun appStartSetsHhStyleAndToastsShow() {
        val config = ToastService.getInstance().config
        assertEquals(ToastStyle.HH, config.toastStyle)
        assertSame(RuntimeEnvironment.getApplication(), config.app)

        ToastService.getInstance().showError("network down")
        // The toast is shown through the main looper, so the looper is idled before the latest
        // text is read.
        ShadowLooper.idleMainLooper()
        assertEquals("network down", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyMessageIsNotShown() {
        // Neither an empty string nor null may produce a toast, so getLatestToast must still be
        // null after the looper runs.
        ToastService.getInstance().showInfo("")
        ToastService.getInstance().show(null)
        ShadowLooper.idleMainLooper()
        assertNull(ShadowToast.getLatestToast())
    }
}
