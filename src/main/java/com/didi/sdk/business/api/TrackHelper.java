package com.didi.sdk.business.api;

import com.didi.sdk.foundation.omega.TrackConstants;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event tracker: starts the analytics SDK (Omega) and sends each event with the app's
 * values (company id, real package name) and the global params added at start; an event's own
 * params win over those of the same name.
 */
public class TrackHelper {

    private static final TrackHelper INSTANCE = new TrackHelper();

    private final Map<String, Object> globalParams = new HashMap<>();
    /**
     * Null until init. Events sent before then carry no company id or package name.
     */
    private TrackConfig config;

    public static TrackHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before events are tracked. Without a ParamsProvider, Omega is started with a null
     * package name and a null channel.
     */
    public void init(TrackConfig config) {
        this.config = config;
        TrackConfig.ParamsProvider provider = config.getParamsProvider();
        OmegaSDK.init(config.getApplication(), config.getOmegaHost(),
                provider == null ? null : provider.getVirtualPackageName(),
                provider == null ? null : provider.getChannel());
    }

    public synchronized void addGlobalParam(String key, Object value) {
        globalParams.put(key, value);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        // The order of the puts sets precedence: provider values, then global params, then the
        // event's own. For example, a global "city"=1 and an event "city"=2 send 2.
        Map<String, Object> all = new HashMap<>();
        TrackConfig.ParamsProvider provider = config == null ? null : config.getParamsProvider();
        if (provider != null) {
            all.put(TrackConstants.KEY_COMPANY_ID, provider.getCompanyId());
            all.put(TrackConstants.KEY_REAL_APP_PACKAGE_NAME, provider.getPackageName());
        }
        // Takes the same lock as addGlobalParam, so the HashMap is not read while it is being
        // written.
        synchronized (this) {
            all.putAll(globalParams);
        }
        // With null params, only the provider and global values are sent.
        if (params != null) {
            all.putAll(params);
        }
        OmegaSDK.trackEvent(eventId, all);
    }

    public void track(String eventId, Map<String, ?> params) {
        trackEvent(eventId, params);
    }

    public void trackEventWithoutParams(String eventId) {
        trackEvent(eventId, null);
    }

    public void trackError(String name, Throwable throwable) {
        OmegaSDK.trackError(name, throwable);
    }
}
