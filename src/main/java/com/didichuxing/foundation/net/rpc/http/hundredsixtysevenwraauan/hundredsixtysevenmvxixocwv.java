package com.didichuxing.foundation.net.rpc.http.hundredsixtysevenwraauan;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RPC service annotation, kept at run time as the service interfaces write it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface hundredsixtysevenmvxixocwv {

}
