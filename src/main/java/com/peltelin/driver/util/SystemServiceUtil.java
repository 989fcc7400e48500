/*
 * Forwards to ReflectUtil.getSystemService, which asks the given context for the named service.
 */
package com.peltelin.driver.util;

import android.content.Context;

/** Other name of {@link ReflectUtil}. */
public class SystemServiceUtil {

    public static Object getSystemService(Context context, String name) {
        return ReflectUtil.getSystemService(context, name);
    }
}
