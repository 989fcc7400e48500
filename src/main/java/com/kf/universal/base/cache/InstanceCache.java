/*
 * Keeps one lazily created instance per class in a static concurrent map. get builds that instance
 * through the no-argument constructor on first request, and remove or clear drop entries so that
 * the next get makes a fresh one.
 */
package com.kf.universal.base.cache;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 实例缓存
 */
public class InstanceCache {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    /**
     * 获取实例，如无会自动完成创建
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> clazz) {
        T instance = (T) instances.get(clazz);
        if (instance == null) {
            // Locking on the Class object and looking up a second time keeps two threads from both
            // constructing an instance. A failed construction stores nothing, so a later call
            // tries again.
            synchronized (clazz) {
                instance = (T) instances.get(clazz);
                if (instance == null) {
                    try {
                        Constructor<T> constructor = clazz.getDeclaredConstructor();
                        // This lets private constructors be used, such as the one in HybridParams.
                        constructor.setAccessible(true);
                        instance = constructor.newInstance();
                        instances.put(clazz, instance);
                    } catch (Exception e) {
                        // 创建失败时返回null
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 移除实例
     */
    public static void remove(Class<?> clazz) {
        instances.remove(clazz);
    }

    /**
     * 清空实例缓存
     */
    public static void clear() {
        instances.clear();
    }
}
