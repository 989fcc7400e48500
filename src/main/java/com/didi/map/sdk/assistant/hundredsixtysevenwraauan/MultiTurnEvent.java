/*
 * Carries the ActionResult for AssistantEventHandler.needMultiTurn.
 */
package com.didi.map.sdk.assistant.hundredsixtysevenwraauan;

import com.didi.map.sdk.assistant.net.action.ActionResult;

public class MultiTurnEvent {
    public ActionResult actionResult;
}
