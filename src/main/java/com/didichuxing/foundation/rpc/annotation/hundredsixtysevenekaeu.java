package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The thread an RPC callback parameter is called on, read by {@code com.didichuxing.foundation.rpc.hundredsixtysevenopsagkcwq}'s proxy.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface hundredsixtysevenekaeu {
    /**
     * Only WORKER changes anything: MAIN and a missing annotation both post to the main looper.
     */
    ThreadType hundredsixtysevenwraauan() default ThreadType.MAIN;
}
