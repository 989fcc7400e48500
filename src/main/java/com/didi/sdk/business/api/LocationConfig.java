package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * Settings for {@link LocationService}: who asks for locations and how the city is refreshed
 * from the reverse-geocode server.
 */
public class LocationConfig {

    /** State of the driver that the location service asks for on each use. */
    public interface Environment {
        boolean isServing();

        boolean isOnline();

        CityUpdater getCityUpdater();

        /** Where and how often the city of the current fix is looked up. */
        interface CityUpdater {
            /** Host of the reverse-geocode server; null when no host is set. */
            String getHost();

            /** Request path without the host. */
            String getApiPath();

            /**
             * Milliseconds between city rounds. A value of 0 or less ends the refresh after the
             * current round.
             */
            long getIntervalMillis();

            /**
             * Retries after the first request; a negative count means none. Example: 2 gives up to
             * 3 requests per round.
             */
            int getMaxRetryCount();

            boolean isMockEnabled();
        }
    }

    private final Context context;
    private final SourceType sourceType;
    private final String businessLine;
    private final boolean enableLog;
    private final String key;
    /**
     * May be null, and then LocationService does no city refresh.
     */
    private final Environment environment;

    /**
     * Copies the builder's values, so changing the builder later does not change a built config.
     */
    private LocationConfig(Builder builder) {
        this.context = builder.context;
        this.sourceType = builder.sourceType;
        this.businessLine = builder.businessLine;
        this.enableLog = builder.enableLog;
        this.key = builder.key;
        this.environment = builder.environment;
    }

    public Context getContext() {
        return context;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public String getBusinessLine() {
        return businessLine;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public String getKey() {
        return key;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public static class Builder {
        /**
         * Every field is optional, and unset fields stay null or false. Without a context there is
         * no fix, and without an environment there is no city refresh.
         */
        private Context context;
        private SourceType sourceType;
        private String businessLine;
        private boolean enableLog;
        private String key;
        private Environment environment;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setBusinessLine(String businessLine) {
            this.businessLine = businessLine;
            return this;
        }

        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public LocationConfig build() {
            return new LocationConfig(this);
        }
    }
}
