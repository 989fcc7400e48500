/*
 * Mutable holder for an int count, which defaults to 0.
 */
package com.didi.map.sdk.assistant.hundredsixtysevenwraauan;

public class CountEvent {
    public int count;
}
