package com.didi.map.sdk.assistant;

/**
 * Plain holder; any field may be null.
 */
public class TextInfo {

    public String title;

    public String subtitle;

    public String content;

}
