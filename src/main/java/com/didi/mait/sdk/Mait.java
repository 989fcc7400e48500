package com.didi.mait.sdk;

/**
 * The Mait bundle SDK's shared settings.
 */
public class Mait {
    /** The user agent sent with the SDK's stat reports. */
    public static String userAgent;
}
