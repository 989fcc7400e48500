package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an implementation of the service interfaces {@link #value()}. Registration itself is the
 * class's line in META-INF/services/&lt;interface name&gt;.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    /**
     * Empty by default. One class may name several interfaces it implements.
     */
    Class<?>[] value() default {};
}
