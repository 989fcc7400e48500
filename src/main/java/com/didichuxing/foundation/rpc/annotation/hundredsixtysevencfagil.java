package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The request path of an RPC service method, read by {@code com.didichuxing.foundation.rpc.hundredsixtysevenopsagkcwq}'s proxy.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface hundredsixtysevencfagil {
    /**
     * Joined to the base url with exactly one slash between them; an empty value means the base
     * url itself.
     */
    String hundredsixtysevenwraauan();
}
