/*
 * Plays a PCM file through AudioRecordManager as if it were being recorded and starts recognition
 * through VoiceAssistantHelper. It then checks that the bytes the speech server received are the
 * tail of that file, in the same order. The test waits for the recording to end and gives the
 * pipeline time to drain before it cancels and releases the task. tearDown stops recording so that
 * a failed run leaves no recorder going.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.xiaoju.didispeech.client.DriverSpeechServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Voice assistant: recorded PCM goes through the audio source to the speech server. */
@RunWith(RobolectricTestRunner::class)
class VoiceAssistantAudioTest {

    @After
    fun tearDown() {
        AudioRecordManager.get().stopRecord()
    }

    @Test
    fun recordedPcmReachesTheSpeechServerInOrder() {
        // Before any recording starts, no audio source is available.
        assertNull(VoiceAssistantHelper.createAudioSource())

        // Byte values rise through the file, seven equal bytes at a time, so any shuffled or
        // shifted chunk no longer matches the slice it is compared with.
        val pcm = ByteArray(40 * AudioRecordManager.FRAME_BYTES) { (it / 7).toByte() }
        val file = File.createTempFile("voice", ".pcm").apply { writeBytes(pcm); deleteOnExit() }
        AudioRecordManager.get().startRecord(file)
        val task = VoiceAssistantHelper.createAssistantRecognizeTask(object : IAssistantRecognizeCallback {})
        VoiceAssistantHelper.performStartAsr(task, 0L, "p1", 0, 10, 1, null)
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds until the recorder has played the whole file.
        while (AudioRecordManager.get().isRecording && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Gives frames still in flight time to reach the server before the task is cancelled.
        Thread.sleep(300)
        VoiceAssistantHelper.performCancelTask(task, false)
        VoiceAssistantHelper.performRelease(task)

        val got = DriverSpeechServer.getInstance(RuntimeEnvironment.getApplication()).receivedPcm
        assertTrue("got ${got.size} bytes", got.size >= 10 * AudioRecordManager.FRAME_BYTES)
        // The server may have started receiving late, so only the last got.size bytes of the file
        // are compared; the check above requires at least ten frames' worth.
        assertArrayEquals(pcm.copyOfRange(pcm.size - got.size, pcm.size), got)
    }
}
