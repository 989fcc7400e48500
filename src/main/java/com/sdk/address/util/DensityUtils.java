package com.sdk.address.util;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to pixels at the context's screen density, rounded.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 2 dp at density 2.75 is 5.5, giving 6.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
