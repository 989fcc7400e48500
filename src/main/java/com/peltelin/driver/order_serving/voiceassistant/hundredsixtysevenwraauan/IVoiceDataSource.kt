package com.peltelin.driver.order_serving.voiceassistant.hundredsixtysevenwraauan

/**
 * A source of 16 kHz PCM frames for the voice assistant.
 */
interface IVoiceDataSource {
    fun start()

    fun stop()

    /**
     * The next frame, or null when none came in time.
     */
    fun fetchPcm16kVoiceFrame(): ByteArray?
}
