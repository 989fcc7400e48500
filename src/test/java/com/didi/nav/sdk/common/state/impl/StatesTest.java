/*
 * Builds each navigation page state and checks its numeric id, then two input-dependent flags.
 */
package com.didi.nav.sdk.common.state.impl;

import static org.junit.Assert.*;

import com.didi.nav.sdk.common.state.BaseState;

import org.junit.Test;

/** Navigation page states: ids and the flags that depend on input. */
public class StatesTest {
    @Test
    public void statesAndFlags() {
        BaseState[] states = {new NormalState(), new BigViewState(), new MJOState(), new VoiceAssistState(),
                new PoiSelectState(), new PoiAndAssistState(), new NavEndState()};
        for (int i = 0; i < states.length; i++) {
            // Ids are expected to run 0 to 6 in the order the array lists the states.
            assertEquals(i, states[i].getId());
        }
        assertFalse(states[1].resolve(true));
        // BigViewState's resolve is expected to return the opposite of its input.
        assertTrue(states[1].resolve(false));
        NormalState normal = new NormalState();
        normal.setRouteVisible(true);
        // Making the route visible leaves the POI flag false.
        assertFalse(normal.isPoiVisible());
    }
}
