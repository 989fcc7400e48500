/*
 * One shared OkHttpClient and one Gson serve every proxy and call. The proxy's handler answers
 * Object's methods itself and sends every other call to call. call gathers form fields, the
 * callback, its result type and its thread from the arguments, enqueues the request and returns
 * the Call before any answer. Answers pass through deliver, which drops them when no callback
 * argument was given and otherwise runs them inline or posts them to the main looper.
 */
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.net.rpc.http.hundredsixtysevenlaxvpu;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredsixtysevencfagil;
import com.didichuxing.foundation.rpc.annotation.hundredsixtysevenekaeu;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The RPC client. {@code hundredsixtysevenwraauan(Class, String)} gives a proxy of a service
 * interface: each call is POSTed to the base url joined with the method's path annotation, its
 * {@code Map} arguments as form fields (values that are no plain text, such as nested maps, as
 * JSON); the body is parsed with Gson into the callback's type argument and handed to
 * {@code onSuccess}; a transport failure, an HTTP error status or an unparsable body goes to
 * {@code onFailure}. The callback runs on the thread its parameter annotation names (main by
 * default). The proxy method returns the call.
 */
public class hundredsixtysevenopsagkcwq {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final Context context;

    public hundredsixtysevenopsagkcwq(Context context) {
        this.context = context;
    }

    /** The client of a scheme: "http" and "https" have one, others none (null). */
    public Object hundredsixtysevenwraauan(String scheme) {
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new hundredsixtysevenlaxvpu();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends hundredsixtysevenuvtzv> T hundredsixtysevenwraauan(Class<T> service, String baseUrl) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    // Methods declared by Object never reach the network: equals is identity,
                    // hashCode is the identity hash, and the rest, which for a proxy means
                    // toString, names the service and base url.
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return service.getName() + "@" + baseUrl;
                        }
                    }
                    return call(method, baseUrl, args);
                });
    }

    private static Call call(Method method, String baseUrl, Object[] args) {
        // A method without the path annotation posts to the base url itself.
        hundredsixtysevencfagil path = method.getAnnotation(hundredsixtysevencfagil.class);
        String url = join(baseUrl, path == null ? null : path.hundredsixtysevenwraauan());
        FormBody.Builder form = new FormBody.Builder();
        hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<Object> callback = null;
        Type resultType = Object.class;
        ThreadType threadType = ThreadType.MAIN;
        Type[] paramTypes = method.getGenericParameterTypes();
        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        // A proxy passes a null args array for methods without parameters, which gives an empty
        // form and no callback. Arguments that are neither a Map nor a callback are ignored.
        for (int i = 0; args != null && i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                    // Several Map arguments merge into one form, and repeated keys stay as
                    // repeated fields.
                    form.add(String.valueOf(entry.getKey()), valueOf(entry.getValue()));
                }
            } else if (arg instanceof hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2) {
                callback = (hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<Object>) arg;
                // The result type is the parameter's first type argument. A raw parameter keeps
                // Object, so Gson then yields maps, lists and primitives.
                if (paramTypes[i] instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) paramTypes[i]).getActualTypeArguments()[0];
                }
                for (Annotation annotation : paramAnnotations[i]) {
                    if (annotation instanceof hundredsixtysevenekaeu) {
                        threadType = ((hundredsixtysevenekaeu) annotation).hundredsixtysevenwraauan();
                    }
                }
            }
        }
        Call call = CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build());
        hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<Object> cb = callback;
        Type type = resultType;
        ThreadType thread = threadType;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call reports nothing, so cancelling the returned Call silences the
                // callback for transport failures.
                if (!call.isCanceled()) {
                    deliver(thread, () -> cb.onFailure(e), cb);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path, including the error-status return. A status
                // outside 2xx reaches onFailure as an IOException carrying the code and message,
                // without reading the body.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                        deliver(thread, () -> cb.onFailure(e), cb);
                        return;
                    }
                    // A missing body counts as empty text. String result types get the raw text,
                    // while Gson returns null for empty text, so onSuccess can receive null.
                    String text = body == null ? "" : body.string();
                    Object value = type == String.class ? text : GSON.fromJson(text, type);
                    deliver(thread, () -> cb.onSuccess(value), cb);
                } catch (IOException e) {
                    deliver(thread, () -> cb.onFailure(e), cb);
                } catch (RuntimeException e) {
                    IOException failure = new IOException(e);
                    deliver(thread, () -> cb.onFailure(failure), cb);
                }
            }
        });
        return call;
    }

    private static void deliver(ThreadType threadType, Runnable runnable, Object callback) {
        if (callback == null) {
            return;
        }
        // WORKER runs the callback on the OkHttp thread that finished the call. MAIN posts it to
        // the main looper, so results arrive only after call has returned.
        if (threadType == ThreadType.WORKER) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static String valueOf(Object value) {
        // A null value becomes an empty field rather than the text null.
        if (value == null) {
            return "";
        }
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return GSON.toJson(value);
    }

    private static String join(String base, String path) {
        if (path == null || path.isEmpty()) {
            return base;
        }
        // Exactly one slash joins the parts: base "a/" with path "/b" drops one, and base "a" with
        // path "b" adds one, giving "a/b" both times.
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }
}
