package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the Apollo SDK's toggle interface (remote toggle service, outside): an on/off
 * switch with the parameters of its experiment.
 */
public interface IToggle {

    boolean allow();

    boolean isEnabled();

    Experiment getExperiment();

    Experiment getParams();
}
