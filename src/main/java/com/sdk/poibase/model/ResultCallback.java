/*
 * Receives an asynchronous result: the value on success, or an IOException on failure.
 */
package com.sdk.poibase.model;

import java.io.IOException;

public interface ResultCallback<T> {

    void onSuccess(T t);

    void onFailure(IOException e);
}
