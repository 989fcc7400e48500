/*
 * Each check returns true for null as well as for an empty collection or map, so callers need no
 * separate null test.
 */
package com.didi.sdk.util.collection;

import java.util.Collection;
import java.util.Map;

/** Null-safe emptiness checks. */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmptyMap(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }
}
