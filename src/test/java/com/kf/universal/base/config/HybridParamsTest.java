package com.kf.universal.base.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.kf.universal.base.cache.InstanceCache;
import com.kf.universal.base.config.spi.ParamsProvider;
import com.kf.universal.base.utils.ParamUtils;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** KF hybrid-params registration: what is registered is what the pay requests send. */
@RunWith(RobolectricTestRunner.class)
public class HybridParamsTest {

    @Test
    public void registeredProviderFeedsThePublicParams() {
        Context ctx = RuntimeEnvironment.getApplication();
        HybridParams params = HybridParams.getInstance();
        // There is one shared instance until it is removed from the InstanceCache below.
        assertSame(params, HybridParams.getInstance());

        params.register(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> m = new HashMap<>();
                m.put("a", 1);
                return m;
            }

            @Override
            public String getToken(Context context) {
                return "t";
            }
        });
        // A second register of the map-supplier kind adds to the first provider rather than
        // replacing it; both feed the params below.
        params.register(() -> {
            HashMap<String, String> m = new HashMap<>();
            m.put("city", "7");
            return m;
        });
        HashMap<String, Object> pub = ParamUtils.getPublicParams(ctx);
        assertEquals("t", pub.get("token"));
        assertEquals(1, pub.get("a"));
        assertEquals("7", pub.get("city"));

        // No provider: the wrapper still sends an empty token.
        params.register((ParamsProvider) null);
        assertEquals("", ParamUtils.getParam(ctx, "token"));

        // Removing the cached instance makes the next getInstance build a new object.
        InstanceCache.remove(HybridParams.class);
        assertNotSame(params, HybridParams.getInstance());
    }
}
