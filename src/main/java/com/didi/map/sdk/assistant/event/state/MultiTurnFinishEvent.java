/*
 * Payload-free event, indexed for TurnEventHandler's onMultiTurnFinishEvent handler.
 */
package com.didi.map.sdk.assistant.event.state;

public class MultiTurnFinishEvent {
}
