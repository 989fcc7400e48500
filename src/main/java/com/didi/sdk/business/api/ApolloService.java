package com.didi.sdk.business.api;

import android.util.Log;

import com.didi.sdk.foundation.apollo.core.RequestHandlerImpl;
import com.didichuxing.apollo.sdk.ApolloStore;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.Toggle;

import java.util.Collections;
import java.util.Map;

/**
 * The app's remote toggles (Apollo). Every toggle facade of the app (ApolloServiceProvider,
 * ApolloHelper, ToggleService, ToggleApi, ToggleManager, ToggleServiceManager) forwards here,
 * and all read the one store of the Apollo SDK. A toggle not set is off. Listeners are called
 * when a toggle changes; a change listener is also told the toggle's current value once when added.
 */
public class ApolloService {

    private static final String TAG = "ApolloService";

    /** Told the toggle's new value. */
    public interface ToggleChangeListener {
        void onToggleChanged(Toggle toggle);
    }

    /** Told the toggle's new value. */
    public interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }

    private static final ApolloService INSTANCE = new ApolloService();

    private ApolloConfig config;

    public static ApolloService getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the config, hands the params provider to the SDK as the handler of every toggle
     * request, and fetches the toggles.
     */
    public void init(ApolloConfig config) {
        this.config = config;
        Log.i(TAG, "init " + config.getBaseUrl() + " namespace " + config.getNamespace());
        ApolloStore.init(config.getContext());
        final ApolloConfig.ParamsProvider provider = config.getParamsProvider();
        ApolloStore.setRequestHandler(new RequestHandlerImpl(() -> {
            Map<String, Object> params = provider == null ? null : provider.getParams();
            return params == null ? Collections.<String, Object>emptyMap() : params;
        }));
        ApolloStore.refresh();
    }

    /** Fetches the toggles again (with fresh request params); changed toggles reach their listeners. */
    public void refresh() {
        ApolloStore.refresh();
    }

    public ApolloConfig getConfig() {
        return config;
    }

    public Toggle getToggle(String name) {
        return ApolloStore.getToggle(name);
    }

    /** The flag travels with the lookup; the answer is the stored toggle. */
    public Toggle getToggle(String name, boolean flag) {
        return ApolloStore.getToggle(name);
    }

    /** The toggle's current value; the listener hears its later changes. */
    public Toggle getToggle(String name, OnToggleChangedListener listener) {
        addToggleListener(name, listener);
        return ApolloStore.getToggle(name);
    }

    /** The listener hears the toggle's current value at once, as the SDK's first callback, then its changes. */
    public void addToggleChangeListener(String name, ToggleChangeListener listener) {
        ApolloStore.addListener(name, listener::onToggleChanged);
        listener.onToggleChanged(ApolloStore.getToggle(name));
    }

    public void addToggleListener(String name, OnToggleChangedListener listener) {
        ApolloStore.addListener(name, listener::onToggleChanged);
    }
}
