/*
 * Builds KF and HH dialogs from DialogInfo, shows them on one FragmentActivity and drives time
 * with the Robolectric main looper. A notice callback on the DialogService singleton and the
 * recorded events capture what button taps send, and HhDialog logs countdown updates and finishes
 * for the timing asserts. The callback is cleared after each test because the singleton outlives
 * it.
 */
package com.didi.sdk.business.view.dialog.hh.base

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFactory
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** KF and HH dialogs: buttons, notice parameters and the auto-dismiss countdown. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * A fresh activity per test, since JUnit builds a new instance of the class for each test
     * method.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The fast-click filter keeps the last click's real time in a static: a click of an earlier test must not count. */
    @Before
    fun forgetLastClick() =
        DoubleClickUtil::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    @After
    fun tearDown() = DialogService.getInstance().setCallback(null)

    private fun button(text: String, highlight: Boolean = false, countDown: Int = 0) =
        DialogInfo.DialogButtonInfo().apply { this.text = text; is_highlight = highlight; btnCountDown = countDown }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text matches, or null.
     */
    private fun find(root: View, match: (String) -> Boolean): TextView? {
        if (root is TextView && match(root.text.toString())) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    @Test
    fun kfDialogButtonClosesAndSendsNotice() {
        val notices = mutableListOf<Any>()
        DialogService.getInstance().setCallback { notices.add(it) }
        val info = DialogInfo().apply {
            title = "Order cancelled"
            content = "Fee {5} yuan"
            highlight_color = "#FF0000"
            button = mutableListOf(button("Cancel"), button("OK", true).apply { need_notice = true; noticeParam = "p=1" })
        }
        val dialog = KfDialogFactory().create(info)
        dialog.show(activity.supportFragmentManager, "kf")
        ShadowLooper.idleMainLooper()
        val root = dialog.requireView()
        assertTrue(find(root) { it == "Order cancelled" } != null)
        // The braces around 5 are expected to be gone from the shown message.
        assertEquals("Fee 5 yuan", (dialog.getMsgView() as TextView).text.toString())

        // The highlighted button has need_notice set, so the tap is expected to send its
        // noticeParam and dismiss the dialog.
        find(root) { it == "OK" }!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any>("p=1"), notices)
        assertFalse(dialog.isAdded)
    }

    /**
     * Records each countdown update as remaining and elapsed seconds, and each finish with its
     * total, then lets the base class act.
     */
    class HhDialog(info: DialogInfo) : AbsDialogFragment(info) {
        val countdowns = mutableListOf<Pair<Int, Int>>()
        var finished = mutableListOf<Long>()
        override fun updateCountdown(remainSeconds: Int, costSeconds: Int) {
            countdowns.add(remainSeconds to costSeconds)
            super.updateCountdown(remainSeconds, costSeconds)
        }
        override fun onCountdownFinished(totalSeconds: Long) {
            finished.add(totalSeconds)
            // The base finish runs only while the fragment is added, so a timer driving a dialog
            // that was never shown still records its finish.
            if (isAdded) super.onCountdownFinished(totalSeconds)
        }
    }

    @Test
    fun hhDialogCountsDownOnItsButtonAndCloses() {
        val info = DialogInfo().apply { showTime = 3000; button = mutableListOf(button("OK", true, 3)) }
        val dialog = HhDialog(info)
        dialog.show(activity.supportFragmentManager, "hh")
        ShadowLooper.idleMainLooper()
        // The first idle runs the show; this one moves the looper clock one second, after which
        // (2, 1) is expected among the updates and the button reads OK with the last remaining
        // seconds.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(dialog.countdowns.toString(), dialog.countdowns.contains(2 to 1))
        val ok = find(dialog.requireView()) { it.startsWith("OK") }!!
        assertEquals("OK(${dialog.countdowns.last().first}s)", ok.text.toString())
        // Three more seconds pass the 3 s countdown, so finish is reported once with 3 and the
        // dialog is removed.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf(3L), dialog.finished)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun hhButtonOpensItsLinkTracksSendsNoticeAndCloses() {
        OmegaSDK.clear()
        val notices = mutableListOf<Any>()
        DialogService.getInstance().setCallback { notices.add(it) }
        val go = button("Go").apply {
            scheme_type = 1; scheme = "https://x.example/help"; need_notice = true; noticeParam = "n=1"
            clickEvent = DialogInfo.ClickEvent().apply { id = "hh_dialog_go_ck"; params = mapOf("k" to "v") }
        }
        val dialog = HhDialog(DialogInfo().apply { button = mutableListOf(go) })
        dialog.show(activity.supportFragmentManager, "hh")
        ShadowLooper.idleMainLooper()
        // Drains every activity started so far, so the next one read is the one the tap starts.
        generateSequence { shadowOf(activity).nextStartedActivity }.count()

        find(dialog.requireView()) { it == "Go" }!!.performClick()
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://x.example/help", opened.dataString)
        assertEquals(listOf<Any>("n=1"), notices)
        assertEquals("v", OmegaSDK.getRecorded().single { it.eventId == "hh_dialog_go_ck" }.allAttrs["k"])
        assertFalse(dialog.isAdded)
    }

    @Test
    fun dismissTimerReportsWholeSecondsAndFinishesOnce() {
        val dialog = HhDialog(DialogInfo())
        // Total 10000 ms at 1000 ms ticks: 7000 ms left gives 7 remaining and 3 spent, while the
        // 500 ms tick, under one whole second, adds no update and finishes once with the 10-second
        // total.
        val timer = DismissTimer(10_000, 10_000, 1000, dialog)
        timer.onTick(7000)
        timer.onTick(500)
        assertEquals(listOf(7 to 3), dialog.countdowns)
        assertEquals(listOf(10L), dialog.finished)
    }
}
