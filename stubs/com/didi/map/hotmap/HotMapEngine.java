// Stand-in for the map engine's hot-map layer, which is not in the app: it keeps whether the hot map
// is on screen and answers the listener and callback; nothing is drawn.
package com.didi.map.hotmap;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.MapState;
import com.didi.sdk.business.core.hotmap.api.HotMapApi;

public class HotMapEngine implements HotMapApi {

    private volatile MapState.Status status = MapState.Status.HIDDEN;

    @Override
    public void init(Context context) {
    }

    @Override
    public MapState.Status getMapState() {
        return status;
    }

    @Override
    public void show(FragmentActivity activity, MapServiceProvider.NavInfo navInfo) {
        show(activity, navInfo, null, null);
    }

    @Override
    public void show(FragmentActivity activity, MapServiceProvider.NavInfo navInfo, ActionListener listener, Callback callback) {
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onFailure();
            }
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        status = MapState.Status.SHOWN;
        if (listener != null) {
            listener.onShow();
            listener.onSuccess();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void openHotMap(Context context) {
        if (context != null) {
            status = MapState.Status.SHOWN;
        }
    }
}
