/*
 * Operations a presenter calls on the serial-order card: set it up, tear it down, show an order of
 * either kind, or hide it.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import com.didi.sdk.business.core.broadorder.model.BroadOrder

/**
 * The serial broad-order card.
 */
interface ISerialOrderView {
    fun initView()
    fun releaseView()
    fun dismissCard()
    fun showSpeedOrder(order: BroadOrder)
    fun showNormalOrder(order: BroadOrder)
    fun hideCard()
}
