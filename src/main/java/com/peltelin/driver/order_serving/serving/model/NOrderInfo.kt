package com.peltelin.driver.order_serving.serving.model

/**
 * An order being served: its id, its destination and whether the end-charge delay monitor
 * watches it.
 */
class NOrderInfo(
    val mOrderId: String,
    val mToLat: Double,
    val mToLng: Double,
    private val endChargeMonitorEnabled: Boolean
) {
    /**
     * The flag is fixed at construction and cannot change.
     */
    fun isEndChargeMonitorEnabled(): Boolean = endChargeMonitorEnabled
}
