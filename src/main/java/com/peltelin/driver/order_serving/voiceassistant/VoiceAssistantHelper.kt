/*
 * Offers static entry points for building an assistant recognition task, driving it, and creating
 * the audio source that can feed it. Each perform method does nothing for a null task, so callers
 * can pass a task that was never created or has already been dropped.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.hundredsixtysevenwraauan.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {
    /**
     * Prefix shared with the debug logs in RecordDataBuffer.
     */
    const val TAG = "VoiceAssistantHelper -> "


    fun createAssistantRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        return AssistantRecognizeTask(callback).build()
    }

    fun performStartAsr(
        task: IAssistantRecognizeTask?,
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    ) {
        task?.startAsr(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    fun performCancelTask(task: IRecognizeTask?, needCallback: Boolean) {
        task?.cancelRecognizeTask(needCallback)
    }

    fun performRelease(task: IRecognizeTask?) {
        task?.release()
    }


    /**
     * Returns null when no recording is in progress, as DefaultAudioSource.create does.
     */
    fun createAudioSource(): IVoiceDataSource? {
        return DefaultAudioSource.create()
    }
}
