package com.didichuxing.omega.sdk.common;

/**
 * Stand-in for the Omega analytics SDK's config (analytics service, outside): whether the SDK has
 * been started.
 */
public final class OmegaConfig {

    public static boolean IS_INIT = false;

    private OmegaConfig() {
    }
}
