package com.didi.sdk.business.api.config;

/**
 * Takes a new value of a server config. Implementations are registered in
 * META-INF/services/com.didi.sdk.business.api.config.ConfigUpdater; higher priority runs first.
 */
public interface ConfigUpdater {

    int getPriority();

    /**
     * Declared to throw any Exception, so callers must be ready to catch it.
     */
    void update(String value) throws Exception;
}
