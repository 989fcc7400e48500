/*
 * One shared instance holds a single strategy service that keeps the last strategy config set and
 * hands it back; the config lives only in memory, so it is gone when the process ends.
 */
package com.didi.sdk.business.api;

/** Gives the app's business services. */
public class BusinessServices {

    private static final BusinessServices INSTANCE = new BusinessServices();

    private final StrategyServiceProvider.StrategyService strategyService =
            new StrategyServiceProvider.StrategyService() {
                // Volatile so a config set on one thread is seen by getters on other threads; null
                // until the first set.
                private volatile StrategyServiceProvider.Strategy.Config config;

                @Override
                public void setStrategyConfig(StrategyServiceProvider.Strategy.Config config) {
                    this.config = config;
                }

                @Override
                public StrategyServiceProvider.Strategy.Config getStrategyConfig() {
                    return config;
                }
            };

    public static BusinessServices getInstance() {
        return INSTANCE;
    }

    public StrategyServiceProvider.StrategyService getStrategyService() {
        return strategyService;
    }
}
