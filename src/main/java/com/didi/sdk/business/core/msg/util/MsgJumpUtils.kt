package com.didi.sdk.business.core.msg.util

import android.content.Context
import com.didi.sdk.business.api.H5Service
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/**
 * Opens the page a message points at. A tap on the message's button (type 2) opens the button's
 * url; a tap on the card (3) or its bottom (1) opens the message's portal url.
 */
object MsgJumpUtils {
    const val TYPE_JUMP_BOTTOM = 1
    const val TYPE_JUMP_BUTTON = 2
    const val TYPE_JUMP_CARD = 3

    @JvmStatic
    fun jump(context: Context, msg: HomeMsg, type: Int): Boolean {
        // A button without a url falls back to the portal url.
        val url = if (type == TYPE_JUMP_BUTTON) msg.mActionButton?.mUrl ?: msg.mPortalUrl else msg.mPortalUrl
        // Returns false without opening anything when there is no url.
        if (url.isNullOrEmpty()) {
            return false
        }
        return H5Service.getInstance().openUrl(context, url)
    }
}
