/*
 * Declares the message centre's service. initialize takes the config, the business function,
 * message data and card factory are read back and may be null, the tab cache is stored and
 * returned, and push listeners are added or removed.
 */
package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcDiPushListener
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.IBusinessFunction
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.ICardFactory
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.IMsgData
import com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo

/**
 * The message centre, as the start configures it and the business reads it.
 */
interface MsgBusinessServiceProvider {
    fun initialize(config: MsgCenterConfig)
    fun getBusinessFunction(): IBusinessFunction?
    fun getMsgData(): IMsgData?
    fun getCardFactory(): ICardFactory?
    fun setTabCache(tabs: MutableList<PagerInfo.Tab>?)
    /**
     * The setter accepts null, but the getter's type is a non-null list.
     */
    fun getTabCache(): MutableList<PagerInfo.Tab>
    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)
    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)
}
