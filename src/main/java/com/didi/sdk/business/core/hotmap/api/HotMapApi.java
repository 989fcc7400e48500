/*
 * A service interface for showing and opening the hot map, with callbacks for show actions and
 * results.
 */
package com.didi.sdk.business.core.hotmap.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.MapState;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;

@ServiceInterface
public interface HotMapApi {
    /**
     * Returns the HotMapManager singleton, which forwards calls to the loaded implementation.
     */
    static HotMapApi getInstance() {
        return HotMapManager.getInstance();
    }

    void init(Context context);

    MapState.Status getMapState();

    void show(FragmentActivity activity, MapServiceProvider.NavInfo navInfo);

    void show(FragmentActivity activity, MapServiceProvider.NavInfo navInfo, ActionListener listener, Callback callback);

    void openHotMap(Context context);

    interface Callback {
        void onSuccess();

        void onFailure();
    }

    interface ActionListener {
        void onShow();

        void onSuccess();

        void onCancel();

        void onFailure();
    }
}
