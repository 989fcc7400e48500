/*
 * Collects 16 kHz PCM frames pushed by AudioRecordManager into a blocking queue and hands them out
 * one at a time to a reader that pulls them. start registers the buffer as a PCM consumer and stop
 * unregisters it. The started flag gates the pull side and turns repeated start or stop calls into
 * no-ops.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.business.api.LogHelper
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class RecordDataBuffer private constructor() : Supporter.Pcm16kConsumer {


    companion object {
        /**
         * Returns null unless the shared manager reports that it is recording at the moment of
         * creation.
         */
        fun create(): RecordDataBuffer? {
            val manager = AudioRecordManager.get()
            if (manager.isRecording) {
                return RecordDataBuffer()
            }
            return null
        }
    }


    private val mCache: LinkedBlockingDeque<ByteArray> = LinkedBlockingDeque()
    private val mStartedFlag: AtomicBoolean = AtomicBoolean(false)

    // Waits up to one second for the next buffered frame
    fun getFrame(): ByteArray? {
        // Before start or after stop this returns null at once instead of waiting.
        if (mStartedFlag.get()) {
            try {
                return mCache.poll(1000, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
            }
        }
        return null
    }


    override fun setPcm16kProvider(pcm16kProvider: Supporter.Pcm16kProvider) {

    }

    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        mCache.add(bytes)

    }

    fun start() {
        if (mStartedFlag.get()) {
            return
        }
        // Clearing before registering drops frames left over from an earlier session, so getFrame
        // starts fresh.
        mCache.clear()
        LogHelper.getInstance().debug(
            VoiceAssistantHelper.TAG,
            "DefaultAudioSource -> RecordDataBuffer start"
        )
        mStartedFlag.set(true)
        AudioRecordManager.get().addPcm16kConsumer(this)
    }


    fun stop() {
        if (!mStartedFlag.get()) {
            return
        }
        LogHelper.getInstance().debug(
            VoiceAssistantHelper.TAG,
            "DefaultAudioSource -> RecordDataBuffer stop"

        )
        mStartedFlag.set(false)
        AudioRecordManager.get().removePcm16kConsumer(this)
        mCache.clear()
    }

}
