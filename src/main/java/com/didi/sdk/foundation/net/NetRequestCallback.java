package com.didi.sdk.foundation.net;

/**
 * Result of one request sent by {@link NetRequestManager}. {@code T} is the type the response body
 * is parsed into ({@code String} and {@code byte[]} get the raw body). {@code id} is the tag
 * {@code send} returned.
 */
public interface NetRequestCallback<T> {

    /**
     * String and byte[] callbacks get the raw body here whatever its errno. Other types get it
     * here only when no non-zero errno is found.
     */
    void onReceiveResponse(String id, T value);

    /**
     * Called on a transport failure, an HTTP error status, an unparsable body or a body whose
     * errno is not 0; the response then carries errno and errmsg.
     */
    void onReceiveError(String id, BaseNetResponse response);
}
