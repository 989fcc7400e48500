/*
 * Empty class, used only as a type with no data.
 */
package com.didi.map.sdk.assistant.hundredsixtysevenwraauan;

public class EventMarker {
}
