// Stand-in for the map SDK's (hawaii) raw HTTP helper; the map SDK is outside. Requests go through okhttp.
package com.didi.hawaii.net;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** An answer's body bytes. */
    public static class NetResponse {
        public byte[] bytResponse;
    }

    /** POSTs the bytes; returns the answer, or null when the server does not answer with success. */
    public static NetResponse doPost(String url, byte[] body) throws Exception {
        RequestBody requestBody = RequestBody.create(body == null ? new byte[0] : body,
                MediaType.parse("application/octet-stream"));
        return execute(new Request.Builder().url(url).post(requestBody).build());
    }

    /** GETs the url; returns the answer, or null when the server does not answer with success. */
    public static NetResponse doGet(String url) throws Exception {
        return execute(new Request.Builder().url(url).get().build());
    }

    private static NetResponse execute(Request request) throws Exception {
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            NetResponse netResponse = new NetResponse();
            netResponse.bytResponse = response.body().bytes();
            return netResponse;
        }
    }
}
