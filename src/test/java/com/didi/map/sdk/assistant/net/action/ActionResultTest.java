/*
 * Parses an assistant server reply with JsonUtil and reads the action property nested inside it.
 * That property is itself a JSON string, which the getters parse on demand.
 */
package com.didi.map.sdk.assistant.net.action;

import static org.junit.Assert.*;

import com.didi.map.sdk.assistant.action.ActionType;
import com.didi.map.sdk.assistant.action.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Assistant action result: the server reply and its nested action property. */
@RunWith(RobolectricTestRunner.class)
public class ActionResultTest {
    @Test
    public void parsesActionAndItsProperty() {
        // action_property is JSON escaped inside a JSON string, so the getters have to parse it
        // again.
        ActionResult r = JsonUtil.fromJson("{\"errno\":0,\"session_id\":\"s\",\"action\":\"volume_change\","
                + "\"action_property\":\"{\\\"volumeAction\\\":\\\"up\\\"}\",\"keep_listen\":1}", ActionResult.class);
        assertEquals("s", r.sessionId);
        assertEquals(ActionType.CommonAction.VOLUME_CHANGE, r.action);
        assertEquals("up", r.getVolumeAction());
        // The property holds only volumeAction, so the map scale is expected to be absent.
        assertNull(r.getMapScale());
        r.action_Property = "x";
        // Once the property is not JSON, the getter is expected to return null rather than throw.
        assertNull(r.getVolumeAction());
    }
}
