/*
 * Looks up a system service by name directly from the given context.
 */
package com.peltelin.driver.util;

import android.content.Context;

/** Gets system services. */
public class ReflectUtil {

    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }
}
