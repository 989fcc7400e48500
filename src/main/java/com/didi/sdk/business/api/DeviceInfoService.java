package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.tools.utils.NetworkUtils;
import com.didi.sdk.tools.utils.resource.AppContextKt;

import java.util.Locale;

/**
 * Information about the device from Build, NetworkUtils and Locale. The device fingerprint
 * (ddfp) comes from a device-fingerprint SDK and the IMEI is not readable, so both are null.
 */
public class DeviceInfoService {

    private static final DeviceInfoService INSTANCE = new DeviceInfoService();

    public static DeviceInfoService getInstance() {
        return INSTANCE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Always null, so callers must handle a missing fingerprint.
     */
    public String getDdfp() {
        return null;
    }

    public String getImei() {
        return null;
    }

    /**
     * Manufacturer and model joined by one space, e.g. "M" and "X" give "M X".
     */
    public String getMobileType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** "WIFI", "MOBILE", "ETHERNET", "NONE" (no network) or "UNKNOWN". */
    public String getNetworkType() {
        // Reads the state at call time; nothing is cached.
        return NetworkUtils.networkType(AppContextKt.getAppContext());
    }

    /**
     * Language only, e.g. "en". AppInfoService.getLanguage gives the full tag.
     */
    public String getLang() {
        return Locale.getDefault().getLanguage();
    }
}
