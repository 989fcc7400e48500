package com.didi.map.sdk.assistant.nav;

/** The result of executing an assistant action, set on the ActionResult after execution. */
public class ActionExecResult {
}
