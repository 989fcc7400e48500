// Stand-in for the common map SDK's map vendor enum; the map engine is outside.
package com.didi.common.map;

public enum MapVendor {
    DIDI, GOOGLE, TENCENT, DMAP_ONLY, AMAP
}
