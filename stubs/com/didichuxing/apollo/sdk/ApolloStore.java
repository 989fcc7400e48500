package com.didichuxing.apollo.sdk;

import android.content.Context;
import android.util.Log;

import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.net.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the Apollo remote toggle/experiment service (SDK and config server), which are
 * outside this app. The one store every Apollo name of the SDK and every toggle facade of the app
 * reads: toggles come from a settings file on this machine, {@code <files dir>/apollo_toggles.json},
 * read at init and on every refresh:
 * <pre>{ "toggle_name": { "allow": true, "params": { "key": 5, "text": "a" } } }</pre>
 * A toggle not set is off with no params, so every param lookup gives the caller's default.
 * Listeners of a toggle are called when its value changes (not when they register).
 * Nothing goes over the network: a refresh only builds the request params (through the
 * {@link RequestHandler}) and keeps them for {@link #getLastRequestParams()}.
 */
public final class ApolloStore {

    private static final String TAG = "ApolloStore";

    /** Name of the settings file under the app's files dir. */
    public static final String SETTINGS_FILE = "apollo_toggles.json";

    /** Called with the new value of a toggle that changed. */
    public interface Listener {
        void onToggleChanged(Toggle toggle);
    }

    private static final class Entry {
        final boolean allow;
        final Map<String, Object> params;

        Entry(boolean allow, Map<String, Object> params) {
            this.allow = allow;
            this.params = params;
        }

        boolean same(Entry o) {
            return o != null && allow == o.allow && Objects.equals(params, o.params);
        }
    }

    /** A toggle not set. */
    private static final Entry OFF = new Entry(false, Collections.<String, Object>emptyMap());

    private static final Map<String, Entry> toggles = new HashMap<>();
    private static final Map<String, List<Listener>> listeners = new HashMap<>();
    private static Context context;
    private static RequestHandler requestHandler;
    private static Map<String, Object> lastRequestParams;

    private ApolloStore() {
    }

    /** Keeps the context whose files dir holds the settings file and reads the file. */
    public static void init(Context ctx) {
        synchronized (ApolloStore.class) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        reload();
    }

    public static synchronized void setRequestHandler(RequestHandler handler) {
        requestHandler = handler;
    }

    /**
     * What the config server would be asked: builds the request params through the request
     * handler, then re-reads the settings file (the answer) and tells listeners of changed toggles.
     */
    public static void refresh() {
        RequestHandler handler;
        synchronized (ApolloStore.class) {
            handler = requestHandler;
        }
        RequestParams params = new RequestParams();
        if (handler != null) {
            handler.handleRequestParams(params);
        }
        synchronized (ApolloStore.class) {
            lastRequestParams = params.getParams();
        }
        Log.d(TAG, "refresh, request params " + params.getParams());
        reload();
    }

    /** The params of the last refresh (what would have been sent), or null before any refresh. */
    public static synchronized Map<String, Object> getLastRequestParams() {
        return lastRequestParams;
    }

    /** The toggle's current value; a toggle not set is off. */
    public static synchronized Toggle getToggle(String name) {
        Entry e = toggles.get(name);
        if (e == null) {
            return new Toggle(name, false, Collections.<String, Object>emptyMap());
        }
        return new Toggle(name, e.allow, e.params);
    }

    public static synchronized void addListener(String name, Listener listener) {
        List<Listener> list = listeners.get(name);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(name, list);
        }
        list.add(listener);
    }

    /**
     * Sets one toggle on this machine (in memory, until the next init or refresh reads the
     * settings file again) and tells its listeners if it changed.
     */
    public static void set(String name, boolean allow, Map<String, Object> params) {
        Map<String, Entry> next;
        synchronized (ApolloStore.class) {
            next = new HashMap<>(toggles);
        }
        next.put(name, new Entry(allow, params == null
                ? Collections.<String, Object>emptyMap() : new HashMap<>(params)));
        apply(next);
    }

    /**
     * Turns every toggle back off (listeners hear the change and stay registered, as the objects
     * that added them live on) and forgets the context, request handler and last request params.
     */
    public static void reset() {
        synchronized (ApolloStore.class) {
            context = null;
            requestHandler = null;
            lastRequestParams = null;
        }
        apply(new HashMap<String, Entry>());
    }

    private static void reload() {
        File file;
        synchronized (ApolloStore.class) {
            if (context == null) {
                return;
            }
            file = new File(context.getFilesDir(), SETTINGS_FILE);
        }
        Map<String, Entry> next = new HashMap<>();
        if (file.exists()) {
            try {
                JSONObject root = new JSONObject(read(file));
                for (Iterator<String> it = root.keys(); it.hasNext(); ) {
                    String name = it.next();
                    JSONObject t = root.getJSONObject(name);
                    Map<String, Object> params = new HashMap<>();
                    JSONObject p = t.optJSONObject("params");
                    if (p != null) {
                        for (Iterator<String> k = p.keys(); k.hasNext(); ) {
                            String key = k.next();
                            params.put(key, p.get(key));
                        }
                    }
                    next.put(name, new Entry(t.optBoolean("allow", false), params));
                }
            } catch (IOException | JSONException e) {
                Log.e(TAG, "cannot read " + file, e);
                return;
            }
        }
        apply(next);
    }

    private static void apply(Map<String, Entry> next) {
        List<Toggle> changed = new ArrayList<>();
        List<List<Listener>> toCall = new ArrayList<>();
        synchronized (ApolloStore.class) {
            java.util.Set<String> names = new java.util.HashSet<>(toggles.keySet());
            names.addAll(next.keySet());
            for (String name : names) {
                Entry before = toggles.containsKey(name) ? toggles.get(name) : OFF;
                Entry after = next.containsKey(name) ? next.get(name) : OFF;
                if (!before.same(after) && listeners.containsKey(name)) {
                    changed.add(new Toggle(name, after.allow, after.params));
                    toCall.add(new ArrayList<>(listeners.get(name)));
                }
            }
            toggles.clear();
            toggles.putAll(next);
        }
        for (int i = 0; i < changed.size(); i++) {
            Log.d(TAG, "toggle changed: " + changed.get(i).getName() + " allow=" + changed.get(i).allow());
            for (Listener l : toCall.get(i)) {
                l.onToggleChanged(changed.get(i));
            }
        }
    }

    private static String read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[(int) file.length()];
            int n = 0;
            while (n < buf.length) {
                int r = in.read(buf, n, buf.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(buf, 0, n, StandardCharsets.UTF_8);
        }
    }

    /**
     * A param in the type of the caller's default: numbers are converted to the default's number
     * type, text numbers are parsed, anything else of another type gives the default.
     */
    @SuppressWarnings("unchecked")
    static <T> T param(Map<String, Object> params, String key, T def) {
        Object v = params.get(key);
        if (v == null || v == JSONObject.NULL) {
            return def;
        }
        if (def == null || def.getClass().isInstance(v)) {
            return (T) v;
        }
        if (def instanceof String) {
            return (T) String.valueOf(v);
        }
        try {
            Number n = v instanceof Number ? (Number) v
                    : v instanceof String ? Double.valueOf((String) v) : null;
            if (n != null) {
                if (def instanceof Integer) return (T) Integer.valueOf(n.intValue());
                if (def instanceof Long) return (T) Long.valueOf(n.longValue());
                if (def instanceof Float) return (T) Float.valueOf(n.floatValue());
                if (def instanceof Double) return (T) Double.valueOf(n.doubleValue());
            }
            if (def instanceof Boolean && v instanceof String) {
                return (T) Boolean.valueOf((String) v);
            }
        } catch (NumberFormatException e) {
            return def;
        }
        return def;
    }
}
