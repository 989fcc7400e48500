package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;

import com.didi.sdk.tools.utils.resource.AppContextKt;

import java.util.Locale;

/**
 * Information about the app: package, version and debug flags from the package manager, and the
 * fixed ids the app is registered under with its servers.
 */
public class AppInfoService {

    /** The app id; the same number as HostConfig.APP_ID. */
    public static final int APP_ID = 25641;
    /**
     * Fixed ids the app is registered under with its servers; the getters below return them
     * unchanged.
     */
    public static final String ACCESS_KEY_ID = "2";
    public static final String COMPANY_ID = "1";
    public static final int BIZ_TYPE = 1;
    public static final String MARKET_CHANNEL = "default";

    private static final AppInfoService INSTANCE = new AppInfoService();

    /**
     * Null means no override, so isDebug falls back to the build's debuggable flag.
     */
    private Boolean debug;

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return AppContextKt.getAppContext();
    }

    public String getPackageName() {
        return context().getPackageName();
    }

    /** True when the app is built debuggable, unless a test or start code set it. */
    public boolean isDebug() {
        return debug != null ? debug : isDebuggable();
    }

    /**
     * Passing null clears the override, and isDebug reads the build flag again.
     */
    public void setDebug(Boolean debug) {
        this.debug = debug;
    }

    public boolean isDebuggable() {
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getAppName() {
        ApplicationInfo info = context().getApplicationInfo();
        return String.valueOf(info.loadLabel(context().getPackageManager()));
    }

    /**
     * A full BCP 47 tag such as "en-US". DeviceInfoService.getLang gives only the language, such
     * as "en".
     */
    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    public int getAppId() {
        return APP_ID;
    }

    public String getAccessKeyId() {
        return ACCESS_KEY_ID;
    }

    /** The version name, or "" when the package manager does not know the app. */
    public String getAppVersion() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getCompanyId() {
        return COMPANY_ID;
    }

    public int getBizType() {
        return BIZ_TYPE;
    }

    public String getAppMarketChannel() {
        return MARKET_CHANNEL;
    }

    /** Colour of the text cursor in the app's input fields. */
    public int getTextCursorColor() {
        // A six-digit colour gets full alpha, so this returns 0xFFFF7F41.
        return Color.parseColor("#FF7F41");
    }
}
