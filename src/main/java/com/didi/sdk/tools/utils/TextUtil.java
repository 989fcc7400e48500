package com.didi.sdk.tools.utils;

/** Other name of {@link StringUtils}. */
public class TextUtil {

    /**
     * Null and "" are empty; blanks are not.
     */
    public static boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }
}
