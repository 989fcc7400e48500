package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.hundredsixtysevenwraauan.ActionExecuteEvent;
import com.didi.map.sdk.assistant.hundredsixtysevenwraauan.MultiTurnEvent;
import com.didi.map.sdk.assistant.hundredsixtysevenwraauan.RestartEvent;
import com.didi.map.sdk.assistant.log.AssistantLog;
import com.didi.map.sdk.assistant.net.action.ActionResult;

import org.greenrobot.eventbus.Subscribe;

/** Receives the assistant's action results, restart requests and follow-up turns from the event bus. */
public class AssistantEventHandler {

    private static final String TAG = "AssistantEventHandler";

    private ActionResult lastResult;
    private boolean restartRequested;
    private boolean multiTurn;

    @Subscribe
    public void actionExecuteResult(ActionExecuteEvent event) {
        lastResult = event.actionResult;
        AssistantLog.getInstance().log(TAG, "action executed, type " + event.type);
    }

    @Subscribe
    public void needRestart(RestartEvent event) {
        restartRequested = true;
        AssistantLog.getInstance().log(TAG, "restart requested");
    }

    @Subscribe
    public void needMultiTurn(MultiTurnEvent event) {
        lastResult = event.actionResult;
        multiTurn = true;
        AssistantLog.getInstance().log(TAG, "multi turn");
    }

    public ActionResult getLastResult() {
        return lastResult;
    }

    public boolean isRestartRequested() {
        return restartRequested;
    }

    public boolean isMultiTurn() {
        return multiTurn;
    }
}
