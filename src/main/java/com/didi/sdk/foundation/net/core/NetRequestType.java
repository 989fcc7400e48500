package com.didi.sdk.foundation.net.core;

/**
 * How a request is sent: GET puts the params in the query, POST sends them as a form, POST_JSON
 * as a JSON object.
 */
public enum NetRequestType {
    /**
     * send() also uses GET for a null type.
     */
    GET,
    POST,
    /**
     * With no ready body, all params together go as one JSON object.
     */
    POST_JSON
}
