/*
 * Holds a single login flag, the event AccountAssistant's onAssistantAccountEvent receives.
 */
package com.didi.map.sdk.assistant.event.state;

public class AccountState {
    public boolean loggedIn;
}
