/*
 * Records microphone PCM into append-mode files under files/audio_record on one record thread and
 * hands each finished file to a separate upload thread. start, pause, stop and slice are
 * synchronized and move state between IDLE, RECORDING and PAUSED. Each launch bumps generation,
 * and the record loop runs only while its generation is current and the state is RECORDING, so
 * changing either ends it. Finishing a file queues its upload on the record thread, so the upload
 * runs after the old loop has closed the file. prepare has to run first: without a directory
 * startRecord does nothing.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.*
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Records the microphone's PCM into files under files/audio_record and uploads each finished file
 * (stop or slice); a file whose upload failed stays there until resumeUploadTasks. Pause keeps
 * the file open for the next start.
 */
internal class AudioRecorderController(
    private val checker: MicPermissionChecker,
    private val passport: BizPassportManagerDelegate,
    online: BizOnlineStateManagerDelegate,
    private val orderServing: BizOrderServingManagerDelegate,
    tts: BizTtsServiceDelegate
) {
    private enum class State { IDLE, RECORDING, PAUSED }

    /**
     * Each executor has a single thread, so record tasks and upload hand-offs run in queue order
     * and uploads go one at a time.
     */
    private val recordExecutor = Executors.newSingleThreadExecutor { Thread(it, "audio-record").apply { isDaemon = true } }
    private val uploadExecutor = Executors.newSingleThreadExecutor { Thread(it, "audio-upload").apply { isDaemon = true } }
    /**
     * Holds files with an upload in flight, so a file queued twice, for example by
     * resumeUploadTasks, is only sent once at a time.
     */
    private val uploading = ConcurrentHashMap.newKeySet<File>()
    @Volatile private var state = State.IDLE
    @Volatile private var generation = 0
    @Volatile private var dir: File? = null
    private var file: File? = null
    private var targetMillis = 0L
    @Volatile private var recordedMillis = 0L
    private var attached = false

    fun prepare() {
        dir = File(AudioRecordBizHolder.getAppContext().filesDir, "audio_record").apply { mkdirs() }
    }

    /** Signing out, going offline or the trip's end stop the recording; speech pauses it. */
    @Synchronized
    fun attach() {
        if (attached) return
        attached = true
        val dispatcher = AudioRecordBizHolder.getListenerDispatcher()
        dispatcher.register(BizPassportManager.LoginStateChangedListener { if (!it) stopRecord() })
        dispatcher.register(BizOnlineStateManager.OnlineStateChangedListener { if (!it) stopRecord() })
        dispatcher.register(BizOrderServingManager.TravelServingStateChangedListener { if (!it) stopRecord() })
        dispatcher.register(TtsService.TtsListener { playing ->
            val flags = AudioRecordBizHolder.getRecordFlags()
            // pausedByTts makes sure only a pause caused by speech is resumed when the speech
            // ends; stopRecord clears it, so a recording stopped during speech does not come back.
            if (playing && isRecording()) {
                pauseRecord()
                flags.pausedByTts = true
            } else if (!playing && flags.pausedByTts) {
                flags.pausedByTts = false
                // This restarts with the previous target; as the state is PAUSED, recordedMillis
                // is kept and counting continues.
                if (checker.isMicPermissionGranted()) startRecord(targetMillis)
            }
        })
    }

    fun isRecording() = state == State.RECORDING

    /** [durationInMillis] > 0 stops the recording once that much has been recorded; 0 records until stopped. */
    @Synchronized
    fun startRecord(durationInMillis: Long) {
        val recordDir = dir ?: return
        if (state == State.RECORDING) return
        // Only a fresh recording resets the count; a resume from PAUSED keeps counting toward the
        // same target.
        if (state == State.IDLE) recordedMillis = 0
        targetMillis = durationInMillis
        state = State.RECORDING
        launch(recordDir)
        AudioRecordBizHolder.getLogger().info("开始录音：订单服务中 = ${orderServing.isOrderServing()}")
        AudioRecordBizHolder.getListenerDispatcher().onState(true)
    }

    @Synchronized
    fun pauseRecord() {
        if (state != State.RECORDING) return
        state = State.PAUSED
        AudioRecordBizHolder.getListenerDispatcher().onState(false)
    }

    @Synchronized
    fun stopRecord() {
        if (state == State.IDLE) return
        // A paused recording has already reported false, so only a running one reports it here.
        val wasRecording = isRecording()
        state = State.IDLE
        AudioRecordBizHolder.getRecordFlags().pausedByTts = false
        finishFile()
        if (wasRecording) AudioRecordBizHolder.getListenerDispatcher().onState(false)
    }

    /** Ends the current file and uploads it; a running recording goes on into a new file. */
    @Synchronized
    fun sliceAudioFile() {
        if (state == State.IDLE) return
        finishFile()
        // launch bumps the generation, which ends the old loop; the new loop is queued after the
        // old file's upload.
        if (state == State.RECORDING) launch(dir ?: return)
    }

    /** Files left from failed uploads; each is sent after the running record task. */
    @Synchronized
    fun resumeUploadTasks() {
        // The current file is skipped because it is still being written; upload drops any file
        // that is already uploading.
        dir?.listFiles()?.filter { it != file }?.forEach { recordExecutor.execute { upload(it) } }
    }

    /** Records into the current file, or a new one; a running record task ends when the generation moves on. */
    private fun launch(recordDir: File) {
        val gen = ++generation
        // A paused recording still holds file, so that file is reopened for appending; otherwise a
        // new name is built from the clock and the generation.
        val recordFile = file ?: File(recordDir, "record_${System.currentTimeMillis()}_$gen.pcm").also { file = it }
        recordExecutor.execute { record(recordFile, gen) }
    }

    /** Queued after the running record task, so the file is complete when it is sent. */
    private fun finishFile() {
        val finished = file ?: return
        file = null
        recordExecutor.execute { upload(finished) }
    }

    private fun record(recordFile: File, gen: Int) {
        val rate = AudioRecordBizHolder.getRecordConfig().sampleRate
        // The buffer holds a fifth of a second of 16-bit mono: at 16000 Hz that is 3200 bytes, or
        // 100 ms per full read.
        val buffer = ByteArray(rate / 5)
        try {
            Microphone(AudioRecordBizHolder.getAppContext(), rate).use { mic ->
                FileOutputStream(recordFile, true).use { out ->
                    while (state == State.RECORDING && generation == gen) {
                        val n = mic.read(buffer)
                        if (n < 0) throw IOException("麦克风已关闭")
                        out.write(buffer, 0, n)
                        // Bytes become milliseconds at two bytes a sample: 3200 bytes at 16000 Hz
                        // add 3200*1000/32000 = 100 ms, and integer division drops the remainder
                        // of a short read.
                        recordedMillis += n * 1000L / (rate * 2)
                        AudioRecordBizHolder.getListenerDispatcher().onDuration(recordedMillis)
                        // This is true only for a target of at least 1 that has been reached: with
                        // 5000 it stops after fifty 100 ms reads, and 0 never stops.
                        if (targetMillis in 1..recordedMillis) stopRecord()
                    }
                }
            }
        } catch (e: IOException) {
            AudioRecordBizHolder.getLogger().info("录音失败：$e")
            AudioRecordBizHolder.getListenerDispatcher().onError(e.toString())
            // Only the task that is still current stops the recording; a task replaced by a slice
            // or a new start leaves the new one running.
            if (generation == gen) stopRecord()
        }
    }

    private fun upload(recordFile: File) {
        // An empty file is deleted, not sent.
        if (recordFile.length() == 0L) {
            recordFile.delete()
            return
        }
        if (!uploading.add(recordFile)) return
        uploadExecutor.execute {
            val orderId = AudioRecordBizHolder.getLatestRecordOrderId()
            val ok = AudioRecordBizHolder.getUploadService().upload(recordFile, mapOf(
                "order_id" to orderId,
                "uid" to passport.getUserId(),
                "token" to passport.getUserToken(),
                "business_id" to passport.getUserBusinessId().toString()))
            // Only a successful upload deletes the file; a failed one stays in the directory for
            // resumeUploadTasks.
            if (ok) recordFile.delete()
            uploading.remove(recordFile)
            AudioRecordBizHolder.getEventTracker().trackEvent("audio_record_upload", mapOf("order_id" to orderId, "success" to ok))
            AudioRecordBizHolder.getListenerDispatcher().onUpload(recordFile, ok)
        }
    }
}
