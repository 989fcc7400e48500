/*
 * Builds a dialog in code from a DialogInfo, with an optional title and message and a row of
 * equal-width buttons, and can close it automatically after a set show time. onCreateView records
 * each button view with its info, and onViewCreated starts a DismissTimer when showTime is
 * positive. Each tick calls updateCountdown, which rewrites the buttons that count down, and the
 * timer's end calls onCountdownFinished, which closes the dialog. A click goes through
 * ButtonClickListener: it stops the timer, tracks the click, may open the button's link, then runs
 * handleButtonClick. That handling runs either at once or through postDismissAction, whose pending
 * action runs once from onDismiss.
 */
package com.didi.sdk.business.view.dialog.hh.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.TrackHelper
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.StringUtils

/**
 * Countdown timer for the dialog's auto-dismiss. Reports the remaining and the
 * elapsed seconds to the fragment on each tick and hands over to [onFinish]
 * once no whole second is left.
 *
 * @param totalMillis  总展示时长（毫秒），换算为秒后保存
 * @param fragment     接收倒计时回调的弹窗
 */
class DismissTimer(
    totalMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long,
    private val fragment: AbsDialogFragment
) : LocalCountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Integer division truncates to whole seconds, so 5500 ms gives 5.
     */
    private val totalSeconds: Long = totalMillis / 1000L

    /**
     * 获取弹窗展示时长（单位：秒）
     *
     * @return 弹窗总展示时长，单位秒
     */
    fun getShowDurationInSecond(): Long {
        return this.totalSeconds
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division: 3200 ms left gives 3, so a 5000 ms timer reports 3 left and 2 elapsed;
        // anything under 1000 ms gives 0.
        val remainSeconds = millisUntilFinished / 1000
        if (remainSeconds > 0L) {
            var costSecond = totalSeconds - remainSeconds
            fragment.updateCountdown(remainSeconds.toInt(), costSecond.toInt())
        } else {
            // With less than a whole second left, the timer is cancelled and finishing is
            // triggered from the tick.
            this.cancel()
            this.onFinish()
        }
    }

    override fun onFinish() {
        // Passes the whole-second total; the fragment's default handling closes the dialog.
        fragment.onCountdownFinished(this.totalSeconds)
    }
}


/** 按钮点击：停止倒计时 + 埋点 + 执行跳转 + 按钮处理 + 通知业务方。 */
internal class ButtonClickListener(
    private val fragment: AbsDialogFragment,
    private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo,
    private val textView: TextView,
    private val buttonList: List<DialogServiceProvider.DialogInfo.DialogButtonInfo?>,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clicks that ClickUtils judges too fast are ignored entirely.
        if (ClickUtils.isFastClick()) return
        // Stopping the countdown keeps it from closing the dialog or rewriting button text after
        // the click.
        fragment.dismissTimer?.cancel()
        fragment.dismissTimer = null
        // Tracks only when the click event exists and has a non-empty id.
        buttonInfo.clickEvent?.takeIf { StringUtils.isEmpty(it.id).not() }?.let {
            TrackHelper.getInstance().trackEvent(it.id, it.params)
        }
        // A scheme_type of 0 skips the link; openScheme also gives false for an empty scheme or
        // when no activity can open it.
        val isOk = if (buttonInfo.scheme_type != 0) AbsDialogFragment.openScheme(
            fragment.requireActivity(), buttonInfo
        ) else false
        // If the link opened, button handling waits until the dialog is dismissed, or runs at once
        // if it is not showing.
        if (isOk) {
            fragment.postDismissAction {
                fragment.handleButtonClick(
                    textView, buttonInfo
                )
            }
        } else {
            fragment.handleButtonClick(textView, buttonInfo)
        }
        // Sends only when needNotice is true and the params are non-empty; a null holder or
        // callback means nothing is sent.
        if (buttonInfo.needNotice()) {
            buttonInfo.noticeParam?.takeIf { it.isNotEmpty() }?.let {
                DialogService.getInstance().getCallbackHolder()?.getCallback()?.sendNoticeParams(it)
            }
        }
    }
}


/**
 * Base of the HH dialogs: shows a [DialogServiceProvider.DialogInfo] (title, message, buttons),
 * closes itself when its show time runs out ([DismissTimer]), and shows the seconds left on the
 * buttons that count down.
 */
abstract class AbsDialogFragment(val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {

    /**
     * Set by onViewCreated and cleared by ButtonClickListener, onCountdownFinished and
     * onDestroyView; null means no countdown is running.
     */
    var dismissTimer: DismissTimer? = null

    /**
     * Filled in onCreateView and read by updateCountdown.
     */
    private val buttonViews = mutableListOf<Pair<TextView, DialogServiceProvider.DialogInfo.DialogButtonInfo>>()
    /**
     * Holds at most one action; a later postDismissAction replaces one not yet run.
     */
    private var dismissAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val density = ctx.resources.displayMetrics.density
        // Converts 20 dp to pixels, for example 60 px at density 3.
        val pad = (20 * density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        if (!StringUtils.isEmpty(dialogInfo.title)) {
            root.addView(TextView(ctx).apply { text = dialogInfo.title; textSize = 18f; setTextColor(Color.BLACK) })
        }
        if (!StringUtils.isEmpty(dialogInfo.content)) {
            root.addView(TextView(ctx).apply { text = dialogInfo.content; textSize = 14f })
        }
        val buttons = dialogInfo.button ?: emptyList()
        val row = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
        // Cleared first so a recreated view does not keep the old button views.
        buttonViews.clear()
        buttons.forEachIndexed { index, info ->
            val tv = TextView(ctx).apply {
                text = info.text
                gravity = Gravity.CENTER
                setPadding(0, pad / 2, 0, pad / 2)
                setTextColor(if (info.is_highlight) Color.WHITE else Color.BLACK)
                setBackgroundColor(if (info.is_highlight) Color.parseColor("#FF7F41") else Color.parseColor("#F3F4F5"))
            }
            tv.setOnClickListener(ButtonClickListener(this, info, tv, buttons, index))
            buttonViews.add(tv to info)
            // Width 0 with weight 1 gives each button an equal share of the row.
            row.addView(tv, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(row)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showTime = dialogInfo.showTime.toLong()
        // The showTime value serves as both total and duration, ticking each second; an existing
        // timer prevents a second one.
        if (showTime > 0 && dismissTimer == null) {
            dismissTimer = DismissTimer(showTime, showTime, 1000L, this).also { it.start() }
        }
    }

    /** Shows the seconds left on the buttons that count down. */
    open fun updateCountdown(remainSeconds: Int, costSeconds: Int) {
        for ((tv, info) in buttonViews) {
            if (info.btnCountDown > 0) {
                // For example, "OK" with 3 seconds left becomes "OK(3s)".
                tv.text = "${info.text}(${remainSeconds}s)"
            }
        }
    }

    /** The show time ran out: the dialog closes. */
    open fun onCountdownFinished(totalSeconds: Long) {
        dismissTimer = null
        dismissAllowingStateLoss()
    }

    /** Closes the dialog and runs [action] once it is closed. */
    fun postDismissAction(action: () -> Unit) {
        dismissAction = action
        // When showing, the action runs later from onDismiss; otherwise it runs immediately.
        if (dialog?.isShowing == true) {
            dismissAllowingStateLoss()
        } else {
            runDismissAction()
        }
    }

    /** A button was clicked: by default the dialog closes. */
    open fun handleButtonClick(textView: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        if (dialog?.isShowing == true) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs any pending action after the base dismissal handling.
        runDismissAction()
    }

    private fun runDismissAction() {
        val action = dismissAction ?: return
        // Cleared before the call so the action runs only once, even if it leads to another
        // dismissal.
        dismissAction = null
        action()
    }

    override fun onDestroyView() {
        // Cancels the timer so that ticks do not reach views being torn down.
        dismissTimer?.cancel()
        dismissTimer = null
        buttonViews.clear()
        super.onDestroyView()
    }

    companion object {
        /** Opens the button's link; false when it has none or nothing can open it. */
        @JvmStatic
        fun openScheme(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo): Boolean {
            val scheme = buttonInfo.scheme
            if (StringUtils.isEmpty(scheme)) return false
            return try {
                // Only ActivityNotFoundException is caught; other exceptions from startActivity
                // propagate.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scheme)))
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }
    }
}
