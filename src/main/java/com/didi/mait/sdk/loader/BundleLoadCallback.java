/*
 * Receiver for a bundle load's outcome: a success result or an exception, plus a completion flag.
 */
package com.didi.mait.sdk.loader;

import com.didi.mait.sdk.bean.BundleResult;

public interface BundleLoadCallback {
    void onSuccess(BundleResult bundleResult);

    void onError(Exception e);

    void onCompleted(boolean isSuc);
}
