/*
 * Holds the reader's settings and per-read state as mutable static fields shared by the reader
 * classes, with no synchronization. A few helpers derive values from them: isResultOk judges
 * resultCode, getRetryCount works out the retry limit, and getDeviceSn and getHashedSn cache and
 * hash a device serial.
 */
package com.veltefen.idocr.reader;

import android.content.Context;
import android.text.TextUtils;

import com.veltefen.idocr.sdk.api.ReadMode;

public class ReaderConfig {

    public static int mode;
    public static int deviceType = -1;
    /**
     * This default is also the value setReadLength falls back to when given a length out of range.
     */
    public static int readLength = 128;
    public static int maxTries;
    public static ReadMode callback;
    public static boolean busy;
    public static int connectState;
    public static int resultCode;
    public static String errorMsg = "";

    public static boolean nfcReadAllowed = true;
    public static boolean released;
    public static int retryInterval;
    public static int timeoutMs;
    public static boolean useFixedRetry;
    public static int retryCount;

    public static int readCount = 3;
    public static boolean readEnabled = true;

    public static String appKey;
    public static String cardSn;

    public static String cachedSn;
    public static boolean debugMode;

    public static int serverPort = 48810;
    public static String sdkVersion;
    public static String serverHost;
    public static String snCache = "";

    public static String appId;
    public static String serverIp;
    public static boolean pictureEnabled = true;
    public static String defaultCode = "100000";
    public static long nfcStartTime;
    public static long lastReadTime;
    public static int sequence;
    public static Context appContext;
    public static boolean initialized;
    public static String logTag = "";
    public static boolean verbose = true;
    public static String tagInfo;
    public static boolean eidLogOn;
    public static String tagId;
    public static boolean getDataFromSdk;

    public static boolean isResultOk() {
        // Non-negative codes and -13010 count as success. For example, -13009 from a bad
        // setReadLength makes the next NfcReader.readCard fail with that code.
        return resultCode >= 0 || resultCode == -13010;
    }

    public static String getHashedSn() {
        String deviceSn = getDeviceSn();
        if (TextUtils.isEmpty(deviceSn)) {
            // A missing serial and an empty hash give the same fixed 32-character fallback.
            return "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        }
        String md5 = Md5Helper.hash(deviceSn);
        ReaderLog.log("md5" + md5, ReaderLog.TAG_DETAIL);
        if (TextUtils.isEmpty(md5)) {
            return "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        }
        // Uppercased so that the hex digits match the case of the fallback.
        return md5.toUpperCase();
    }

    public static int getRetryCount() {
        if (useFixedRetry) {
            return 8;
        }
        // When useFixedRetry is set the result is always 8. Otherwise an unset 0 also gives 8, and
        // setTimeout(true) gives 18.
        return retryCount == 0 ? 8 : retryCount;
    }

    public static String getDeviceSn() {
        // The serial is read only once a context exists; an empty result is tried again on the
        // next call.
        if (TextUtils.isEmpty(cachedSn) && appContext != null) {
            cachedSn = DeviceInfo.read(appContext);
        }
        return cachedSn;
    }
}
