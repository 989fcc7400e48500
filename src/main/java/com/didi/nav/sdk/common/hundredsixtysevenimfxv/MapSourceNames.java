/*
 * Six string constants, each a prefix joined by a hyphen to native or third. Being static final
 * literals, they are compile-time constants that callers inline.
 */
package com.didi.nav.sdk.common.hundredsixtysevenimfxv;

public class MapSourceNames {
    public final static String didiNative = "didi-native";
    public final static String amapNative = "amap-native";
    public final static String amapThird = "amap-third";
    public final static String baiduThird = "baidu-third";
    public final static String sosoNative = "soso-native";
    public final static String sosoThird = "soso-third";
}
