package com.didichuxing.apollo.sdk;

/**
 * Stand-in for an Apollo SDK params type under its obfuscated name (remote toggle service,
 * outside): a param of the toggle in the type of the caller's default.
 */
public class hundredsixtyseventatcvhkq {

    private final Experiment experiment;

    hundredsixtyseventatcvhkq(Experiment experiment) {
        this.experiment = experiment;
    }

    public <T> T hundredsixtysevenwraauan(String key, T defaultValue) {
        return experiment.getParam(key, defaultValue);
    }
}
