/*
 * Reads feature switches and numeric limits from remote experiment toggles. It falls back to fixed
 * defaults when a toggle is absent, when hundredsixtysevenimfxv on it is false, or when it has no
 * parameter object. Each method fetches its toggle by key through
 * hundredsixtysevenwraauan_2.hundredsixtysevenwraauan. The limit-map methods then read one named
 * value from the object returned by hundredsixtysevenwgliqqcmu. Nothing is cached, so every call
 * repeats the lookup.
 */
package com.didichuxing.tracklib.hundredsixtysevenwgliqqcmu;

import com.didichuxing.apollo.sdk.hundredsixtyseventatcvhkq;
import com.didichuxing.apollo.sdk.hundredsixtysevenvqweakgti;
import com.didichuxing.apollo.sdk.hundredsixtysevenwraauan_2;
import com.didichuxing.tracklib.hundredsixtysevenwraauan.Constants;

public class TrackConfig {

    private TrackConfig() {

    }

    /**
     * Reads no parameter: the result is true only when the exempt-distraction toggle exists and
     * hundredsixtysevenimfxv returns true.
     */
    public static boolean isExemptDistraction() {
        boolean ret = false;

        final hundredsixtysevenvqweakgti experiment = hundredsixtysevenwraauan_2.hundredsixtysevenwraauan(Constants.FeatureFlags.exemptDistractionKey);
        if (experiment != null && experiment.hundredsixtysevenimfxv()) {
            ret = true;
        }
        return ret;
    }

    public static boolean isNetworkCacheEnabled() {
        boolean ret = false;

        //Apollo
        final hundredsixtysevenvqweakgti limitMapExperiment = hundredsixtysevenwraauan_2.hundredsixtysevenwraauan(Constants.FeatureFlags.configLimitMapKey);
        if (limitMapExperiment != null && limitMapExperiment.hundredsixtysevenimfxv()) {
            //track limit map config
            final hundredsixtyseventatcvhkq configLimitMapParams = limitMapExperiment.hundredsixtysevenwgliqqcmu();
            if (configLimitMapParams != null) {
                // The value is read with default 0 and compared with ==, not as a mask. Only
                // exactly 1 enables the cache, so 2 or 3 give false.
                ret = configLimitMapParams.hundredsixtysevenwraauan(Constants.FeatureFlags.networkCacheKey, 0) == Constants.FeatureFlags.bit1;
            }
        }
        return ret;
    }

    public static boolean isLogEnabled() {
        boolean ret = false;

        //Apollo
        final hundredsixtysevenvqweakgti limitMapExperiment = hundredsixtysevenwraauan_2.hundredsixtysevenwraauan(Constants.FeatureFlags.configLimitMapKey);
        if (limitMapExperiment != null && limitMapExperiment.hundredsixtysevenimfxv()) {
            //track limit map config
            final hundredsixtyseventatcvhkq configLimitMapParams = limitMapExperiment.hundredsixtysevenwgliqqcmu();
            if (configLimitMapParams != null) {
                // Same rule as the network cache: a missing key reads as 0, so logging stays off.
                ret = configLimitMapParams.hundredsixtysevenwraauan(Constants.FeatureFlags.logSwitch, 0) == Constants.FeatureFlags.bit1;
            }
        }
        return ret;
    }

    public static float getHeartBeatOmega() {
        // 0.001 is used both when the toggle or its parameters are missing and as the fallback
        // when the key is absent.
        float ret = 0.001f;

        final hundredsixtysevenvqweakgti experiment = hundredsixtysevenwraauan_2.hundredsixtysevenwraauan(Constants.FeatureFlags.configLimitMapKey);
        if (experiment != null && experiment.hundredsixtysevenimfxv()) {
            final hundredsixtyseventatcvhkq params = experiment.hundredsixtysevenwgliqqcmu();
            if (params != null) {
                ret = params.hundredsixtysevenwraauan(Constants.FeatureFlags.heartBeatOmegaKey, 0.001f);
            }
        }
        return ret;
    }

    public static float getCommonOmega() {
        // 0.05 serves as the default in both places, as in getHeartBeatOmega.
        float ret = 0.05f;

        final hundredsixtysevenvqweakgti experiment = hundredsixtysevenwraauan_2.hundredsixtysevenwraauan(Constants.FeatureFlags.configLimitMapKey);
        if (experiment != null && experiment.hundredsixtysevenimfxv()) {
            final hundredsixtyseventatcvhkq params = experiment.hundredsixtysevenwgliqqcmu();
            if (params != null) {
                ret = params.hundredsixtysevenwraauan(Constants.FeatureFlags.commonOmegaKey, 0.05f);
            }
        }
        return ret;
    }
}
