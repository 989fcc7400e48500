package com.didi.sdk.foundation.passport.hundredsixtysevenwraauan;

import android.content.Context;

/**
 * 司机信息存储
 */
public final class DriverInfoStore extends BaseSpStore {
    public static final String CAR_TYPE = "car_type";
    public static final String COMPANY = "company";
    public static final String DRIVER_ROLE = "driver_role";
    public static final String DRIVER_CITY_ID = "driver_city_id";
    public static final String DRIVER_CITY_NAME = "driver_city_name";
    public static final String DRIVER_DOUBLE_IDENTITY = "driver_double_identity";
    public static final String COOP_MODE = "coop_mode";
    public static final String DRIVER_BUSINESS_ID = "driver_business_id";
    public static final String DRIVER_BALANCE = "driver_balance";
    public static final String DRIVER_NAME = "driver_name";
    public static final String DRIVER_PHOTO_URL = "driver_photo_url";
    public static final String DRIVER_SERIALID = "driver_serialid";
    public static final String DRIVER_CURRENT_CITY_NAME = "driver_current_city_name";
    public static final String LICENSE = "license";
    public static final String NEAREST_ACCOUNT = "nearest_account";
    public static final String QRCODE_URL = "qrcode_url";
    public static final int DEFAULT_ZERO = 0;
    public static final int DEFAULT_ROLE = 2;

    /**
     * Created once in getInstance and shared by every caller after that.
     */
    private static DriverInfoStore instance;

    /**
     * Filled on the first getCarType call and then reused until resetCache. An absent key caches
     * "", so later writes to CAR_TYPE are not seen through this instance.
     */
    private String cachedCarType = null;

    private DriverInfoStore(Context context) {
        super(context);
    }

    /**
     * The first caller's context decides which preferences object backs the singleton.
     */
    public static DriverInfoStore getInstance(Context context) {
        synchronized (DriverInfoStore.class) {
            if (instance == null) {
                synchronized (DriverInfoStore.class) {
                    if (instance == null) {
                        instance = new DriverInfoStore(context);
                    }
                }
            }
        }
        return instance;
    }

    @Override
    protected String getPrefName() {
        return "driverInfo";
    }

    public String getCarType() {
        if (cachedCarType == null) {
            cachedCarType = getString(CAR_TYPE, "");
        }
        return cachedCarType;
    }

    public int getDriverRole() {
        return getInt(DRIVER_ROLE, DEFAULT_ROLE);
    }

    /**
     * Clears the preferences and cachedCarType, so the next getCarType reads them again.
     */
    public void resetCache() {
        clear();
        cachedCarType = null;
    }
}
