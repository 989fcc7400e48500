package com.sdk.poibase.model.startpoint;

import java.io.Serializable;

/** The bubble shown over a pickup point: an icon and optional top and bottom lines. */
public class StartBubbleInfo implements Serializable {
    public String bubbleIcon;
    /**
     * Either line may be null; check each before reading its content.
     */
    public BubbleContent bubbleTop;
    public BubbleContent bubbleBottom;

    /** One line of the bubble. */
    public static class BubbleContent implements Serializable {
        public String content;
        public String contentColor;
        public String backgroundColor;
    }
}
