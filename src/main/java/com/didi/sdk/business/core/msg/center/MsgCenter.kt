package com.didi.sdk.business.core.msg.center

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The driver's home messages: each handled message is kept, replacing an earlier one with the same id.
 */
object MsgCenter {

    private val messages = CopyOnWriteArrayList<HomeMsg>()

    @JvmStatic
    fun handle(msg: HomeMsg) {
        messages.removeAll { it.mMsgId != null && it.mMsgId == msg.mMsgId }
        messages.add(msg)
    }

    @JvmStatic
    fun getMessages(): List<HomeMsg> = messages
}
