package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Types of {@link TTService}. */
public interface TTServiceProvider {

    /** Priority of a speech task: a higher one interrupts a lower one. */
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
        /**
         * A larger number is a higher priority. With SOURCE retention the annotation is gone at
         * runtime; only the int constants remain.
         */
        int LOW = 1;
        int NORMAL = 2;
        int HIGH = 3;
    }

    /** Told about a speech task by the speech engine. */
    interface Listener {
    }
}
