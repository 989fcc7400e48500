/*
 * Listens for app push message requests, decodes each payload as a PushMsg protobuf with Wire, and
 * reports its p_id to a message monitoring endpoint together with a fixed arrival state and the
 * push client's token. generateKey binds the listener to that message type, onReceive filters,
 * parses and extracts the id, and uploadPushId builds and fires the request. A payload that fails
 * to parse, or that has no p_id, is dropped without a report.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushBodyFactory
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.service.annotation.PushListenerBinding
import com.squareup.wire.Wire

/**
 * 上报PID：
 * 1. 监听kMsgTypeAppPushMessageReq推送，从PushMsg中取出p_id
 * 2. 请求/server/msgmonitor/update，把p_id上报上去
 */
@PushListenerBinding(PushReceiveListener::class)
class MsgGateUpload : PushKey, PushReceiveListener<ByteArrayPushResponse> {

    companion object {
        /**
         * One Wire instance is created on first use and shared by every instance of this listener.
         */
        private val sWire: Wire by lazy {
            Wire()
        }

        /**
         * Sent as the "state" field to mark the message as arrived.
         */
        private const val MSG_ARRIVED_PASS = 3
    }

    override fun generateKey(): Long {
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }

    override fun onReceive(response: ByteArrayPushResponse) {
        // The message type is checked again here, so any other type reaching this listener is
        // ignored.
        if (response.msgType == MsgType.kMsgTypeAppPushMessageReq.value) {
            //收到推送
            val pushMsg = response.originData.runCatching {
                sWire.parseFrom(this, PushMsg::class.java)
            }.getOrNull() ?: return
            if (pushMsg.p_id == null) {
                return
            }
            uploadPushId(pushMsg.p_id.toString())
        }
    }

    private fun uploadPushId(pid: String) {
        val option = PushClient.getClient().option
        // The token is read from the push client's current option on each upload.
        val body = PushBodyFactory.encode(mapOf("p_id" to pid, "state" to MSG_ARRIVED_PASS, "token" to option.token))
        val request = NetRequest.Builder()
            .method(NetRequestType.GET)
            .url(NetEngine.buildUrl(PushLog2.baseUrl()))
            .path("/server/msgmonitor/update")
            .body(body)
            .build()
        // A null callback means the response and any failure are not handled here.
        NetEngine.instance.send(request, null)
    }

}
