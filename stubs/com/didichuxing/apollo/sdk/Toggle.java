package com.didichuxing.apollo.sdk;

import java.util.Map;

/**
 * Stand-in for the Apollo SDK's toggle (remote toggle service, outside): one value of
 * {@link ApolloStore}. Every way of asking "is it on" gives the same answer, and the experiment,
 * params and config are one {@link Experiment} over the toggle's params.
 */
public class Toggle implements IToggle {

    private final String name;
    private final boolean allow;
    private final Experiment experiment;

    Toggle(String name, boolean allow, Map<String, Object> params) {
        this.name = name;
        this.allow = allow;
        this.experiment = new Experiment(name, allow, params);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean allow() {
        return allow;
    }

    public boolean isAllowed() {
        return allow;
    }

    @Override
    public boolean isEnabled() {
        return allow;
    }

    public boolean isOn() {
        return allow;
    }

    @Override
    public Experiment getExperiment() {
        return experiment;
    }

    @Override
    public Experiment getParams() {
        return experiment;
    }

    public Experiment getConfig() {
        return experiment;
    }

    @Override
    public String toString() {
        return "Toggle{" + name + ", allow=" + allow + ", " + experiment + "}";
    }
}
