/*
 * Base holder for home message cards. bind checks the item type, casts the data to HomeMsg and
 * hands it to the subclass's refresh. The two click helpers differ only in the jump type code they
 * pass to MsgJumpUtils, and each then reports the message's statistics content under "home".
 */
package com.didi.sdk.business.core.home.component.viewholder.msg_new

import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.util.LogUtils
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.util.MsgJumpUtils

abstract class AbsHomeNewMsgViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {


    companion object {
        /**
         * Jump type codes passed as the third argument of MsgJumpUtils.jump.
         */
        private const val TYPE_JUMP_BOTTOM = 1
        private const val TYPE_JUMP_BUTTON = 2
        private const val TYPE_JUMP_CARD = 3
    }

    /**
     * Marked final, so subclasses cannot skip the type check and get data only through refresh.
     */
    final override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        when (itemData.type) {
            // message item types handled by this holder
            HomeItemViewType.ItemViewType.TYPE_MESSAGE_CARD_WEAK,
            HomeItemViewType.ItemViewType.TYPE_MSG_CARD_NORMAL,
            HomeItemViewType.ItemViewType.TYPE_MSG_CARD_SERVE_NOTICE,
            HomeItemViewType.ItemViewType.TYPE_MSG_CARD_WITH_PICTURE,
            -> {
                // The cast assumes every listed type carries HomeMsg data; other data throws
                // ClassCastException even in release.
                refresh(itemData.data as HomeMsg)
            }
            else -> {
                if (AppInfoService.getInstance().isDebug) {
                    throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 6, 7, 8 or 11")
                }
            }
        }
    }

    protected open fun performButtonClick(msgHH: HomeMsg) {
        MsgJumpUtils.jump(itemView.context, msgHH, TYPE_JUMP_BUTTON)
        LogUtils.Statistics.report("home", msgHH.mStatisticsContent)
    }

    protected open fun performCardClick(msgHH: HomeMsg) {
        MsgJumpUtils.jump(itemView.context, msgHH, TYPE_JUMP_CARD)
        LogUtils.Statistics.report("home", msgHH.mStatisticsContent)
    }

    abstract fun refresh(msgHH: HomeMsg)
}
