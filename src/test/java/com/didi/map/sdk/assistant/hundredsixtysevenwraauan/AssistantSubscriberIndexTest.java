package com.didi.map.sdk.assistant.hundredsixtysevenwraauan;

import static org.junit.Assert.*;

import com.didi.map.sdk.assistant.AssistantEventHandler;
import com.didi.map.sdk.assistant.business.TurnEventHandler;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.orange.AccountAssistant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The EventBus index of the assistant's subscribers: it names real @Subscribe methods and delivers through a bus. */
@RunWith(RobolectricTestRunner.class)
public class AssistantSubscriberIndexTest {

    @Test
    public void indexedBusDeliversToTheIndexedHandlers() {
        AssistantSubscriberIndex index = new AssistantSubscriberIndex();
        // getSubscriberMethods looks each named method up with its event type and throws if one is missing.
        assertEquals(3, index.getSubscriberInfo(AssistantEventHandler.class).getSubscriberMethods().length);
        assertEquals(1, index.getSubscriberInfo(AccountAssistant.class).getSubscriberMethods().length);
        assertEquals(1, index.getSubscriberInfo(TurnEventHandler.class).getSubscriberMethods().length);
        // A class that is not in the index gets null.
        assertNull(index.getSubscriberInfo(Object.class));

        // With the index added, the bus takes subscriber methods from it.
        EventBus bus = EventBus.builder().addIndex(index).build();
        AssistantEventHandler handler = new AssistantEventHandler();
        bus.register(handler);
        ActionResult result = new ActionResult();
        bus.post(new ActionExecuteEvent(result, ActionExecuteEvent.TYPE_ONE));
        bus.post(new RestartEvent());
        // Each of the two events writes one log line under the handler's tag, so two lines mean
        // both were delivered.
        assertEquals(2, ShadowLog.getLogsForTag("AssistantEventHandler").size());
    }
}
