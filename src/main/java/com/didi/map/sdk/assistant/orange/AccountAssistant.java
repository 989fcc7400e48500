package com.didi.map.sdk.assistant.orange;

import com.didi.map.sdk.assistant.event.state.AccountState;

import org.greenrobot.eventbus.Subscribe;

/** Keeps whether the driver is logged in, from the account events on the event bus. */
public class AccountAssistant {

    private boolean loggedIn;

    @Subscribe
    public void onAssistantAccountEvent(AccountState state) {
        loggedIn = state.loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
