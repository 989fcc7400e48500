/*
 * Registered as a ConfigUpdater service provider, it reports a fixed priority and reacts to each
 * update through the strategy service.
 */
package com.didi.sdk.business.config.serving;

import com.didi.sdk.business.api.BusinessServices;
import com.didi.sdk.business.api.config.ConfigUpdater;
import com.didichuxing.foundation.provider.annotation.ServiceProvider;

@ServiceProvider(value = ConfigUpdater.class)
public final class ServingConfig implements ConfigUpdater {

    @Override
    public int getPriority() {
        return 22;
    }

    @Override
    public void update(String value) throws Exception {
        // The received value is never read; every call passes null to setStrategyConfig, and any
        // exception propagates.
        BusinessServices.getInstance()
                .getStrategyService()
                .setStrategyConfig(null);
    }
}
