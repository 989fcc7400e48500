package com.didi.sdk.business.api.push.model;

import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcDiPushListener;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A unified (DMC) push message handed to a {@link DmcDiPushListener}: its id and its body, a JSON
 * text. {@link #getData()} reads the body as the listener's own type argument {@code T} (Gson), so a
 * {@code DmcDiPushListener<SecurityCallEntity>} gets a SecurityCallEntity; it is null when the body is
 * empty or is not of that shape.
 */
public class DmcMsg<T> {

    private static final Gson GSON = new Gson();

    private final int id;
    private final String json;
    private final Type dataType;
    /**
     * Makes getData parse only once, even when the result is null.
     */
    private boolean parsed;
    private T data;

    protected DmcMsg(int id, String json, DmcDiPushListener<T> listener) {
        this.id = id;
        this.json = json;
        // The listener must not be null. Its class is inspected here, once per message.
        this.dataType = dataTypeOf(listener.getClass());
    }

    public int getId() {
        return id;
    }

    /** The body as sent. */
    public String getJson() {
        return json;
    }

    @SuppressWarnings("unchecked")
    public synchronized T getData() {
        if (!parsed) {
            parsed = true;
            if (json != null && !json.isEmpty()) {
                // A String listener gets the body as it is, without Gson.
                if (dataType == String.class) {
                    data = (T) json;
                } else if (dataType != null) {
                    data = GSON.fromJson(json, dataType);
                }
            }
        }
        return data;
    }

    /** The {@code T} of the first {@code DmcDiPushListener<T>} the class or its supertypes declare. */
    private static Type dataTypeOf(Class<?> c) {
        // Walks the superclass chain but only reads interfaces declared directly. A sub-interface
        // of DmcDiPushListener, or a lambda, yields null.
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Type t : k.getGenericInterfaces()) {
                if (t instanceof ParameterizedType
                        && ((ParameterizedType) t).getRawType() == DmcDiPushListener.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // A type variable or wildcard yields null. For example, class Foo<T>
                    // implements DmcDiPushListener<T> gets no data.
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
                }
            }
        }
        return null;
    }

    /**
     * A message that came as JSON, {@code {"id": <id>, "payload": <body>}}, the form of the hh push
     * channel.
     */
    public static class Callback<T> extends DmcMsg<T> {

        public Callback(JSONObject json, DmcDiPushListener<T> listener) {
            // optInt gives 0 when "id" is missing or is not a number.
            super(json.optInt("id"), bodyOf(json), listener);
        }

        private static String bodyOf(JSONObject json) {
            Object body = json.opt("payload");
            // A JSON object payload becomes its JSON text. A JSON null, or no payload, becomes
            // null.
            return body == null || body == JSONObject.NULL ? null : body.toString();
        }
    }
}
