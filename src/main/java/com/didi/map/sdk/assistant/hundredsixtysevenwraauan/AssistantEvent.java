/*
 * Empty class with no fields; the subscriber index lists no handler for it.
 */
package com.didi.map.sdk.assistant.hundredsixtysevenwraauan;

public class AssistantEvent {
}
