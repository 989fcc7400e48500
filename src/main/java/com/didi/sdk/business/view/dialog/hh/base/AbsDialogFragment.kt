package com.didi.sdk.business.view.dialog.hh.base

import android.view.View
import android.widget.TextView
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
     * Whole seconds only; 5900 ms becomes 5.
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
        // Integer division drops the fraction, so 2500 ms left reports 2 seconds; below 1000 ms it
        // is 0 and the timer ends early.
        val remainSeconds = millisUntilFinished / 1000
        if (remainSeconds > 0L) {
            // Elapsed seconds counted against the whole-second total, e.g. a 10-second total with
            // 7 left gives 3.
            var costSecond = totalSeconds - remainSeconds
            fragment.updateCountdown(remainSeconds.toInt(), costSecond.toInt())
        } else {
            // Cancel before finishing by hand so the base timer cannot call onFinish a second
            // time.
            this.cancel()
            this.onFinish()
        }
    }

    override fun onFinish() {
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
        // Rapid repeat taps are ignored, so the click runs at most once per fast burst.
        if (ClickUtils.isFastClick()) return
        // Stop the countdown first so it cannot auto-dismiss while the click is still being
        // handled.
        fragment.dismissTimer?.cancel()
        fragment.dismissTimer = null
        buttonInfo.clickEvent?.takeIf { StringUtils.isEmpty(it.id).not() }?.let {
            TrackHelper.getInstance().trackEvent(it.id, it.params)
        }
        val isOk = if (buttonInfo.scheme_type != 0) AbsDialogFragment.openScheme(
            fragment.requireActivity(), buttonInfo
        ) else false
        // When the scheme opened, button handling waits until the dialog has been dismissed.
        if (isOk) {
            fragment.postDismissAction {
                fragment.handleButtonClick(
                    textView, buttonInfo
                )
            }
        } else {
            fragment.handleButtonClick(textView, buttonInfo)
        }
        if (buttonInfo.needNotice()) {
            buttonInfo.noticeParam?.takeIf { it.isNotEmpty() }?.let {
                DialogService.getInstance().getCallbackHolder()?.getCallback()?.sendNoticeParams(it)
            }
        }
    }
}
