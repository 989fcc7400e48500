package com.didichuxing.foundation.spi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Looks up the implementations of a service interface. They are listed, one class name a line,
 * in the resources {@code META-INF/services/<interface name>}; each listed class is made once with
 * its no-arg constructor, and every later lookup of the same interface gives the same instances.
 */
public class ServiceLoader<T> implements Iterable<T> {

    private static final String PREFIX = "META-INF/services/";

    /**
     * Keyed by interface only, not by class loader, so the first lookup's loader decides the
     * instances every later lookup gets. Only the static synchronized methods touch it.
     */
    private static final Map<Class<?>, List<Object>> CACHE = new HashMap<>();

    private final Class<T> service;

    public ServiceLoader(Class<T> service, ClassLoader loader) {
        this.service = service;
        // Loads now, with the given loader. Later get and iterator calls pass null but find this
        // list already cached.
        instances(service, loader);
    }

    public static <T> ServiceLoader<T> load(Class<T> service) {
        return new ServiceLoader<>(service, null);
    }

    /** The first implementation, or null when there is none. */
    public T get() {
        // With nothing cached yet, this loads through the interface's own class loader.
        List<Object> list = instances(service, null);
        return list.isEmpty() ? null : service.cast(list.get(0));
    }

    @Override
    public Iterator<T> iterator() {
        // Hands out a copy, so removing through the iterator never changes the cached list.
        List<T> copy = new ArrayList<>();
        for (Object o : instances(service, null)) {
            copy.add(service.cast(o));
        }
        return copy.iterator();
    }

    /** Adds an implementation by hand (tests, start code). */
    public static synchronized <T> void register(Class<T> service, T impl) {
        // With nothing cached, this first loads the listed classes, so a hand-registered one comes
        // after them and get returns it only when none is listed.
        instances(service, null).add(impl);
    }

    /** Forgets every instance made so far. */
    public static synchronized void reset() {
        // The next lookup reads the resources again and makes new instances. Hand-registered ones
        // are dropped.
        CACHE.clear();
    }

    private static synchronized List<Object> instances(Class<?> service, ClassLoader loader) {
        List<Object> list = CACHE.get(service);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        // Cached before it is filled, so after a failure below, later lookups get the list as far
        // as it got instead of loading again.
        CACHE.put(service, list);
        ClassLoader cl = loader != null ? loader : service.getClassLoader();
        if (cl == null) {
            // Interfaces from the bootstrap loader have no class loader object.
            cl = ClassLoader.getSystemClassLoader();
        }
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> urls = cl.getResources(PREFIX + service.getName());
            for (URL url : Collections.list(urls)) {
                try (BufferedReader r = new BufferedReader(
                        new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = r.readLine()) != null) {
                        // Text after '#' is a comment, e.g. "a.B # old" gives "a.B".
                        int hash = line.indexOf('#');
                        if (hash >= 0) {
                            line = line.substring(0, hash);
                        }
                        line = line.trim();
                        // A name listed in several files, or twice in one, is made once, in order
                        // of first appearance.
                        if (!line.isEmpty() && !names.contains(line)) {
                            names.add(line);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + PREFIX + service.getName(), e);
        }
        for (String name : names) {
            Class<?> c;
            try {
                // Passing true runs the class's static initializers here.
                c = Class.forName(name, true, cl);
            } catch (ClassNotFoundException e) {
                // A listed implementation that is not part of this app is skipped.
                continue;
            }
            try {
                java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
                // Lets a private no-arg constructor be used.
                ctor.setAccessible(true);
                // A listed class that does not implement the interface throws ClassCastException
                // here. That is not caught below.
                list.add(service.cast(ctor.newInstance()));
            } catch (ReflectiveOperationException e) {
                // A class without a no-arg constructor, or whose constructor throws, fails the
                // whole lookup.
                throw new IllegalStateException("Cannot make " + name + " for " + service.getName(), e);
            }
        }
        return list;
    }
}
