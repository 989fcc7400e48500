package com.didi.sdk.business.api;

import android.app.Application;

/** Configuration of {@link PermissionService}: the app, the client type, and who is told when it is done. */
public class PermissionConfig {

    /** Told once the permission requests are settled (granted or answered). */
    public interface Callback {
        void onFinish();
    }

    private final Application application;
    /**
     * 0 if setType is never called.
     */
    private final int type;
    /**
     * May be null; PermissionService then tells no one when the flow is done.
     */
    private final Callback callback;

    /**
     * Copied once into final fields.
     */
    private PermissionConfig(Builder b) {
        application = b.application;
        type = b.type;
        callback = b.callback;
    }

    public Application getApplication() {
        return application;
    }

    /** The client type (PermissionClientType: HH = 1, KF = 2). */
    public int getType() {
        return type;
    }

    public Callback getCallback() {
        return callback;
    }

    public static class Builder {
        private Application application;
        private int type;
        private Callback callback;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Nothing is checked here, but PermissionService.init calls methods on the application
         * directly, so it must be set.
         */
        public PermissionConfig build() {
            return new PermissionConfig(this);
        }
    }
}
