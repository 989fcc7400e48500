/*
 * Carries the settings TrackHelper.init reads: the application and Omega host go to OmegaSDK.init,
 * and the params provider supplies the virtual package name and channel at init, then the company
 * id and real package name on each event. Builder collects the values, and build() copies them
 * into a config whose fields are final; any value never set stays null.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What {@link TrackHelper#init(TrackConfig)} needs: the application, the analytics hosts and the
 * provider of the values sent with every event.
 */
public class TrackConfig {

    /** Values of the app the tracker reports with; read on every event. */
    public interface ParamsProvider {
        String getChannel();

        String getVirtualPackageName();

        String getPackageName();

        String getCompanyId();
    }

    private final Application application;
    private final String masHost;
    private final String omegaHost;
    private final ParamsProvider paramsProvider;

    /**
     * Copies the builder's fields once, so later setter calls on the same builder do not change a
     * config already built.
     */
    private TrackConfig(Builder builder) {
        this.application = builder.application;
        this.masHost = builder.masHost;
        this.omegaHost = builder.omegaHost;
        this.paramsProvider = builder.paramsProvider;
    }

    public Application getApplication() {
        return application;
    }

    public String getMasHost() {
        return masHost;
    }

    public String getOmegaHost() {
        return omegaHost;
    }

    public ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    public static class Builder {
        private Application application;
        private String masHost;
        private String omegaHost;
        private ParamsProvider paramsProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setMasHost(String masHost) {
            this.masHost = masHost;
            return this;
        }

        public Builder setOmegaHost(String omegaHost) {
            this.omegaHost = omegaHost;
            return this;
        }

        public Builder setParamsProvider(ParamsProvider paramsProvider) {
            this.paramsProvider = paramsProvider;
            return this;
        }

        /**
         * Makes no checks: a missing application, host or provider reaches the config as null;
         * TrackHelper.init tolerates a null provider but passes the application and host on as
         * they are.
         */
        public TrackConfig build() {
            return new TrackConfig(this);
        }
    }
}
