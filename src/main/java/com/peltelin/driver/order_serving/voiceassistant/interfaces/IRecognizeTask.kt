/*
 * Declares the lifecycle of a recognize task; init returns the task, so further calls can be
 * chained onto it.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {
    /**
     * 初始化识别服务
     */
    fun init(): IRecognizeTask

    /**
     * 取消识别服务
     */
    fun cancelRecognizeTask(needCallback: Boolean)

    /**
     * 释放识别服务
     */
    fun release()
}
