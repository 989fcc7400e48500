/*
 * Holds the logging setup as an immutable value that only its Builder can create. Each setter
 * stores one value and returns the same Builder so calls can be chained. build() copies the fields
 * into a new LogConfig, and LogService later reads isDebug() from it when deciding what to print.
 * Nothing is checked: a field never set stays null, or false for debug.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * Configuration of {@link LogService}: whether it is a debug build, where logs would be uploaded,
 * who the driver is, and how a crash is turned into a message.
 */
public class LogConfig {

    /** Turns a crash into the text logged with it. */
    public interface CrashMessageProvider {
        String get(Throwable t);
    }

    private final Application application;
    private final boolean debug;
    private final String uploadUrl;
    private final String phoneNumber;
    private final String uid;
    private final CrashMessageProvider crashMessageProvider;

    /**
     * Copies every builder field, so changing the Builder after build() does not alter a config
     * already made.
     */
    private LogConfig(Builder b) {
        application = b.application;
        debug = b.debug;
        uploadUrl = b.uploadUrl;
        phoneNumber = b.phoneNumber;
        uid = b.uid;
        crashMessageProvider = b.crashMessageProvider;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public CrashMessageProvider getCrashMessageProvider() {
        return crashMessageProvider;
    }

    public static class Builder {
        private Application application;
        private boolean debug;
        private String uploadUrl;
        private String phoneNumber;
        private String uid;
        private CrashMessageProvider crashMessageProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        /**
         * Off by default; with debug off, LogService prints only warnings and errors.
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setCrashMessageProvider(CrashMessageProvider provider) {
            this.crashMessageProvider = provider;
            return this;
        }

        /**
         * Each call makes a separate snapshot, so one Builder can produce several configs that
         * differ only in what was set between the calls.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
