package com.didi.map.sdk.assistant.action.bean;

/** The action_property of an assistant action result, read by ActionResult. */
public class VolumeAction {
    public String volumeAction;
}
