package com.didi.onehybrid.devmode;

import com.didi.sdk.business.api.LogService;

/**
 * Logs which resource URLs the hybrid cache answered and which it missed.
 */
public class FusionRuntimeInfo {

    private static final String TAG = "FusionRuntimeInfo";

    public void recordHit(String url) {
        LogService.getInstance().debug(TAG, "hit " + url);
    }

    public void recordMiss(String url) {
        LogService.getInstance().debug(TAG, "miss " + url);
    }
}
