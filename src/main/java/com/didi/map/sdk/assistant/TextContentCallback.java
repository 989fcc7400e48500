/*
 * Callback that hands one TextContent object to the listener.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

public interface TextContentCallback {

    void onTextContent(TextContent textContent);
}
