/*
 * Hosts the intercept dialog in a Robolectric FragmentActivity, flushing the show transaction
 * before asserting on its views, and separately checks how mode-refresh error codes map to
 * messages.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.api.model.ModeRefreshError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The intercept dialog hands itself to the caller once its view exists and never shows the message; mode-settings messages. */
@RunWith(RobolectricTestRunner::class)
class InterceptDialogWithCheckBoxTest {

    @Test
    fun callerFillsTheDialogAndTheMessageStaysHidden() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val dialog = InterceptDialogWithCheckBox(DialogServiceProvider.DialogInfo().apply {
            title = "切换模式"
            content = "切换后将停止听单"
        })
        var inited: InterceptDialogWithCheckBox? = null
        dialog.setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
            override fun onViewInit(dialog: InterceptDialogWithCheckBox) {
                inited = dialog
            }
        })
        dialog.show(fm, "intercept")
        // Runs the pending show now so the view exists and the init callback has fired before the
        // asserts; without it inited would still be null.
        fm.executePendingTransactions()

        assertSame(dialog, inited)
        assertEquals(View.GONE, dialog.getMsgView()!!.visibility)
        // Besides the hidden message, the content container is expected to have a top margin of 0.
        assertEquals(0, (dialog.getContentContainer()!!.layoutParams as LinearLayout.LayoutParams).topMargin)
    }

    @Test
    fun modeRefreshErrorMessages() {
        // Codes 1, 2 and 3 each give their own message; 0 matches none of them and gives the
        // fourth.
        assertEquals(listOf("未获取到定位信息", "网络请求异常", "业务接口异常", "其他异常"),
            listOf(1, 2, 3, 0).map { ModeRefreshError.convertToMsg(it) })
    }
}
