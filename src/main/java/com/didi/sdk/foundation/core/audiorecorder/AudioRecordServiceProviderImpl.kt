/*
 * Implements the audio record service found through the SPI annotation by passing recording calls
 * to a lazily built recorder controller and permission calls to a mic permission checker. Each
 * business collaborator is wrapped in a delegate whose lambda reads the current service config on
 * every call, so swapping the config in init redirects all delegates without rebuilding them. init
 * must run first: it stores the config, feeds the shared holder, starts the event tracker, wires
 * listeners, prepares and attaches the recorder, and only then sets the initialized flag.
 * Permission calls return false or do nothing until that flag is set.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionScene
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

@ServiceProvider(AudioRecordServiceProvider::class)
internal class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * Null until the first init, so any delegate used earlier resolves every manager to null.
     */
    private var _curServiceConfig: AudioRecordServiceConfig? = null

    /**
     * Created on first use, either by a register call or by init; it receives lambdas rather than
     * managers, so it always sees the managers of the latest config.
     */
    private val _listenerDispatcher: AudioRecordListenerDispatcher by lazy {
        AudioRecordListenerDispatcher(
            { _curServiceConfig?.bizManagers?.passportManager },
            { _curServiceConfig?.bizManagers?.onlineStateManager },
            { _curServiceConfig?.bizManagers?.orderServingManager },
            { _curServiceConfig?.bizManagers?.ttsService }
        )
    }

    private val _eventTracker: BizEventTrackerDelegate = BizEventTrackerDelegate { _curServiceConfig?.bizManagers?.eventTracker }

    private val _logger: BizLoggerDelegate = BizLoggerDelegate { _curServiceConfig?.bizManagers?.logger }

    private val _passportManager: BizPassportManagerDelegate = BizPassportManagerDelegate { _curServiceConfig?.bizManagers?.passportManager }

    private val _onlineStateManager: BizOnlineStateManagerDelegate = BizOnlineStateManagerDelegate { _curServiceConfig?.bizManagers?.onlineStateManager }

    private val _orderServingManager: BizOrderServingManagerDelegate = BizOrderServingManagerDelegate { _curServiceConfig?.bizManagers?.orderServingManager }

    private val _bizViewService: BizViewServiceDelegate = BizViewServiceDelegate { _curServiceConfig?.bizManagers?.bizViewService }

    private val _ttsService: BizTtsServiceDelegate = BizTtsServiceDelegate { _curServiceConfig?.bizManagers?.ttsService }

    private val _uploadService: BizAudioUploaderDelegate = BizAudioUploaderDelegate { _curServiceConfig?.bizManagers?.audioUploader }

    /**
     * Created on first access, which init triggers indirectly because building the recorder needs
     * this checker.
     */
    private val _permissionChecker: MicPermissionChecker by lazy {
        MicPermissionChecker(
            { _curServiceConfig?.activity },
            _passportManager,
            _onlineStateManager,
            _orderServingManager,
            _bizViewService
        )
    }

    /**
     * First built by prepare() in init, unless isRecording, pauseRecord, stopRecord or a similar
     * call reaches it earlier; in that case it is built while the config is still null.
     */
    private val _recorder: AudioRecorderController by lazy {
        AudioRecorderController(
            _permissionChecker,
            _passportManager,
            _onlineStateManager,
            _orderServingManager,
            _ttsService
        )
    }

    /**
     * Only ever set to true, at the end of a config refresh; nothing in this class sets it back to
     * false.
     */
    private val _initFlag: AtomicBoolean = AtomicBoolean(false)

    /**
     * Synchronized so two concurrent init calls cannot interleave the config swap and the wiring
     * steps. The != check uses equals on the service config. An equal config skips everything, so
     * init(a, cfg) followed by init(b, cfg) ignores b. A different config reruns the whole
     * sequence, including prepareListeners, attachToBizManagers, prepare and attach.
     */
    @Synchronized
    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // 配置一样不初始化？
        if (_curServiceConfig != serviceConfig) {
            // Assigned before any other step so that every delegate already points at the new
            // managers during the calls below.
            _curServiceConfig = serviceConfig
            _logger.info("录音服务初始化：配置刷新开始：$recordConfig")

            // RecordSdk 初始化参数收集
            AudioRecordBizHolder.doInit(
                { serviceConfig.context },
                { serviceConfig.isDebuggable },
                _logger,
                _eventTracker,
                _listenerDispatcher,

                recordConfig,
                _passportManager,
                _orderServingManager,
                _uploadService
            )

            // The tracker gets the context here and a second init with recordConfig further down.
            _eventTracker.setContext(serviceConfig.context)
            _eventTracker.init(serviceConfig.context)

            // 注册录音 SDK 中预定义的监听器
            _listenerDispatcher.prepareListeners()

            // 订阅生命周期/开关类监听器
            _listenerDispatcher.attachToBizManagers()

            // 初始化录音模块
            _recorder.prepare()
            _recorder.attach()

            // 在初始化录音模块后，基于已经注册完生命周期监听器后，开始刷新录音配置参数
            _eventTracker.init(recordConfig)

            _logger.info("录音服务初始化：配置刷新结束")
            // Set last, so isInitialized stays false while the wiring above is still running and
            // permission calls made meanwhile are ignored.
            _initFlag.set(true)
        }
    }

    override fun isInitialized(): Boolean = _initFlag.get()

    override fun isRecording(): Boolean = _recorder.isRecording()

    override fun startRecord() {
        // Passes 0 ms; the controller's startRecord decides what a zero duration means.
        startRecord(0L)
    }

    override fun startRecord(durationInMillis: Long) {
        // 未获得麦克风权限时不开始录音
        if (!isMicPermissionGranted()) {
            _logger.info("触发开始录音失败（无麦克风权限）")
            return
        }
        _recorder.startRecord(durationInMillis)
    }

    override fun pauseRecord() {
        _recorder.pauseRecord()
    }

    override fun stopRecord() {
        _recorder.stopRecord()
    }

    /**
     * Forwarded with no init or permission check, unlike startRecord.
     */
    override fun resumeUploadTasks() {
        _recorder.resumeUploadTasks()
    }

    /**
     * Registration needs no init, so listeners can be added before configuration; the first such
     * call builds the dispatcher.
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        _listenerDispatcher.register(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        _listenerDispatcher.unregister(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        _listenerDispatcher.register(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        _listenerDispatcher.unregister(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        _listenerDispatcher.register(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        _listenerDispatcher.unregister(listener)
    }

    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        _listenerDispatcher.register(listener)
    }

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        _listenerDispatcher.unregister(listener)
    }

    /**
     * Forwarded directly with no checks.
     */
    override fun sliceAudioFile() {
        _recorder.sliceAudioFile()
    }

    override fun isMicPermissionGranted(): Boolean {
        // Returns false before init whatever the system permission state is.
        if (!isInitialized()) return false
        return _permissionChecker.isMicPermissionGranted()
    }

    override fun checkMicPermission(@MicPermissionScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // Before init this returns without invoking the callback, so a caller waiting on it gets
        // no answer.
        if (!isInitialized()) return
        _permissionChecker.checkMicPermission(scene, curPage, callback)
    }

    override fun requestMicPermission(@MicPermissionScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // Same rule as checkMicPermission: before init the callback is never called.
        if (!isInitialized()) return
        _permissionChecker.requestMicPermission(scene, curPage, callback)
    }

}
