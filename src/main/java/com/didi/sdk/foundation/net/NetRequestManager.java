/*
 * Turns each NetRequest into an OkHttp call and routes its outcome to one NetRequestCallback. send
 * reads the init config once and merges the url, params and headers. It then stores the Call in
 * calls under a new numeric string id and enqueues it. OkHttp's callback drops that entry and
 * passes the response to handleResponse, which returns raw bytes, raw text or a Gson object,
 * chosen by the callback's resolved type argument. cancel removes and cancels by the same id, and
 * every callback call goes through deliver or deliverError and then post.
 */
package com.didi.sdk.foundation.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy;
import com.didi.sdk.foundation.net.core.initconfig.INetResponseInterceptor;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The net core. A request's url is its base url (or the init's default base api url) joined with
 * its path; the init's common params and headers are added, then the privacy strategy removes and
 * adds params and headers for that url. GET sends the params in the query, POST as a form,
 * POST_JSON as a JSON object. The body is parsed with Gson into the callback's type argument
 * ({@code String} and {@code byte[]} get it raw); a body whose errno is not 0 goes to
 * {@code onReceiveError}, and an errno the init calls an invalid ticket also logs the driver out.
 * Callbacks run on the main looper for {@link ThreadType#MAIN}, on the network thread for WORKER.
 */
public class NetRequestManager {

    private static final String TAG = "NetRequestManager";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.get("application/octet-stream");

    private static final NetRequestManager INSTANCE = new NetRequestManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * The first send gets id "1", the next "2", and so on.
     */
    private final AtomicLong nextId = new AtomicLong();
    /**
     * Calls in flight by id, from just before enqueue until OkHttp answers or cancel takes them
     * out; it is concurrent because OkHttp's threads and the caller's thread both change it.
     */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    /**
     * send and handleResponse each copy it to a local first, so each step sees one config even if
     * init runs meanwhile.
     */
    private volatile NetInitCallBack initCallBack;
    private volatile Handler mainHandler;

    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    public void init(NetInitCallBack callBack) {
        this.initCallBack = callBack;
    }

    /**
     * Sends the request; returns its tag (the id given to the callback), for {@link #cancel}.
     */
    public <T> Object send(NetRequest request, NetRequestCallback<T> callback) {
        NetInitCallBack config = initCallBack;
        String base = request.getBaseUrl();
        // With no config and no base url, the url is left without a host and fails to parse below.
        if (TextUtils.isEmpty(base) && config != null) {
            base = config.getDefaultBaseApiUrl();
        }
        String url = joinUrl(base, request.getPath());

        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, Object> headers = new LinkedHashMap<>();
        if (config != null) {
            putAll(params, config.getCommonParams(new NetParam(true), url));
            putAll(headers, config.getCommonHeaders(url));
        }
        // Both maps keep insertion order, so a request param with a common param's key replaces
        // its value but keeps its earlier place.
        params.putAll(request.getParams());
        INetPrivacyParamStrategy privacy = config == null ? null : config.getNetPrivacyParamStrategy();
        if (privacy != null) {
            // Removal runs before the additions, so an added key survives even if a removal rule
            // matches it; headers follow the same order.
            if (privacy.hasPrivacyParamConfig(url)) {
                removeKeys(params, key -> privacy.shouldRemovePrivacyParam(key, url));
                putAll(params, privacy.getAddPrivacyParam(url));
            }
            if (privacy.hasPrivacyHeaderConfig(url)) {
                removeKeys(headers, key -> privacy.shouldRemovePrivacyHeader(key, url));
                putAll(headers, privacy.getAddHeaderParam(url));
            }
        }

        String id = String.valueOf(nextId.incrementAndGet());
        // Null for a null callback or an unresolvable type argument, which makes the body be
        // delivered as text.
        Type type = callback == null ? null : callbackType(callback.getClass());
        ThreadType threadType = request.getThreadType();
        Request httpRequest;
        try {
            httpRequest = buildRequest(url, request.getRequestType(), params, headers, request.getBody());
        } catch (IllegalArgumentException e) {
            deliverError(callback, id, threadType, new BaseNetResponse(-1, e.getMessage()));
            return id;
        }
        boolean print = shouldPrint(config, url);
        if (print) {
            Log.d(TAG, "request " + id + " " + httpRequest.method() + " " + httpRequest.url());
        }
        Call call = client.newCall(httpRequest);
        // Stored before enqueue, since a fast response on OkHttp's thread must find the entry to
        // remove it.
        calls.put(id, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                calls.remove(id);
                // A cancelled call also ends here with an IOException; it is skipped so that
                // cancel silences the callback.
                if (!call.isCanceled()) {
                    deliverError(callback, id, threadType, new BaseNetResponse(-1, e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                calls.remove(id);
                handleResponse(call, response, id, type, threadType, callback, print);
            }
        });
        return id;
    }

    /** Cancels the request with this tag; its callback is then not called. */
    public void cancel(Object tag) {
        Call call = tag == null ? null : calls.remove(String.valueOf(tag));
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Checks run in this order: cancelled, no response from the interceptor, HTTP status, then the
     * callback type. byte[] gets the bytes unlogged, String or an unresolved type gets the text,
     * and any other type is parsed with Gson and its errno checked.
     */
    @SuppressWarnings("unchecked")
    private <T> void handleResponse(Call call, Response response, String id, Type type, ThreadType threadType,
                                    NetRequestCallback<T> callback, boolean print) {
        NetInitCallBack config = initCallBack;
        INetResponseInterceptor interceptor = config == null ? null : config.getResponseInterceptor();
        // The interceptor may return a new Response or null; finally closes the original and any
        // replacement.
        Response result = interceptor == null ? response : interceptor.interceptNewResponse(call, response);
        try {
            // Checked again because cancel may land after OkHttp delivered the response.
            if (call.isCanceled()) {
                return;
            }
            if (result == null) {
                deliverError(callback, id, threadType, new BaseNetResponse(-1, "no response"));
                return;
            }
            if (!result.isSuccessful()) {
                // errno is the HTTP status, for example 404 with its status message.
                deliverError(callback, id, threadType, new BaseNetResponse(result.code(), result.message()));
                return;
            }
            ResponseBody body = result.body();
            // A missing body counts as empty, so a String callback then gets "".
            byte[] bytes = body == null ? new byte[0] : body.bytes();
            if (type == byte[].class) {
                deliver(callback, id, threadType, (T) bytes);
                return;
            }
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (print) {
                Log.d(TAG, "response " + id + " " + text);
            }
            if (type == null || type == String.class) {
                // Text counts as success even with a non-zero errno; only the ticket check runs,
                // so {"errno":5} reaches onReceiveResponse and also logs out if the init treats 5
                // as an invalid ticket.
                checkTicket(config, parseEnvelope(text));
                deliver(callback, id, threadType, (T) text);
                return;
            }
            T value = gson.fromJson(text, type);
            // A BaseNetResponse type supplies its own errno; for any other type, errno and errmsg
            // are read from the text.
            BaseNetResponse envelope = value instanceof BaseNetResponse ? (BaseNetResponse) value : parseEnvelope(text);
            // A body that is not a JSON object, such as an array, has no envelope and counts as
            // success.
            if (envelope != null && envelope.errno != 0) {
                checkTicket(config, envelope);
                deliverError(callback, id, threadType, envelope);
                return;
            }
            deliver(callback, id, threadType, value);
        } catch (IOException | RuntimeException e) {
            deliverError(callback, id, threadType, new BaseNetResponse(-1, e.getMessage()));
        } finally {
            response.close();
            if (result != null && result != response) {
                result.close();
            }
        }
    }

    /**
     * logout is posted to the main looper whatever thread the request asked for.
     */
    private void checkTicket(NetInitCallBack config, BaseNetResponse envelope) {
        if (config != null && envelope != null && envelope.errno != 0 && config.isInvalidTicket(envelope.errno)) {
            String msg = envelope.errmsg;
            post(ThreadType.MAIN, () -> config.logout(msg));
        }
    }

    /** errno and errmsg of a JSON object body; null when the body is no JSON object. */
    private BaseNetResponse parseEnvelope(String text) {
        // Malformed JSON yields null, and so does a non-numeric errno such as {"errno":"x"},
        // because getAsInt throws.
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            BaseNetResponse envelope = new BaseNetResponse();
            if (object.has("errno") && object.get("errno").isJsonPrimitive()) {
                envelope.errno = object.get("errno").getAsInt();
            }
            if (object.has("errmsg") && object.get("errmsg").isJsonPrimitive()) {
                envelope.errmsg = object.get("errmsg").getAsString();
            }
            return envelope;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Request buildRequest(String url, NetRequestType type, Map<String, Object> params,
                                 Map<String, Object> headers, Object body) {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, Object> header : headers.entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                // header() replaces a value set earlier under the same name, ignoring case.
                builder.header(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        if (type == NetRequestType.GET || type == null) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            // A ready body of a GET is its query.
            if (body != null) {
                String query = body instanceof byte[] ? new String((byte[]) body, StandardCharsets.UTF_8) : String.valueOf(body);
                // encodedQuery replaces any query already in the url and takes the text as given;
                // params are appended after it.
                urlBuilder.encodedQuery(query);
            }
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Key and value are percent-encoded, and a null value becomes empty.
                urlBuilder.addQueryParameter(param.getKey(), valueOf(param.getValue()));
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        HttpUrl httpUrl = HttpUrl.get(url);
        RequestBody requestBody;
        // A ready body wins for POST and POST_JSON, and the params are then not sent; a String
        // body on plain POST gets no media type.
        if (body instanceof byte[]) {
            requestBody = RequestBody.create((byte[]) body, OCTET);
        } else if (body != null) {
            requestBody = RequestBody.create(String.valueOf(body), type == NetRequestType.POST_JSON ? JSON : null);
        } else if (type == NetRequestType.POST_JSON) {
            // Gson writes the params as one object, so nested values stay JSON, for example
            // {"a":1,"b":[2]}.
            requestBody = RequestBody.create(gson.toJson(params), JSON);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.add(param.getKey(), valueOf(param.getValue()));
            }
            requestBody = form.build();
        }
        return builder.url(httpUrl).post(requestBody).build();
    }

    /**
     * For example, a list of 1 and 2 gives "[1,2]"; enums use toString.
     */
    private String valueOf(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            return String.valueOf(value);
        }
        return gson.toJson(value);
    }

    private boolean shouldPrint(NetInitCallBack config, String url) {
        if (config == null) {
            return false;
        }
        List<String> paths = config.getTargetApiPathForLogPrinter();
        String path = Uri.parse(url).getPath();
        if (paths == null || path == null) {
            return false;
        }
        for (String target : paths) {
            // This is a substring match, so "/order" matches "/api/order/list"; empty targets are
            // skipped because they would match every path.
            if (!TextUtils.isEmpty(target) && path.contains(target)) {
                return true;
            }
        }
        return false;
    }

    /** Base url plus path with one slash between; a base with no scheme gets https. */
    static String joinUrl(String base, String path) {
        String url = base == null ? "" : base;
        if (!url.isEmpty() && !url.contains("://")) {
            url = "https://" + url;
        }
        if (TextUtils.isEmpty(path)) {
            return url;
        }
        if (url.endsWith("/") && path.startsWith("/")) {
            return url + path.substring(1);
        }
        if (url.endsWith("/") || path.startsWith("/")) {
            return url + path;
        }
        return url + "/" + path;
    }

    private static void putAll(Map<String, Object> target, Map<String, Object> source) {
        if (source != null) {
            target.putAll(source);
        }
    }

    private interface KeyTest {
        boolean test(String key);
    }

    /**
     * Deleting through the iterator avoids a ConcurrentModificationException.
     */
    private static void removeKeys(Map<String, Object> map, KeyTest test) {
        Iterator<String> keys = map.keySet().iterator();
        while (keys.hasNext()) {
            if (test.test(keys.next())) {
                keys.remove();
            }
        }
    }

    /** The type argument the callback's class gives NetRequestCallback, or null if it has none. */
    static Type callbackType(Class<?> callbackClass) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = callbackClass;
        while (current != null) {
            for (Type type : current.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == NetRequestCallback.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    while (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    // A plain new B<Foo>() has no subclass binding X, so it gives null.
                    return arg instanceof TypeVariable ? null : arg;
                }
            }
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                TypeVariable<?>[] vars = ((Class<?>) parameterized.getRawType()).getTypeParameters();
                Type[] args = parameterized.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i];
                    // An argument that is itself a variable bound lower down takes that binding,
                    // so bindings chain through several levels.
                    bound.put(vars[i], bound.containsKey(arg) ? bound.get(arg) : arg);
                }
            }
            current = current.getSuperclass();
        }
        return null;
    }

    private <T> void deliver(NetRequestCallback<T> callback, String id, ThreadType threadType, T value) {
        if (callback != null) {
            post(threadType, () -> callback.onReceiveResponse(id, value));
        }
    }

    private <T> void deliverError(NetRequestCallback<T> callback, String id, ThreadType threadType,
                                  BaseNetResponse response) {
        if (callback != null) {
            post(threadType, () -> callback.onReceiveError(id, response));
        }
    }

    private void post(ThreadType threadType, Runnable runnable) {
        // WORKER runs inline, on OkHttp's thread or, for a build error, the caller's thread; MAIN
        // and null post to the main looper.
        if (threadType == ThreadType.WORKER) {
            runnable.run();
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
