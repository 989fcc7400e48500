package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the Apollo SDK's entry point (remote toggle service, outside): toggles from
 * {@link ApolloStore}.
 */
public final class Apollo {

    private Apollo() {
    }

    public static Toggle getToggle(String name) {
        return ApolloStore.getToggle(name);
    }

    /** The flag travels with the lookup; the answer is the stored toggle (a toggle not set is off). */
    public static Toggle getToggle(String name, boolean flag) {
        return ApolloStore.getToggle(name);
    }
}
