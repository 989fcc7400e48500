// Stand-in for the location SDK's data definitions (com.didichuxing.bigdata.dp.locsdk); the location SDK is outside.
package com.didichuxing.bigdata.dp.locsdk;

public class LocDataDef {

    /** One Wi-Fi access point the SDK saw. */
    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        public long time_diff;
    }
}
