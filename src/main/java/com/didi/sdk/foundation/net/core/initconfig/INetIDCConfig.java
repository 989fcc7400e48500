package com.didi.sdk.foundation.net.core.initconfig;

/** Optional net-core setting; the app passes none (null). */
public interface INetIDCConfig {
}
