/*
 * Adapts a RecordDataBuffer to IVoiceDataSource by forwarding start, stop and frame fetches to it;
 * callers can get an instance only through create.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.hundredsixtysevenwraauan.IVoiceDataSource

class DefaultAudioSource private constructor() : IVoiceDataSource {

    companion object {
        /**
         * Returns null whenever RecordDataBuffer.create does, which happens when the recording
         * manager is not already recording.
         */
        fun create(): DefaultAudioSource? {
            val buffer = RecordDataBuffer.create()
            buffer?.let {
                val resource = DefaultAudioSource()
                resource.mVoiceBuffer = it
                return resource
            }
            return null
        }
    }

    private var mVoiceBuffer: RecordDataBuffer? = null

    override fun start() {
        mVoiceBuffer?.start()
    }

    override fun stop() {
        mVoiceBuffer?.stop()
    }

    override fun fetchPcm16kVoiceFrame(): ByteArray? {
        return mVoiceBuffer?.getFrame()
    }

}
