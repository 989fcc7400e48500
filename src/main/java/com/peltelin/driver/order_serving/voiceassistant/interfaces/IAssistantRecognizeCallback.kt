package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * Receiver of an assistant recognition task's results.
 */
interface IAssistantRecognizeCallback
