/*
 * Runs byte-level GET and POST calls from HttpUtil against a local MockWebServer. The server
 * answers with queued responses in order, and the test then reads back the recorded requests to
 * check the POST method and its body.
 */
package com.didi.map.hundredsixtysevenwgliqqcmu;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

/** Raw HTTP GET/POST of bytes against a local server. */
public class HttpUtilTest {
    @Test
    public void getAndPostBytes() throws Exception {
        // try-with-resources shuts the server down even when an assertion fails.
        try (MockWebServer server = new MockWebServer()) {
            // Queued responses are served in order: ok to the first GET, posted to the POST, 404
            // to the second GET.
            server.enqueue(new MockResponse().setBody("ok"));
            server.enqueue(new MockResponse().setBody("posted"));
            server.enqueue(new MockResponse().setResponseCode(404));
            server.start();
            String url = server.url("/r").toString();
            assertArrayEquals("ok".getBytes(StandardCharsets.UTF_8), HttpUtil.get(url));
            assertArrayEquals("posted".getBytes(StandardCharsets.UTF_8), HttpUtil.post(url, new byte[] {1, 2}));
            // A 404 is expected to yield null rather than an empty array.
            assertNull(HttpUtil.get(url));
            // The first GET is taken and ignored, so the next recorded request is the POST.
            server.takeRequest();
            RecordedRequest post = server.takeRequest();
            assertEquals("POST", post.getMethod());
            assertArrayEquals(new byte[] {1, 2}, post.getBody().readByteArray());
        }
    }
}
