package com.didi.sdk.foundation.passport.hundredsixtysevenwraauan;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.ImLog;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.unifylogin.api.LoginApi;

/**
 * Key/value store over the "imconfig" preferences file, with the driver id, uid and phone held in
 * static fields shared by all callers.
 */
public final class ImConfigStore extends BaseSpStore {

    // 是否第一次弹气泡
    public static final String BOTTOM_BAR_FIRST_POP_TIPS = "bottom_bar_first_pop_tips";
    public static final String CANCEL_MAP = "cancel_map";
    public static final String GUIDE_VERSION = "guide_version";
    public static final String HAVE_NEW_VERSION = "have_new_version";
    public static final String MIN_SYS = "min_sys";

    private static ImConfigStore sInstance = null;

    private static volatile String cachedDriverId = null;
    private static volatile String cachedDriverPhone;
    private static volatile long uid = 0L;

    private ImConfigStore(Context context) {
        super(context);
    }

    /**
     * Returns the single instance created on first call. The context of that first call is the one
     * kept, and later contexts are ignored.
     */
    public static ImConfigStore getInstance(Context context) {
        synchronized (ImConfigStore.class) {
            if (sInstance == null) {
                synchronized (ImConfigStore.class) {
                    if (sInstance == null) {
                        sInstance = new ImConfigStore(context);
                    }
                }
            }
        }
        return sInstance;
    }

    @Override
    protected String getPrefName() {
        return "imconfig";
    }

    public String getLoginId() {
        return LoginApi.getCoreInstance().getLoginId();
    }

    /**
     * The parsed uid is cached only once it is non-zero. A stored default of "0", or a value that
     * fails to parse, leaves uid at 0, so the lookup and parse run again on the next call.
     */
    public long getUid() {
        try {
            // Once uid is non-zero, getDriverId returns String.valueOf(uid) instead of reading
            // preferences.
            if (uid == 0L) {
                uid = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            ImLog.getInstance().debug("uid parse long has exception, current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (uid == 0L) {
            ImLog.getInstance().debug("IMLog   getdddrrrrt()  IMDLong=" + uid);
        }
        return uid;
    }

    /**
     * Returns the cached uid as text when it is set. Otherwise it reads "new_driver_id",
     * defaulting to "0"; for example, a stored "123" is returned as "123".
     */
    public String getDriverId() {
        String driverId = String.valueOf(uid);
        synchronized (ImConfigStore.class) {
            if (uid == 0L) {
                driverId = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(driverId)) {
                    ImLog.getInstance().debug("IMLog getdddid() IMDddc=" + driverId);
                }
            }
        }

        return driverId;
    }

    /**
     * A null or empty cached phone triggers a fresh read of "driver_phone" on every call. A
     * non-empty value is kept and not re-read.
     */
    public String getDriverPhone() {
        if (StringUtils.isEmpty(cachedDriverPhone)) {
            synchronized (ImConfigStore.class) {
                if (StringUtils.isEmpty(cachedDriverPhone)) {
                    cachedDriverPhone = getString("driver_phone", null);
                    return cachedDriverPhone;
                }
            }
        }
        return cachedDriverPhone;
    }

}
