/*
 * Shows one broad order as a button whose text counts down, once a second, the seconds left until
 * the order's expireTime. Clicking the button passes the order id to the presenter's acceptOrder.
 * show restarts the countdown for each new order, and hideCard stops it.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

/**
 * The card: one grab button counting down to the order's expiry; a click accepts the order.
 */
class SerialOrderView(context: Context, private val presenter: SerialOrderPresenter) : FrameLayout(context), ISerialOrderView {

    val grabButton = Button(context)
    private var order: BroadOrder? = null

    private val tick = object : Runnable {
        override fun run() {
            // Gives whole seconds left: an expireTime 12 500 ms ahead gives 12. With no order the
            // value is negative and is shown as 0.
            val left = ((order?.expireTime ?: 0L) - System.currentTimeMillis()) / 1000
            grabButton.text = presenter.getGrabBtnCountDownMsg(left.coerceAtLeast(0).toInt())
            // The tick reposts itself only while time remains, so the countdown stops on its own
            // at 0.
            if (left > 0) postDelayed(this, 1000)
        }
    }

    override fun initView() {
        addView(grabButton)
        grabButton.setOnClickListener { presenter.acceptOrder(null, order?.orderId) }
    }

    override fun releaseView() {
        hideCard()
        removeAllViews()
    }

    override fun dismissCard() = hideCard()

    override fun showSpeedOrder(order: BroadOrder) = show(order)

    override fun showNormalOrder(order: BroadOrder) = show(order)

    override fun hideCard() {
        removeCallbacks(tick)
        visibility = View.GONE
    }

    private fun show(order: BroadOrder) {
        this.order = order
        visibility = View.VISIBLE
        // Drops any pending tick so that a new order does not run two countdowns at once.
        removeCallbacks(tick)
        tick.run()
    }
}
