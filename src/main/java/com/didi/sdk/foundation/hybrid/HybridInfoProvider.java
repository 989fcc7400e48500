/*
 * Collects what hybrid pages are given, each time in a fresh HashMap: device facts from Build and
 * the activity's display metrics, the app's version name, and the signed-in driver's uid, token
 * and phone.
 */
package com.didi.sdk.foundation.hybrid;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.didi.sdk.business.api.DriverInfoService;

import java.util.HashMap;
import java.util.Map;

/**
 * What hybrid and dynamic pages are told about the device and the signed-in driver.
 */
public class HybridInfoProvider {

    public static Map<String, Object> getSystemInfo(Activity activity, Object extra) {
        Map<String, Object> info = new HashMap<>();
        info.put("os", "android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        info.put("brand", Build.BRAND);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Sizes are in pixels, as the activity's resources report them.
        info.put("screenWidth", dm.widthPixels);
        info.put("screenHeight", dm.heightPixels);
        info.put("density", dm.density);
        // A failed package lookup leaves appVersion empty rather than failing the whole call.
        try {
            PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            info.put("appVersion", pi.versionName);
        } catch (Exception e) {
            info.put("appVersion", "");
        }
        return info;
    }

    public static Map<String, Object> getUserInfo(Object extra) {
        DriverInfoService driver = DriverInfoService.getInstance();
        Map<String, Object> info = new HashMap<>();
        info.put("uid", driver.getUid());
        info.put("token", driver.getToken());
        info.put("phone", driver.getPhone());
        return info;
    }
}
