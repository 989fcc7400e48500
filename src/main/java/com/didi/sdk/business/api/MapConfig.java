/*
 * Holds the map setup as an immutable value built by its Builder. MapService keeps one MapConfig
 * and asks its DriverInfoProvider on every getDriverInfo call, so the provider decides how fresh
 * the driver info is. Unset builder fields stay null; MapService returns null when the provider is
 * missing.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/** Settings for {@link MapService}: the app, the requesting client and where driver info comes from. */
public class MapConfig {

    /** Gives the current driver info each time the map component asks. */
    public interface DriverInfoProvider {
        /**
         * Called again on each MapService.getDriverInfo, so it should return the current driver
         * rather than a copy taken at setup.
         */
        SugDriverInfo getDriverInfo();
    }

    private final Application application;
    private final SourceType sourceType;
    private final DriverInfoProvider driverInfoProvider;

    /**
     * Copies the builder's three fields; later builder changes do not reach this config.
     */
    private MapConfig(Builder builder) {
        this.application = builder.application;
        this.sourceType = builder.sourceType;
        this.driverInfoProvider = builder.driverInfoProvider;
    }

    public Application getApplication() {
        return application;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public DriverInfoProvider getDriverInfoProvider() {
        return driverInfoProvider;
    }

    public static class Builder {
        private Application application;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setDriverInfoProvider(DriverInfoProvider driverInfoProvider) {
            this.driverInfoProvider = driverInfoProvider;
            return this;
        }

        /**
         * No check is made; a config without a provider is accepted and yields null driver info.
         */
        public MapConfig build() {
            return new MapConfig(this);
        }
    }
}
