/*
 * Drives a serial-order card from broadcasts: one action carries a BroadOrder to show, another
 * hides the card. show picks a speed or normal card, or drops the order when the broad-order cache
 * already holds orders, then keeps it for later getters, makes the component visible and may play
 * a voice prompt. acceptOrder hides the card and broadcasts the accepted oid for the received
 * view. The receiver is registered in onCreatePage and unregistered in onDestroyPage, so
 * broadcasts reach it only between those calls.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.VoiceTipsPlayer
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.IPresenter
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.SerialOrderComponent
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView
import com.peltelin.driver.util.OrderTrack
import com.peltelin.driver.util.StringUtils

class SerialOrderPresenter constructor(private val context: Context, private val visibleController: SerialOrderComponent.VisibleController)
    : IPresenter<ISerialOrderView>(context) {

    private var mBroadOrder: BroadOrder? = null
    private var mIsSpeedOrder: Boolean = false

    override fun onCreatePage(arguments: Bundle?) {
        super.onCreatePage(arguments)
        view.initView()
        BroadcastHelper.register(
            mReceiver,
            "action_serial_view_show",
            "action_serial_order_canceled"
        )
    }

    override fun onDestroyPage() {
        view.releaseView()
        // The component is hidden on teardown too, so it does not stay visible after the page is
        // destroyed.
        visibleController.hide()
        BroadcastHelper.unregister(mReceiver)
        super.onDestroyPage()
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent or any other action matches no branch and does nothing; a missing or
            // non-BroadOrder extra is skipped by the safe cast.
            when(intent?.action) {
                "action_serial_view_show" -> {
                    (intent.getSerializableExtra("param_serial_broad_order") as? BroadOrder)?.also {
                        show(it)
                    }
                }
                "action_serial_order_canceled" -> {
                    notifyHideView()
                }
            }

        }

    }

    private fun show(order: BroadOrder) {
        OrderTrack.track(order.orderType)

        val hasCachedOrder = BroadOrderManager.getInstance().orderCache.hasOrders()
        // order type 4 marks a speed order
        mIsSpeedOrder = (order.orderType == 4)
        // A normal order that arrives while the cache holds orders clears the cache and dismisses
        // the card instead of being shown; a speed order is shown whatever the cache holds.
        if (!mIsSpeedOrder && hasCachedOrder) {
            BroadOrderManager.getInstance().orderCache.clearOrders()
            view.dismissCard()
            return
        }
        mBroadOrder = order
        if (mIsSpeedOrder) {
            view.showSpeedOrder(order)
        } else {
            view.showNormalOrder(order)
        }
        visibleController.show()
        // The prompt plays only when the order carries non-empty text.
        order.mPlayTxt.takeIf { !StringUtils.isEmpty(it) }?.also {
            VoiceTipsPlayer.getInstance().play(order.mPlayTxt, 4)
        }
    }

    fun isSpeedOrder(): Boolean {
        return mIsSpeedOrder
    }

    fun broadOrder(): BroadOrder? {
        return mBroadOrder
    }

    fun acceptOrder(confirmPlayTxt: String?, oid: String?) {
        confirmPlayTxt.takeIf { !StringUtils.isEmpty(it) }?.also {
            VoiceTipsPlayer.getInstance().play(it, 4)
        }
        // The card is hidden first, then the oid, which may be null, goes out under
        // param_serial_strive_oid.
        notifyHideView()
        BroadcastHelper.sendBroadcast("action_serial_received_view_show") { intent ->
            intent.putExtra("param_serial_strive_oid", oid)
        }
    }

    fun getGrabBtnCountDownMsg(count: Int): String {
        // Counts under 60 use the single-value template; for count 125 the second template gets
        // min 2 and sec 5.
        val msg = if (count < 60) {
            context.getString(R.string.hh_main_txt_serial_broad_order_count_down_template, count)
        } else {
            val min = count / 60
            val sec = count % 60
            context.getString(
                R.string.hh_main_txt_serial_broad_order_count_down_template2,
                min,
                sec
            )
        }
        // The countdown text is wrapped in a different template for speed and normal orders,
        // judged by the last order passed to show.
        return if (isSpeedOrder()) {
            context.getString(R.string.hh_main_serial_i_known_template, msg)
        } else {
            context.getString(R.string.hh_main_serial_confirm_text_template, msg)
        }
    }

    fun notifyHideView() {
        view.hideCard()
        visibleController.hide()
    }
}
