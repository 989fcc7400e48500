package com.didi.sdk.util.collection;

import java.util.Collection;

/** Other name of {@link CollectionUtil}. */
public class CollectionUtils {

    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(Collection<?> c) {
        return CollectionUtil.isEmpty(c);
    }
}
