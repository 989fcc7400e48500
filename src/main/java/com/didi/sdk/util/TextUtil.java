package com.didi.sdk.util;

import com.didi.sdk.tools.utils.StringUtils;

/** Other name of {@link StringUtils}. */
public class TextUtil {

    public static boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }
}
