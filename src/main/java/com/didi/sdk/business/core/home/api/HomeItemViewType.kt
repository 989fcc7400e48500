/*
 * Declares the integer view types that home list items can have. An IntDef annotation restricts
 * annotated Int values to the listed constants, so Android lint can flag other numbers. ItemData
 * pairs one of these types with an untyped payload, letting a list pick a layout from type and
 * bind data.
 */
package com.didi.sdk.business.core.home.api

import androidx.annotation.IntDef

class HomeItemViewType {
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        value = [
            ItemViewType.JIN_GANG_WEI,
            ItemViewType.TYPE_HOME_CARD,
            ItemViewType.TYPE_LOC,
            ItemViewType.TYPE_MESSAGE_CARD_WEAK,
            ItemViewType.TYPE_MSG_CARD_SERVE_NOTICE,
            ItemViewType.TYPE_MSG_CARD_NORMAL,
            ItemViewType.TYPE_HEADER,
            ItemViewType.TYPE_PLATFORM_RULES,
            ItemViewType.TYPE_MSG_CARD_WITH_PICTURE,
            ItemViewType.TYPE_REWARD_BANNER_CARD,
            ItemViewType.TYPE_REWARD_CARD,
            ItemViewType.TYPE_REWARD_LIST_GROUP_TITLE,
            ItemViewType.TYPE_REWARD_LIST_HEADER,
            ItemViewType.TYPE_REWARD_WEB_CONTAINER_CARD]
    )
    /**
     * The values are not contiguous; 1, 2, 4, 13, 15 and 17 to 19 are unused. A new constant must
     * also be added to the IntDef value list, or lint will reject uses of it.
     */
    annotation class ItemViewType {
        companion object {
            const val JIN_GANG_WEI = 0
            const val TYPE_HOME_CARD = 3
            //定位卡片
            const val TYPE_LOC = 5
            const val TYPE_MESSAGE_CARD_WEAK = 6
            const val TYPE_MSG_CARD_NORMAL = 7
            const val TYPE_MSG_CARD_SERVE_NOTICE = 8
            //头部banner
            const val TYPE_HEADER = 9
            const val TYPE_PLATFORM_RULES = 10
            //带有图片的消息卡片
            const val TYPE_MSG_CARD_WITH_PICTURE = 11
            const val TYPE_REWARD_BANNER_CARD = 12
            //活动发布的卡片
            const val TYPE_REWARD_CARD = 14
            const val TYPE_REWARD_LIST_GROUP_TITLE = 16
            //活动列表的header
            const val TYPE_REWARD_LIST_HEADER = 20
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 21
        }
    }

    interface ItemData {
        @get:ItemViewType
        val type: Int
        val data: Any?
    }
}
