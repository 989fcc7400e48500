/*
 * Payload-free event that triggers AssistantEventHandler.needRestart.
 */
package com.didi.map.sdk.assistant.hundredsixtysevenwraauan;

public class RestartEvent {
}
