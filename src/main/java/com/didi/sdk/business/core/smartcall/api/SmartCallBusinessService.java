package com.didi.sdk.business.core.smartcall.api;

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;

/**
 * The security call in progress. A call is taken only while security calls are enabled; it runs
 * until {@link #finishSecurityCall()} (the call itself is the phone's).
 */
public class SmartCallBusinessService {

    private static final SmartCallBusinessService INSTANCE = new SmartCallBusinessService();

    private volatile boolean enabled;
    private volatile SecurityCallEntity current;

    public static SmartCallBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isSecurityCallRunning() {
        return current != null;
    }

    /**
     * Disabling does not end a running call; only finishSecurityCall clears it.
     */
    public void setSecurityCallEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSecurityCallEnabled() {
        return enabled;
    }

    /**
     * Synchronized so that two calls arriving together cannot both pass the check. A call that
     * arrives while one runs, or while disabled, is dropped, not queued.
     */
    public synchronized void handleSecurityCall(SecurityCallEntity call) {
        if (enabled && current == null) {
            current = call;
        }
    }

    public SecurityCallEntity getCurrentSecurityCall() {
        return current;
    }

    public synchronized void finishSecurityCall() {
        current = null;
    }
}
