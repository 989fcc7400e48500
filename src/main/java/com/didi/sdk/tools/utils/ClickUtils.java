package com.didi.sdk.tools.utils;

/** Other name of {@link DoubleClickUtil}: a click within a second of the last one is too fast. */
public class ClickUtils {

    /**
     * Delegates with no state of its own.
     */
    public static boolean isFastClick() {
        return DoubleClickUtil.isFastDoubleClick();
    }
}
