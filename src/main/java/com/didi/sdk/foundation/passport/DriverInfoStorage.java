package com.didi.sdk.foundation.passport;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.resource.AppContextKt;

/**
 * The driver's own values kept across starts, in the "driverInfo" preferences: the id of the
 * dispatch task the driver was last given, which later dispatch pushes are checked against.
 */
public final class DriverInfoStorage {

    private static final String SP_NAME = "driverInfo";
    private static final String KEY_CURRENT_DISPATCH_ID = "current_dispatch_id";

    private static final DriverInfoStorage INSTANCE = new DriverInfoStorage();

    public static DriverInfoStorage getInstance() {
        return INSTANCE;
    }

    /**
     * Android hands back the same cached instance for one name, so looking it up on each call is
     * cheap.
     */
    private SharedPreferences sp() {
        return AppContextKt.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getCurrentDispatchId() {
        // Null until an id is stored.
        return sp().getString(KEY_CURRENT_DISPATCH_ID, null);
    }

    public void setCurrentDispatchId(String dispatchId) {
        // apply() writes to disk in the background, but a following get already sees the new
        // value. Passing null removes the stored id.
        sp().edit().putString(KEY_CURRENT_DISPATCH_ID, dispatchId).apply();
    }

    /** Same as {@link #getCurrentDispatchId}. */
    public String getDispatchId() {
        return getCurrentDispatchId();
    }
}
