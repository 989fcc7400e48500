package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the push listener type a class receives; the binding is done by the push start code. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PushListenerBinding {
    /**
     * Kept at runtime so the push start code can read it by reflection.
     */
    Class<?> value();
}
