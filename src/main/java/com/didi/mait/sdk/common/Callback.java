/*
 * Single-method callback that hands one result value of type T back to the caller.
 */
package com.didi.mait.sdk.common;

public interface Callback<T> {
    void onResult(T t);
}
