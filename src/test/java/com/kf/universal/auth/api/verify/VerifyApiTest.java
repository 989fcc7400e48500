/*
 * Runs VerifyApiImpl against a local MockWebServer, whose URL setUp sets as the request server.
 * For each call the test queues one canned reply, then takes the recorded request to check its
 * path and form body, and waits on a Result for the callback. The token and public params come
 * from the ParamsProvider registered with HybridParams, so registration must come before the
 * calls.
 */
package com.kf.universal.auth.api.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.foundation.rpc.hundredsixtysevenuvtzv;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.base.config.HybridParams;
import com.kf.universal.base.config.spi.ParamsProvider;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** KF pay verify API against a local server. */
@RunWith(RobolectricTestRunner.class)
public class VerifyApiTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server; setUp starts it
     * and tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    /** Records the one reply of a call. */
    static class Result<T> implements hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<T> {
        /**
         * Holds either the success value or the IOException; null means no reply has arrived yet.
         */
        Object value;

        @Override
        public void onSuccess(T t) {
            value = t;
        }

        @Override
        public void onFailure(IOException e) {
            value = e;
        }

        Object await() throws InterruptedException {
            // Polls at most 500 times, 10 ms apart, which is about five seconds. Each round idles
            // the main looper so that callbacks posted there run. A null return after that means
            // no reply came.
            for (int i = 0; i < 500 && value == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            return value;
        }
    }

    @Before
    public void setUp() throws IOException {
        server.start();
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void checkIdentitySendsRegisteredTokenAndFailureReachesCallback() throws Exception {
        HybridParams.getInstance().register(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                return null;
            }

            @Override
            public String getToken(Context context) {
                return "tok9";
            }
        });
        VerifyApi api = new VerifyApiImpl(RuntimeEnvironment.getApplication());

        // The body {} still parses, so the identity check ends in onSuccess with an IdentityBean.
        server.enqueue(new MockResponse().setBody("{}"));
        Result<IdentityBean> check = new Result<>();
        api.checkIdentity(1, 7, check);
        // takeRequest blocks until the call reaches the server, so the body checks run only after
        // the request has been sent.
        RecordedRequest req = server.takeRequest();
        assertEquals("/web_wallet/passenger/pay/v2/channel/identity/verify", req.getPath());
        String body = req.getBody().readUtf8();
        assertTrue(body, body.contains("token=tok9"));
        assertTrue(body, body.contains("channel_id=1"));
        assertTrue(body, body.contains("unifiedProductId=7"));
        assertTrue(check.await() instanceof IdentityBean);

        // A 500 status must reach the callback as onFailure with an IOException, not as a parsed
        // bean.
        server.enqueue(new MockResponse().setResponseCode(500));
        Result<UnionIdBean> union = new Result<>();
        api.fetchUnionId("wx", "c1", union);
        req = server.takeRequest();
        assertEquals("/webapp/platform/oauth2/code2UnionId", req.getPath());
        body = req.getBody().readUtf8();
        // The source value is fixed by the API, while app id and code come from the arguments.
        assertTrue(body, body.contains("source=weixin_mini") && body.contains("app_id=wx") && body.contains("code=c1"));
        assertNotNull(union.await());
        assertTrue(union.value instanceof IOException);

        server.enqueue(new MockResponse().setBody("{}"));
        api.listChannels("src", "tok", 7, true, 100, new Result<VerifyBean>());
        req = server.takeRequest();
        assertEquals("/web_wallet/passenger/pay/v2/channel/list", req.getPath());
        body = req.getBody().readUtf8();
        assertTrue(body, body.contains("appSource=src") && body.contains("businessChannelList=true") && body.contains("price=100"));

        server.enqueue(new MockResponse().setBody("{}"));
        api.verifyIdentity(1, "tok", 7, 2, "c", new Result<IdentityBean>());
        body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("op_type=2") && body.contains("auth_code=c") && body.contains("publicParam"));
    }
}
