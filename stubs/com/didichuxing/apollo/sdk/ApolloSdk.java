package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the Apollo SDK's experiment entry (remote toggle service, outside): the experiment
 * of a toggle in {@link ApolloStore}; {@code isEnable()} is the toggle's on/off.
 */
public final class ApolloSdk {

    private ApolloSdk() {
    }

    /** The flag travels with the lookup; the answer is the stored toggle. */
    public static Experiment getExperiment(String name, boolean flag) {
        return ApolloStore.getToggle(name).getExperiment();
    }
}
