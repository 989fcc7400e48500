/*
 * Holds the business function, message data and card factory handed over in initialize and returns
 * them from its getters. Tab caching and push-listener registration are passed on to the shared
 * CacheManager and DmcPushManager singletons. initialize has to run first, because until then each
 * getter returns null. The ServiceProvider annotation registers the class under the
 * MsgBusinessServiceProvider interface.
 */
package com.didi.sdk.business.core.msg

import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcDiPushListener
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcPushManager
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.CacheManager
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.IBusinessFunction
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.ICardFactory
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.IMsgData
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.MsgTracker
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.business.core.msg.center.MsgCenter
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(MsgBusinessServiceProvider::class)
class MsgBusinessServiceProviderImpl : MsgBusinessServiceProvider {

    /**
     * These references start as null and change only in initialize. The getters return them
     * exactly as stored, so callers must handle null.
     */
    private var mBusinessFunction: IBusinessFunction? = null
    private var mMsgData: IMsgData? = null
    private var mCardFactory: ICardFactory? = null

    private var mIsOnline: Boolean? = null
    private var mIsAccessible: Boolean? = null

    /**
     * Each call overwrites all three references, so a later config replaces an earlier one,
     * including with null. The tracker goes to the shared MsgTracker rather than being held here.
     * The message centre keeps its messages in memory, so each start begins it empty.
     */
    override fun initialize(config: MsgCenterConfig) {
        this.mBusinessFunction = config.businessFunction
        this.mMsgData = config.msgData
        this.mCardFactory = config.cardFactory
        MsgTracker.setTracker(config.tracker)
        MsgCenter.clear()
    }

    override fun getBusinessFunction(): IBusinessFunction? {
        return mBusinessFunction
    }

    override fun getMsgData(): IMsgData? {
        return mMsgData
    }

    override fun getCardFactory(): ICardFactory? {
        return mCardFactory
    }

    /**
     * The tab list lives in the CacheManager singleton rather than in this instance, so every
     * provider instance reads and writes the same cache. A null argument is passed through
     * unchanged.
     */
    override fun setTabCache(tabs: MutableList<PagerInfo.Tab>?) {
        CacheManager.getInstance().setTabCache(tabs)
    }

    override fun getTabCache(): MutableList<PagerInfo.Tab> {
        return CacheManager.getInstance().getTabCache()
    }

    /**
     * Registration and removal both go to the shared DmcPushManager, and this class keeps no
     * listener list of its own.
     */
    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DmcPushManager.getInstance().registerDmcDiPushListener(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DmcPushManager.getInstance().unregisterDmcDiPushListener(listener)
    }
}
