package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.event.state.MultiTurnFinishEvent;
import com.didi.map.sdk.assistant.log.AssistantLog;

import org.greenrobot.eventbus.Subscribe;

/** Notes when a multi-turn dialogue with the assistant ends. */
public class TurnEventHandler {

    private boolean finished;

    @Subscribe
    public void onMultiTurnFinishEvent(MultiTurnFinishEvent event) {
        finished = true;
        AssistantLog.getInstance().log("TurnEventHandler", "multi turn finished");
    }

    public boolean isFinished() {
        return finished;
    }
}
