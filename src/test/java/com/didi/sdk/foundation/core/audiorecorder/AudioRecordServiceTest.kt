/*
 * Exercises the audio-record service singleton through permission gating, recording state, upload
 * to a MockWebServer, retry of a failed upload, stop on logout, a missing input file and the
 * microphone permission prompt. setUp points the request environment at the mock server, registers
 * three listeners that only enqueue, inits the service and writes 32000 zero bytes of input.
 * tearDown stops recording and undoes each step. The queues let asserts wait with a timeout for
 * events that arrive later.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionScene
import com.didi.sdk.foundation.permission.R
import androidx.fragment.app.FragmentActivity
import com.didi.unifylogin.store.LoginStateStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLog

/** The audio-record service through its facade: the microphone stand-in reads files/mic_input.pcm. */
@RunWith(RobolectricTestRunner::class)
class AudioRecordServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val service = AudioRecordService.getInstance()
    private val states = LinkedBlockingQueue<Boolean>()
    private val uploads = LinkedBlockingQueue<Pair<File, Boolean>>()
    private val errors = LinkedBlockingQueue<String>()
    private val stateListener = AudioRecordStateListener { states.add(it) }
    private val uploadListener = AudioRecordUploadListener { f, ok -> uploads.add(f to ok) }
    private val errorListener = AudioRecordErrorListener { errors.add(it) }

    @Before
    fun setUp() {
        // the service's lines are info lines, written in a debug config
        LogService.getInstance().init(LogConfig.Builder().setApplication(app).setDebug(true).build())
        server.start()
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString())
        service.registerRecordStateListener(stateListener)
        service.registerRecordUploadListener(uploadListener)
        service.registerRecordErrorListener(errorListener)
        service.init(AudioRecordConfig(), AudioRecordServiceConfig(app))
        File(app.filesDir, "mic_input.pcm").writeBytes(ByteArray(32000))
    }

    @After
    fun tearDown() {
        service.stopRecord()
        service.unregisterRecordStateListener(stateListener)
        service.unregisterRecordUploadListener(uploadListener)
        service.unregisterRecordErrorListener(errorListener)
        RequestEnvService.getInstance().setServerUrl(RequestEnvService.DEFAULT_SERVER_URL)
        // Clears login state so the login in the logout test does not carry into the next test.
        LoginStateStore.getInstance().clear()
        server.shutdown()
    }

    @Test
    fun recordsOnlyWithTheMicPermissionAndUploadsTheFile() {
        assertTrue(service.isInitialized)
        service.startRecord()
        // Without RECORD_AUDIO granted, start is refused: recording stays off and the refusal is
        // logged.
        assertFalse(service.isRecording)
        assertTrue(ShadowLog.getLogs().map { it.tag + ": " + it.msg }.any { it.contains("触发开始录音失败（无麦克风权限）") })

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // An empty 200 response for the upload that follows the stop.
        server.enqueue(MockResponse())
        service.startRecord()
        assertTrue(service.isRecording)
        // Gives the recorder time to read input before it is stopped.
        Thread.sleep(300)
        service.stopRecord()
        assertFalse(service.isRecording)
        assertEquals(listOf(true, false), listOf(states.poll(), states.poll()))

        val (file, ok) = uploads.poll(5, TimeUnit.SECONDS)!!
        assertTrue(ok)
        // After a successful upload the recorded file is expected to be deleted.
        assertFalse(file.exists())
        val request = server.takeRequest()
        assertEquals("/audio_record/upload", request.path)
        // The request path is resolved against the server URL set in setUp.
        assertTrue(request.body.size > 3200)
    }

    @Test
    fun aFailedUploadIsKeptAndSentAgainOnResume() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Responses are served in order: the 500 answers the first upload and the empty one
        // answers the retry.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse())
        // Called with 200 and never stopped, yet an upload is expected, so this recording ends on
        // its own.
        service.startRecord(200)
        val (file, ok) = uploads.poll(5, TimeUnit.SECONDS)!!
        assertFalse(ok)
        // A failed upload leaves the file on disk for a later retry.
        assertTrue(file.exists())

        service.resumeUploadTasks()
        // Resume sends the kept file again; the same file is reported as a success and then
        // deleted.
        assertEquals(file to true, uploads.poll(5, TimeUnit.SECONDS))
        assertFalse(file.exists())
    }

    @Test
    fun signingOutStopsTheRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        DriverInfoService.getInstance().login("7", "token", "100")
        service.startRecord()
        assertTrue(service.isRecording)
        // isRecording is checked right after logout, so the stop is expected to happen during this
        // call.
        DriverInfoService.getInstance().logout(null)
        assertFalse(service.isRecording)
    }

    @Test
    fun aMissingMicrophoneInputIsAnError() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Removing the input file after setUp makes the recorder fail once started.
        File(app.filesDir, "mic_input.pcm").delete()
        service.startRecord()
        assertTrue(errors.poll(5, TimeUnit.SECONDS)!!.contains("mic_input.pcm"))
        // The second poll waits up to a second, since the stop may arrive after the error.
        assertEquals(listOf(true, false), listOf(states.poll(), states.poll(1, TimeUnit.SECONDS)))
        assertFalse(service.isRecording)
    }

    @Test
    fun micCheckShowsTheSceneTipWhenDeniedAndAnswersTrueWhenGranted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        // Without the permission the scene's tip dialog is shown and the callback answers false.
        service.checkMicPermission(MicPermissionScene.TRIP_CHECK, activity) { answers.add(it) }
        val tip = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // Title and message come from the permission module's strings for the trip-check scene.
        assertEquals(app.getString(R.string.kf_mic_permission_tips_dialog_title), tip.title)
        assertEquals(app.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check), tip.message)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Once granted, the same check answers true, so the answers read false then true.
        service.checkMicPermission(MicPermissionScene.TRIP_CHECK, activity) { answers.add(it) }
        assertEquals(listOf(false, true), answers)
    }
}
