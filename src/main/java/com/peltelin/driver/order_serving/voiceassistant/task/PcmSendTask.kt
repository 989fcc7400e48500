/*
 * Feeds PCM frames from a voice data source into the speech server on an IO coroutine.
 * startSendData launches a single pumping loop. startDataSrc blocks, polling every 20 ms, until
 * the recorder is running and a source exists, then starts that source. Consecutive empty reads
 * are counted, and after enough of them the source is recreated. onDestroyTask stops the source
 * and cancels the scope, after which new launches in that scope no longer run.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.dLogger
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.hundredsixtysevenwraauan.IVoiceDataSource
import com.xiaoju.didispeech.client.DriverSpeechServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class PcmSendTask {

    private var mVoiceDataSrc: IVoiceDataSource? = null

    private val mCoroutineScope = CoroutineScope(Dispatchers.IO)
    private var mSendJob: Job? = null

    /**
     * Example: nulls 1 to 100 only increment the counter, and the 101st null in a row restarts the
     * source.
     */
    private val maxRetryCount = 100
    private var mRetryCount = 0

    @Synchronized
    fun startSendData() {
        // Guards against launching a second pump while one is running.
        if (mSendJob?.isActive == true) {
            return
        }

        dLogger.getInstance().info("VoiceAssistantHelper -> ", "PcmSendTask -> startSendData")
        mSendJob = mCoroutineScope.launch {
            startDataSrc()
            // The loop ends on cancellation, or when the source has been cleared by stopDataSrc,
            // and the source is then stopped.
            while (isActive && mVoiceDataSrc != null) {
                mVoiceDataSrc?.fetchPcm16kVoiceFrame().let { pcmData ->
                    if (pcmData != null) {
                        mRetryCount = 0
                        try {
                            DriverSpeechServer.getInstance(ContextProviderService.getInstance().getContext())
                                .sendPcmData(pcmData, pcmData.size)
                        } catch (e: Exception) {
                            // A send failure is only printed, and the loop goes on to the next
                            // frame.
                            e.printStackTrace()
                        }
                    } else {
                        // No data yet: retry a limited number of times in a row before restarting the source
                        if (mRetryCount < maxRetryCount) {
                            ++mRetryCount
                        } else {
                            // startDataSrc sets the counter back to zero, so the next run of
                            // misses is counted afresh.
                            startDataSrc()
                        }
                    }
                }
            }
            stopDataSrc()
        }
    }

    private fun startDataSrc() {
        dLogger.getInstance().info("VoiceAssistantHelper -> ", "PcmSendTask -> startDataSrc")
        // Stops any earlier source first, so a restart releases it before polling for a new one.
        stopDataSrc()
        // Wait until the recorder is running and a data source can be obtained
        while (mCoroutineScope.isActive && mVoiceDataSrc == null) {
            if (AudioRecordManager.get().isRecording()) {
                VoiceAssistantHelper.createAudioSource().let {
                    mVoiceDataSrc = it
                }
            }
            // This sleep blocks the IO thread rather than suspending, so cancellation is noticed
            // only at the next isActive check.
            if (mVoiceDataSrc == null) Thread.sleep(20)
        }
        mVoiceDataSrc?.start()
        mRetryCount = 0
    }

    fun stopDataSrc() {
        dLogger.getInstance().info("VoiceAssistantHelper -> ", "PcmSendTask -> stopDataSrc")
        mVoiceDataSrc?.stop()
        mVoiceDataSrc = null
    }

    fun onDestroyTask() {
        dLogger.getInstance().info("VoiceAssistantHelper -> ", "PcmSendTask -> onDestroyTask")
        stopDataSrc()
        mCoroutineScope.cancel()
    }
}
