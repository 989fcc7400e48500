package com.didichuxing.foundation.spi;

/**
 * Other name of {@link ServiceLoader#load(Class)}: the same registry and the same instances.
 */
public class ServiceRegistry {

    /**
     * Same cache as ServiceLoader, so its reset clears these too.
     */
    public static <T> ServiceLoader<T> lookup(Class<T> service) {
        return ServiceLoader.load(service);
    }
}
