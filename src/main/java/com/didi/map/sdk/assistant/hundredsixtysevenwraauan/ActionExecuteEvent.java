/*
 * Event delivered to AssistantEventHandler.actionExecuteResult, pairing an ActionResult with an
 * int type; nothing here checks that type is one of TYPE_ONE to TYPE_THREE.
 */
package com.didi.map.sdk.assistant.hundredsixtysevenwraauan;

import com.didi.map.sdk.assistant.net.action.ActionResult;

public class ActionExecuteEvent {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public ActionResult actionResult;
    public int type;

    public ActionExecuteEvent(ActionResult actionResult, int type) {
        this.actionResult = actionResult;
        this.type = type;
    }
}
