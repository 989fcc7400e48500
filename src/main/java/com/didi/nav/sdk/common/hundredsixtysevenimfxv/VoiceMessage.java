/*
 * Carries one voice message: a type, text, path and event id, plus an optional voice type,
 * subtype, flags, start and end times and a raw byte payload. Four constructors fill progressively
 * larger subsets of these fields, and any field not passed keeps Java's default of zero or null.
 * Flags, times and data have no getters and are read only through the public fields. toString
 * leaves them out.
 */
package com.didi.nav.sdk.common.hundredsixtysevenimfxv;

public class VoiceMessage {

    public int type;
    public String text;
    public String path;
    public String eventId;

    public int voiceType;
    public int subtype;
    public int flags;
    public long timeStart;
    public long timeEnd;
    public byte[] data;

    /**
     * Text-only form: type, voiceType and subtype stay 0, and path, eventId and data stay null.
     */
    public VoiceMessage(String text) {
        this.text = text;
    }

    public VoiceMessage(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public VoiceMessage(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    /**
     * The parameter order puts data before flags, unlike the field order. The array is stored by
     * reference, so later changes the caller makes to it show through data.
     */
    public VoiceMessage(int type, String text, String path, String eventId, int voiceType,
        int subtype, byte[] data, int flags, long timeStart, long timeEnd) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
        this.subtype = subtype;
        this.data = data;
        this.flags = flags;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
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

    /**
     * text is the only field with a setter, though every field is public and can also be assigned
     * directly.
     */
    public void setText(String text){
        this.text = text;
    }

    public int getSubtype() {
        return subtype;
    }

    @Override
    public String toString() {
        return "(type:" + type + ", text:" + text + ", path:" + path + ", eventId:" + eventId + ", voiceType:" + voiceType + ", subtype=" + subtype + ")";
    }
}
