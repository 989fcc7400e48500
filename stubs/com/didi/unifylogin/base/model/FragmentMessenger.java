package com.didi.unifylogin.base.model;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the sign-in SDK (com.didi.unifylogin, not available): the values one sign-in page hands to the next (phone, code, ...).
 */
public class FragmentMessenger {

    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
