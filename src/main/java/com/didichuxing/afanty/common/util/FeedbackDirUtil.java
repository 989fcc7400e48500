/*
 * Creates and exposes a "feedback" folder under the app cache; getDir returns null until init runs
 * with a non-null context, and ensureDir ignores whether mkdirs succeeded.
 */
package com.didichuxing.afanty.common.util;

import android.content.Context;

import java.io.File;

public class FeedbackDirUtil {

    private static File feedbackDir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        feedbackDir = new File(context.getCacheDir(), "feedback");
        ensureDir(feedbackDir);
    }

    public static File getDir() {
        return feedbackDir;
    }

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
