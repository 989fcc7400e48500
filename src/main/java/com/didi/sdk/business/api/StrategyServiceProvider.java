package com.didi.sdk.business.api;

/** Types of the strategy service. */
public interface StrategyServiceProvider {

    /** Keeps the serving strategy's config. */
    interface StrategyService {
        void setStrategyConfig(Strategy.Config config);

        Strategy.Config getStrategyConfig();
    }

    /** A serving strategy. */
    interface Strategy {
        /** Config of a strategy, as the server sends it. */
        class Config {
            /**
             * Public mutable fields with no defaults: both are null until set.
             */
            public String name;
            public String value;
        }
    }
}
