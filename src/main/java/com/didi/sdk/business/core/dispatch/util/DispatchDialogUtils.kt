/*
 * Turns the hook info carried by a DMC dispatch message into dialog data and shows it, either as a
 * generic dialog or as a red-envelope fragment. getDmcHookInfo parses the hook info JSON into a
 * DialogInfo. showCommonDialog fills in a default button and the display time, then hands the
 * result to DialogService. showEnvelopeDialog wraps the pop info in an EnvelopeFragment and shows
 * it through DialogFragmentManager. The object keeps no state between calls.
 */
package com.didi.sdk.business.core.dispatch.util

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentManager

import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.component.EnvelopeFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.DialogFragmentManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object DispatchDialogUtils {


    /**
     * Returns null when hookInfo is empty or is not valid JSON. Only JsonSyntaxException is caught
     * and logged. A parsed ExceptionInfo is converted through its own toDialogInfo.
     */
    fun getDmcHookInfo(dmcMsg: DmcMsg<DispatchDmcData.Data>): DialogInfo? {
        var dialogInfo: DialogInfo? = null
        try {
            if (!TextUtils.isEmpty(dmcMsg.data.hookInfo)) {
                val gson = Gson()
                val exceptionInfo = gson.fromJson(
                    dmcMsg.data?.hookInfo,
                    DispatchDmcData.ExceptionInfo::class.java
                )
                dialogInfo = exceptionInfo.toDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            LogService.getInstance().logError("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return dialogInfo
    }

    /**
     * 通用弹框
     */
    fun showCommonDialog(context: Context, hookInfo: DialogInfo?) {
        // A dialog without a title is dropped silently.
        if (hookInfo == null || TextUtils.isEmpty(hookInfo.title)) {
            return
        }
        // 兜底：最少自动消失时间，取DMC下发的按钮倒计时最大值
        // 当DMC未下发按钮时，显示一个知道了按钮
        var showTime = -1
        val button = hookInfo.button
        // Button countdowns are in seconds and are converted to milliseconds. For example,
        // countdowns 3 and 5 give 5000. A null list or three or more buttons leave showTime at -1,
        // so the received showTime is kept.
        when (button?.size) {
            2 -> showTime = Math.max(
                hookInfo.button[0].btnCountDown,
                hookInfo.button[1].btnCountDown
            ) * 1000
            1 -> showTime = hookInfo.button[0].btnCountDown * 1000
            // This mutates the caller's DialogInfo by giving it one highlighted button of type 2.
            // showTime stays -1 here.
            0 -> {
                val btnList: ArrayList<DialogInfo.DialogButtonInfo> =
                    ArrayList<DialogInfo.DialogButtonInfo>()

                val buttonInfo = DialogInfo.DialogButtonInfo()
                buttonInfo.text = context.getString(R.string.hh_dispatch_know)
                buttonInfo.is_highlight = true
                buttonInfo.type = 2
                btnList.add(buttonInfo)
                hookInfo.button = btnList
            }
        }
        // Takes the larger of the received showTime and the value derived from the buttons. For
        // example, 2000 and 5000 give 5000.
        hookInfo.showTime =
            Math.max(hookInfo.showTime, showTime)
        DialogService.getInstance().showDialog(context, hookInfo)
    }

    /**
     * 红包弹框
     */
    fun showEnvelopeDialog(
        supportFragmentManager: FragmentManager,
        context: Context,
        popInfo: DispatchDmcData.PopInfo?
    ) {
        // Returns only for a non-null popInfo with empty content. A null popInfo passes this check
        // and is handed to EnvelopeFragment.
        if (popInfo != null && TextUtils.isEmpty(popInfo.content)) {
            return
        }
        DialogFragmentManager.getInstance().show(
            supportFragmentManager,
            EnvelopeFragment(context, popInfo), 0
        )
    }
}
