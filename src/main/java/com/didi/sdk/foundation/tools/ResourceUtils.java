package com.didi.sdk.foundation.tools;

/** Other name of {@link ResourceTools}. */
public class ResourceUtils {

    /**
     * Throws as ResourceTools does for an unknown id.
     */
    public static String getString(int resId) {
        return ResourceTools.getString(resId);
    }
}
