package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.hundredsixtysevenwraauan.ActionExecuteEvent;
import com.didi.map.sdk.assistant.hundredsixtysevenwraauan.MultiTurnEvent;
import com.didi.map.sdk.assistant.hundredsixtysevenwraauan.RestartEvent;
import com.didi.map.sdk.assistant.log.AssistantLog;

import org.greenrobot.eventbus.Subscribe;

/** Receives the assistant's action results, restart requests and follow-up turns from the event bus. */
public class AssistantEventHandler {

    private static final String TAG = "AssistantEventHandler";

    @Subscribe
    public void actionExecuteResult(ActionExecuteEvent event) {
        AssistantLog.getInstance().log(TAG, "action executed, type " + event.type);
    }

    @Subscribe
    public void needRestart(RestartEvent event) {
        AssistantLog.getInstance().log(TAG, "restart requested");
    }

    @Subscribe
    public void needMultiTurn(MultiTurnEvent event) {
        AssistantLog.getInstance().log(TAG, "multi turn");
    }
}
