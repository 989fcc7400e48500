/*
 * Holds the collaborators the audio-recording code needs (context and debug suppliers, logger,
 * event tracker, listener dispatcher, record config, passport and order-serving delegates, upload
 * service) in one process-wide singleton. doInit stores them all, and the getters hand them back
 * or forward user and order-state queries to the delegates on every call. It also keeps the most
 * recently cached order and a lazily created RecordFlags instance.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags

internal object AudioRecordBizHolder {

    /**
     * Kept as a supplier rather than a Context, so getAppContext evaluates it on each call.
     */
    private lateinit var _context: () -> Context
    private lateinit var _isDebuggable: () -> Boolean
    private lateinit var _logger: BizLoggerDelegate
    private lateinit var _eventTracker: BizEventTrackerDelegate
    private lateinit var _listenerDispatcher: AudioRecordListenerDispatcher
    private lateinit var _recordConfig: AudioRecordConfig
    private lateinit var _passportManager: BizPassportManagerDelegate
    private lateinit var _orderServingManager: BizOrderServingManagerDelegate
    private lateinit var _uploadService: BizAudioUploaderDelegate
    /**
     * Stays null until updateLatestRecordOrderCache runs; it is not set by doInit.
     */
    private var _latestRecordOrder: BizOrder? = null


    /**
     * Must run before any getter except the order and flag ones, since reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException. A second call replaces every
     * stored collaborator.
     */
    internal fun doInit(context: () -> Context,
                        isDebuggable: () -> Boolean,
                        logger: BizLoggerDelegate,
                        eventTracker: BizEventTrackerDelegate,
                        listenerDispatcher: AudioRecordListenerDispatcher,
                        recordConfig: AudioRecordConfig,
                        passportManager: BizPassportManagerDelegate,
                        orderServingManager: BizOrderServingManagerDelegate,
                        uploadService: BizAudioUploaderDelegate) {

        this._context = context
        this._isDebuggable = isDebuggable
        this._logger = logger
        this._eventTracker = eventTracker
        this._listenerDispatcher = listenerDispatcher
        this._recordConfig = recordConfig
        this._passportManager = passportManager
        this._orderServingManager = orderServingManager
        this._uploadService = uploadService
    }

    internal fun getAppContext() = this._context()

    internal fun isDebuggable() = this._isDebuggable()

    internal fun getLogger() = this._logger

    internal fun getEventTracker() = this._eventTracker

    internal fun getListenerDispatcher() = this._listenerDispatcher

    internal fun getRecordConfig() = this._recordConfig

    /**
     * The user getters and isOrderServing cache nothing, so each call reflects the delegate's
     * current answer.
     */
    internal fun getUserBusinessId() = this._passportManager.getUserBusinessId()

    internal fun getUserId() = this._passportManager.getUserId()

    internal fun getUserPhone() = this._passportManager.getUserPhone()

    internal fun getUserToken() = this._passportManager.getUserToken()

    internal fun isOrderServing() = this._orderServingManager.isOrderServing()

    internal fun getUploadService() = this._uploadService

    internal fun getLatestRecordOrder() = this._latestRecordOrder

    /**
     * Yields null both when no order has been cached and when the cached order's id is null.
     */
    internal fun getLatestRecordOrderId() = this._latestRecordOrder?.orderId

    /**
     * Writes every field of the incoming order to the logger, then overwrites the cache
     * unconditionally, even with the same order.
     */
    internal fun updateLatestRecordOrderCache(order: BizOrder) {
        this.getLogger().log("AudioRecordBizHolder -> 更新订单缓存：" +
                "订单id = ${order.orderId}, " +
                "业务线id = ${order.bizLineId}," +
                "是否允许录音 = ${order.isAllowRecord}," +
                "目标录音时长 = ${order.targetRecordDuration}," +
                "是否拼车单 = ${order.isPoolOrder}," +
                "订单是否已结束 = ${order.isOrderFinished}," +
                "行程是否已结束 = ${order.isTripFinished}")

        this._latestRecordOrder = order
    }

    /**
     * Built on first getRecordFlags call and independent of doInit; Kotlin's default lazy is
     * synchronized, so one instance is shared.
     */
    private val _recordFlags by lazy { RecordFlags() }

    internal fun getRecordFlags() = this._recordFlags

}
