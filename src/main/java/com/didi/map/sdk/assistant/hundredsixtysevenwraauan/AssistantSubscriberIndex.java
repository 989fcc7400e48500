/*
 * Gives EventBus prebuilt subscriber metadata, so it can find handler methods from string names
 * instead of scanning each class. The static block fills one shared map once, at class
 * initialisation, before any lookup can run. getSubscriberInfo only reads that map. Each entry
 * ties a subscriber class to its handler method names and event types. Those strings must match
 * real one-argument methods on those classes, so renaming a handler without updating its entry
 * breaks registration. The true argument asks EventBus to also check superclasses, and each
 * SubscriberMethodInfo uses the library defaults for thread mode, priority and stickiness.
 */
package com.didi.map.sdk.assistant.hundredsixtysevenwraauan;

import com.didi.map.sdk.assistant.AssistantEventHandler;
import com.didi.map.sdk.assistant.business.TurnEventHandler;
import com.didi.map.sdk.assistant.event.state.AccountState;
import com.didi.map.sdk.assistant.event.state.MultiTurnFinishEvent;
import com.didi.map.sdk.assistant.orange.AccountAssistant;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus index mapping each subscriber class to its subscriber methods and event types.
 */
public class AssistantSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by exact subscriber class and written only during static initialisation.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {
        putInfo(new SimpleSubscriberInfo(AccountAssistant.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onAssistantAccountEvent", AccountState.class),
        }));

        putInfo(new SimpleSubscriberInfo(AssistantEventHandler.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("actionExecuteResult", ActionExecuteEvent.class),
                new SubscriberMethodInfo("needRestart", RestartEvent.class),
                new SubscriberMethodInfo("needMultiTurn", MultiTurnEvent.class),
        }));

        putInfo(new SimpleSubscriberInfo(TurnEventHandler.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onMultiTurnFinishEvent", MultiTurnFinishEvent.class),
        }));
    }

    /**
     * A second entry for the same class would replace the first, not merge with it.
     */
    private static void putInfo(SubscriberInfo info) {
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The match is by exact class, so a subclass of a listed subscriber gets null here; null
        // tells EventBus that this index has no data for it.
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
