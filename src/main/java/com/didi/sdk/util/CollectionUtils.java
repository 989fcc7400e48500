package com.didi.sdk.util;

import com.didi.sdk.util.collection.CollectionUtil;

import java.util.Collection;

/** Other name of {@link CollectionUtil}, grouped by kind. */
public class CollectionUtils {

    public static class Lists {
        /**
         * Null counts as empty, as in CollectionUtil.
         */
        public static boolean isEmpty(Collection<?> c) {
            return CollectionUtil.isEmpty(c);
        }
    }
}
