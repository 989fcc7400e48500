package com.peltelin.driver.util;

/** Other name of {@link com.didi.sdk.tools.utils.StringUtils}. */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return com.didi.sdk.tools.utils.StringUtils.isEmpty(s);
    }
}
