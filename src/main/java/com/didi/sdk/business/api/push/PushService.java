package com.didi.sdk.business.api.push;

import com.didi.sdk.business.api.hundredsixtysevenimfxv.PushConfig;

/**
 * Holds the push configuration that {@code DmcPushManager.init} was given, for the parts of the push
 * stack that read it (the notification texts, the extra upload params).
 */
public class PushService {

    private static final PushService INSTANCE = new PushService();

    /**
     * Volatile, so a config set on one thread is seen by readers on others. Null until setConfig
     * is called.
     */
    private volatile PushConfig config;

    public static PushService getInstance() {
        return INSTANCE;
    }

    public PushConfig getConfig() {
        return config;
    }

    /**
     * Returns the same value as getConfig.
     */
    public PushConfig getPushConfig() {
        return config;
    }

    public void setConfig(PushConfig config) {
        this.config = config;
    }
}
