package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's online state (taking orders or not) and its listeners. A request is applied here
 * and the listeners are told (triggeredBySetOnline false: not set by a server push); the server
 * call that would confirm it is outside.
 */
public class OnlineStateBusinessService {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    /**
     * Copy-on-write lists let a listener add or remove listeners while being told. The loop goes
     * on over the list as it was when it started.
     */
    private final List<OnlineStateBusinessServiceProvider.StartOffListener> startListeners =
            new CopyOnWriteArrayList<>();
    private final List<OnlineStateBusinessServiceProvider.EndOffListener> endListeners =
            new CopyOnWriteArrayList<>();
    /**
     * volatile, so isOnline on any thread sees the last write.
     */
    private volatile boolean online;

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    /** Sets the state as a server push would, telling the listeners (triggeredBySetOnline true). */
    public void setOnline(boolean online) {
        this.online = online;
        notifyListeners(true, null);
    }

    /**
     * A null target keeps the state but still tells the listeners, so createDefault announces the
     * current state again.
     */
    public void request(OnlineStateBusinessServiceProvider.StateRequest request) {
        Boolean target = request.getOnline();
        if (target != null) {
            online = target;
        }
        notifyListeners(false, null);
    }

    public void addOnlineStateListener(OnlineStateBusinessServiceProvider.OnlineStateListener l) {
        addStartOffListener(l);
        addEndOffListener(l);
    }

    /**
     * Removes the listener from both lists, even if it was added to only one.
     */
    public void removeOnlineStateListener(OnlineStateBusinessServiceProvider.OnlineStateListener l) {
        startListeners.remove(l);
        endListeners.remove(l);
    }

    public void addStartOffListener(OnlineStateBusinessServiceProvider.StartOffListener l) {
        if (l != null && !startListeners.contains(l)) {
            startListeners.add(l);
        }
    }

    public void addEndOffListener(OnlineStateBusinessServiceProvider.EndOffListener l) {
        if (l != null && !endListeners.contains(l)) {
            endListeners.add(l);
        }
    }

    /**
     * Only one side is told, picked by the state at this moment: online tells the start listeners,
     * offline the end listeners. Setting the same state again tells them again.
     */
    private void notifyListeners(boolean triggeredBySetOnline, Bundle extras) {
        if (online) {
            for (OnlineStateBusinessServiceProvider.StartOffListener l : startListeners) {
                l.onStartOff(triggeredBySetOnline, extras);
            }
        } else {
            for (OnlineStateBusinessServiceProvider.EndOffListener l : endListeners) {
                l.onEndOff(triggeredBySetOnline, extras);
            }
        }
    }
}
