package com.didi.map.sdk.assistant.net.bubble;

/** A text the assistant bubble shows, as the bubble server sends it. */
public class TextContent {
}
