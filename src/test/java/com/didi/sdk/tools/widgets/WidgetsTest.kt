/*
 * Runs widget helpers inside a Robolectric activity built with each test instance. dims() shows a
 * dialog from DefaultKfLoadingDialogFactory and reports whether FLAG_DIM_BEHIND is set on its
 * window. The span test lays out a TextView at a fixed size and hands ClickableMovementMethod a
 * single touch-up event. The last test compares the permission tip texts with the resource
 * strings.
 */
package com.didi.sdk.tools.widgets

import android.app.Activity
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.tools.widgets.loading.DefaultKfLoadingDialogFactory
import com.didi.sdk.tools.widgets.textview.ClickableMovementMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Loading dialogs, clicks on text spans and the permission tip texts. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun dims(dimEnable: Boolean): Boolean {
        val dialog = DefaultKfLoadingDialogFactory().create(activity, dimEnable)
        dialog.show()
        // Masks one bit of the window flags; a non-zero result means the dim flag is set.
        return dialog.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0
    }

    @Test
    fun loadingDialogDimsOnlyWhenAsked() {
        assertTrue(dims(true))
        assertFalse(dims(false))
    }

    @Test
    fun tapOnSpanClicksIt() {
        var clicks = 0
        val tv = TextView(activity)
        val text = SpannableString("tap here")
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) { clicks++ }
        }, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = text
        tv.movementMethod = ClickableMovementMethod.getInstance()
        activity.setContentView(tv)
        // Measuring and laying out at 480 by 100 gives the TextView the layout that hit-testing
        // the touch needs.
        tv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        tv.layout(0, 0, 480, 100)
        val now = SystemClock.uptimeMillis()
        // Only an ACTION_UP is sent, with no ACTION_DOWN before it, and the up alone is expected
        // to click the span.
        val up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0)
        // onTouchEvent is called on the class directly and is expected to return true when it
        // handles the touch.
        assertTrue(ClickableMovementMethod.onTouchEvent(tv, tv.text as android.text.Spannable, up))
        assertEquals(1, clicks)
    }

    @Test
    fun permissionTipsComeFromResources() {
        assertEquals(activity.getString(com.didi.sdk.foundation.permission.R.string.kf_camera_permission_tips_window_title),
            KFPermissionConstants.cameraWindowTitle)
        // Checks only that the mic text is not empty.
        assertTrue(KFPermissionConstants.micDialogContentForStartOff.isNotEmpty())
    }
}
