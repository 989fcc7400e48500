/*
 * Declares a factory that builds a Holder for a parent ViewGroup and an int view type, giving it a
 * callback that passes unread message count changes back.
 */
package com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

interface ICardFactory {

    fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder?
    interface ViewHolderCallBack {
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }
}
