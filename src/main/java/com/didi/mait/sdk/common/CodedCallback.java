/*
 * Callback that delivers an integer status code together with a typed result.
 */
package com.didi.mait.sdk.common;

public interface CodedCallback<T> {
    void onResult(int code, T result);
}
