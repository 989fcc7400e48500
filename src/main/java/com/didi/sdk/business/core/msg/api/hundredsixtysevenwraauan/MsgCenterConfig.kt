/*
 * Carries the four collaborators that initialize reads. Builder collects them through chained
 * setters that each return the builder itself. The companion build runs a configuration block on a
 * fresh Builder and returns the finished config.
 */
package com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan

class MsgCenterConfig(
    val businessFunction: IBusinessFunction?,
    val msgData: IMsgData?,
    val cardFactory: ICardFactory?,
    val tracker: MsgTracker.ITrackerDelegate?
) {

    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null
        private var mTracker: MsgTracker.ITrackerDelegate? = null

        /**
         * Each setter accepts only a non-null value, so any part never set reaches the config as
         * null.
         */
        fun businessFunction(businessFunction: IBusinessFunction) = apply { this.mBusinessFunction = businessFunction }
        fun msgData(msgData: IMsgData) = apply { this.mMsgData = msgData }
        fun cardFactory(cardFactory: ICardFactory) = apply { this.mCardFactory = cardFactory }
        fun tracker(tracker: MsgTracker.ITrackerDelegate) = apply { this.mTracker = tracker }

        fun build() = MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

}
