package com.didichuxing.apollo.sdk.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Apollo SDK's request params (remote toggle service, outside).
 */
public class RequestParams {

    private final Map<String, Object> params = new HashMap<>();

    public Map<String, Object> getParams() {
        return params;
    }
}
