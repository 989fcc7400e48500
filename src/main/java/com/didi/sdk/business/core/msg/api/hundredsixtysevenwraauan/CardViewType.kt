/*
 * Defines an annotation class whose companion object holds four int constants, 0 to 3, naming the
 * card kinds.
 */
package com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan

/**
 * 不同卡片类型
 */
annotation class CardViewType {
    companion object {
        const val KIND_ZERO = 0
        const val KIND_ONE = 1
        const val KIND_TWO = 2
        const val KIND_THREE = 3
    }
}
