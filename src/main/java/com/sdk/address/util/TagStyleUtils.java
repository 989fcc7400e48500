package com.sdk.address.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Applies a server tag style (colour strings such as "#FF7741") to a label; an empty or invalid
 * colour leaves the label as it is.
 */
public class TagStyleUtils {

    public static void setTextColor(TextView textView, String color) {
        Integer c = parseColor(color);
        // A null view is ignored, and an unparsable colour leaves the old one.
        if (textView != null && c != null) {
            textView.setTextColor(c);
        }
    }

    public static void setBgColor(GradientDrawable drawable, String color) {
        Integer c = parseColor(color);
        if (drawable != null && c != null) {
            drawable.setColor(c);
        }
    }

    public static void setStroke(GradientDrawable drawable, int width, String color) {
        Integer c = parseColor(color);
        if (drawable != null && c != null) {
            drawable.setStroke(width, c);
        }
    }

    /**
     * Null for a null, empty or unparsable colour, so callers leave the target unchanged.
     */
    private static Integer parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed first; "#RRGGBB", "#AARRGGBB" and colour names are
            // accepted.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
