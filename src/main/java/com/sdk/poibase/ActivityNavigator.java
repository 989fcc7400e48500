/*
 * Contract for opening the page for a scheme string from an activity, with a request code.
 */
package com.sdk.poibase;

import android.app.Activity;

/**
 * 页面跳转接口
 */
public interface ActivityNavigator {

    void navigate(String scheme, Activity activity, int requestCode);
}
