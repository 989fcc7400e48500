/*
 * Holds one assistant event: a type code, text, path, event id, voice type and an enabled flag.
 * Fields the chosen constructor does not set keep Java defaults: null strings, zero ints and false
 * for enabled. Only text and enabled can change after construction.
 */
package com.didi.map.sdk.assistant.business;

public class AssistantEvent {

    private int type;
    private String text;

    private String path;

    private String eventId;

    private int voiceType;

    private boolean enabled;

    public AssistantEvent(String text) {
        this.text = text;
    }

    public AssistantEvent(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    /**
     * Same as the four-argument form plus voiceType; the other constructors leave voiceType at 0.
     */
    public AssistantEvent(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Prints every field except enabled; the text-only constructor with "hi" gives (type:0,
        // text:hi, path:null, eventId:null, voiceType:0).
        return "(type:" + type + ", text:" + text + ", path:" + path + ", eventId:" + eventId + ", voiceType:" + voiceType + ")";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
