/*
 * Reads strings and pixel dimensions from the app-wide Resources and inflates layouts, taking the
 * parent's context when one is given.
 */
package com.didi.sdk.foundation.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.didi.sdk.tools.utils.resource.AppContextKt;

/** Reads the app's resources through the app context. */
public class ResourceTools {

    public static String getString(int resId) {
        return AppContextKt.getAppResource().getString(resId);
    }

    public static View inflate(int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Inflating with the parent's context keeps its theme. With a null parent the app context
        // is used and attachToRoot has nothing to attach to.
        return LayoutInflater.from(parent != null ? parent.getContext() : AppContextKt.getAppContext())
                .inflate(layoutId, parent, attachToRoot);
    }

    public static int getDimensionPixelSize(int dimenId) {
        return AppContextKt.getAppResource().getDimensionPixelSize(dimenId);
    }
}
