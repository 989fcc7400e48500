package com.sdk.poibase;

import android.app.Activity;

/**
 * description: onActivityResult 设置
 */
public interface ActivityResultListener {
    /**
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param activity 当前activity
     */
    void onActivityResult(int requestCode, int resultCode, Activity activity);
}
