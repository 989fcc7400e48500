/*
 * Checks the security tracker's config and crypto helpers. TrackConfig reads its switches from the
 * ApolloStore toggle named by configLimitMapKey, so its values change as soon as that toggle's
 * params are set. tearDown resets ApolloStore so these values do not leak into other tests.
 * CipherUtils logs decrypt failures only while the log switch is on. GatewayConfig.configure keeps
 * the stored URL and headers when the environment gives none.
 */
package com.didichuxing.tracklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.ApolloStore;
import com.didichuxing.tracklib.hundredsixtysevenwgliqqcmu.CipherUtils;
import com.didichuxing.tracklib.hundredsixtysevenwgliqqcmu.TrackConfig;
import com.didichuxing.tracklib.hundredsixtysevenwraauan.Constants;
import com.didichuxing.tracklib.hundredsixtysevenwraauan.GatewayConfig;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Security-tracker base: remote switches, gateway settings, md5 and AES decrypt. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTrackerBaseTest {

    @After
    public void tearDown() {
        ApolloStore.reset();
    }

    @Test
    public void remoteSwitchesAndCipher() throws Exception {
        // Before any toggle is set, the switches fall back to defaults: logging off and a common
        // omega value of 0.05.
        assertFalse(TrackConfig.isLogEnabled());
        assertEquals(0.05f, TrackConfig.getCommonOmega(), 0f);
        // Logging is gated by the remote switch: a failing decrypt logs nothing while it is off.
        assertNull(CipherUtils.decrypt(new byte[1], "short", "fedcba9876543210"));
        assertTrue(ShadowLog.getLogsForTag("CipherUtils").isEmpty());

        Map<String, Object> params = new HashMap<>();
        // Logging is turned on by 1, but a 2 for the network cache still reads as off, so a switch
        // is not simply any non-zero value.
        params.put(Constants.FeatureFlags.logSwitch, 1);
        params.put(Constants.FeatureFlags.networkCacheKey, 2);
        params.put(Constants.FeatureFlags.heartBeatOmegaKey, 0.5f);
        ApolloStore.set(Constants.FeatureFlags.configLimitMapKey, true, params);
        assertTrue(TrackConfig.isLogEnabled());
        assertFalse(TrackConfig.isNetworkCacheEnabled());
        assertEquals(0.5f, TrackConfig.getHeartBeatOmega(), 0f);

        assertEquals("900150983cd24fb0d6963f7d28e17f72", CipherUtils.md5("abc"));
        assertNull(CipherUtils.md5(""));
        // The ciphertext is made with the JDK's AES/CFB/NoPadding under the same key and IV, so a
        // correct decrypt must return exactly the five input bytes.
        Cipher c = Cipher.getInstance("AES/CFB/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("fedcba9876543210".getBytes(StandardCharsets.UTF_8)));
        byte[] enc = c.doFinal("hello".getBytes(StandardCharsets.UTF_8));
        assertEquals("hello", new String(CipherUtils.decrypt(enc, "0123456789abcdef", "fedcba9876543210"), StandardCharsets.UTF_8));
        // A key of the wrong length fails inside the cipher: null, with the error logged (log switch on).
        assertNull(CipherUtils.decrypt(enc, "short", "fedcba9876543210"));
        assertEquals(1, ShadowLog.getLogsForTag("CipherUtils").size());
    }

    @Test
    public void gatewayKeepsUrlAndHeadersWhenEnvGivesNone() {
        // An empty URL from the environment leaves the default gateway URL in place, while the
        // non-null headers are stored.
        GatewayConfig.configure(env("", Collections.singletonMap("h", "v")));
        assertEquals(GatewayConfig.DEFAULT_GATEWAY_URL, GatewayConfig.getGatewayUrl());
        assertEquals("v", GatewayConfig.getKopHeaders().get("h"));
        // Null headers used to throw NullPointerException; they now keep the stored ones.
        GatewayConfig.configure(env(GatewayConfig.KOP_GATEWAY_URL, null));
        assertEquals(GatewayConfig.KOP_GATEWAY_URL, GatewayConfig.getGatewayUrl());
        assertEquals("v", GatewayConfig.getKopHeaders().get("h"));
    }

    /**
     * Builds an environment context that returns the given URL and headers as they are, including
     * empty or null values.
     */
    private static IEnvContext env(final String url, final Map<String, String> headers) {
        return new IEnvContext() {
            @Override
            public String getUrlKop() {
                return url;
            }

            @Override
            public Map<String, String> getKopHeaders() {
                return headers;
            }
        };
    }
}
