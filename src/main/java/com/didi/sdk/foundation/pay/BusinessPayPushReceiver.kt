/*
 * Takes pay push messages and drops any whose oid is empty or repeats the last remembered oid.
 * Each remaining message goes to the pay dispatcher, and then every registered pay listener is
 * told its order is paid. The remembered oid lives in the companion, so all instances share it.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils

import com.didi.sdk.business.api.PayPushDispatcher
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

/**
 * 监听支付推送消息
 * 这里保留了上一个支付消息的对象的oid，以此作为筛选判别标准
 */
@ServiceProvider(value = DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {

    override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {

        // A missing oid becomes an empty string, which the check below rejects.
        val oid = Wire.get(msg.oid, "")

        if (validOrderId(oid)) {
            // Only one oid is held, so pushes A, B, A dispatch A twice. An oid with no known order
            // is never remembered, so its repeats are dispatched again.
            refreshLatestOid(oid)

            PayPushDispatcher.getInstance().dispatchPayMsg(msg)
            dispatchGotPaied(oid)
        }

    }

    companion object {

        private var lastPushPayMsgOid = ""

        /**
         * 验证此支付消息的oid的有效性：非空且与上一个支付消息的oid不同
         *
         * @param oid 消息的oid
         * @return true 消息oid有效
         */
        private fun validOrderId(oid: String?): Boolean {
            return !TextUtils.isEmpty(oid) && !TextUtils.equals(oid, lastPushPayMsgOid)
        }

        // 仅当能找到对应订单时才记录此oid
        private fun refreshLatestOid(oid: String) {
            val order = OrderServingService.getInstance().getOrderStore().findOrder(oid)
            if (order != null) {
                lastPushPayMsgOid = oid
            }
        }

        private fun dispatchGotPaied(oid: String) {
            val reason = ResourceUtils.getString(R.string.has_paied)

            for (listener in PayServiceProviderImpl.listeners) {
                listener.onPayStatusChanged(
                    oid,
                    true,
                    reason
                )
            }
        }
    }
}
