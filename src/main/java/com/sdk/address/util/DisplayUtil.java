/*
 * Converts dp to rounded pixels by forwarding to DensityUtils.dp2px.
 */
package com.sdk.address.util;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
