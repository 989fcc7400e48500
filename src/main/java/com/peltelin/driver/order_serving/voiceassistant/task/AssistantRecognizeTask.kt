/*
 * Adapts PcmSendTask to the assistant task interface. startAsr begins sending data and ignores all
 * its arguments, and cancelRecognizeTask stops the data source whatever needCallback is. release
 * destroys the task, while build and init both return this same instance.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask

/**
 * An assistant recognition: while it runs, the recorded PCM is sent to the speech server.
 */
class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback) : PcmSendTask(), IAssistantRecognizeTask {

    fun build(): IAssistantRecognizeTask = this

    override fun init(): IRecognizeTask = this

    override fun startAsr(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        startSendData()
    }

    override fun cancelRecognizeTask(needCallback: Boolean) {
        stopDataSrc()
    }

    override fun release() {
        onDestroyTask()
    }
}
