package com.didi.map.sdk.assistant.log;

/** The assistant's log of its own events; it writes through {@link Logger}. */
public class AssistantLog {

    private static final AssistantLog INSTANCE = new AssistantLog();

    public static AssistantLog getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Logger.getInstance().info(tag, msg);
    }
}
