/*
 * A singleton that implements HotMapApi by forwarding each call to an implementation loaded once
 * through ServiceLoader. If no implementation is loaded, every method does nothing, and
 * getMapState returns null.
 */
package com.didi.sdk.business.core.hotmap.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.MapState;
import com.didichuxing.foundation.spi.ServiceLoader;

public final class HotMapManager implements HotMapApi {
    private final HotMapApi api;

    private HotMapManager() {
        // Loaded once, in the constructor, and each method checks it for null before forwarding.
        api = ServiceLoader.load(HotMapApi.class).get();
    }

    public static final HotMapManager getInstance() {
        return HotMapManager.Holder.INSTANCE;
    }

    @Override
    public final void init(Context context) {
        if (api != null) {
            api.init(context);
        }
    }

    @Override
    public final MapState.Status getMapState() {
        return api != null ? api.getMapState() : null;
    }

    @Override
    public final void show(FragmentActivity activity, MapServiceProvider.NavInfo navInfo) {
        if (api != null) {
            api.show(activity, navInfo);
        }
    }

    @Override
    public final void show(FragmentActivity activity, MapServiceProvider.NavInfo navInfo, ActionListener listener, Callback callback) {
        if (api != null) {
            api.show(activity, navInfo, listener, callback);
        }
    }

    @Override
    public final void openHotMap(Context context) {
        if (api != null) {
            api.openHotMap(context);
        }
    }

    /**
     * The holder class is initialised on the first getInstance() call, and JVM class
     * initialisation makes that creation happen only once across threads.
     */
    private static final class Holder {
        final static HotMapManager INSTANCE = new HotMapManager();


    }
}
