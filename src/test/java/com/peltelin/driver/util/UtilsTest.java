/*
 * Exercises small helpers. Base64Utils is checked for round trips, padding, line wrapping and
 * rejection of non-Base64 characters. NumberValueUtils is checked for addition and decimal
 * formatting, UrlBuilder for query building, and RequestParams for one constant.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** Base64Utils, NumberValueUtils, UrlBuilder and RequestParams. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void base64RoundTripsAndRejectsForeignChars() {
        // Mixes ASCII with multi-byte UTF-8 so that the round trip covers bytes above 0x7F.
        byte[] data = "driver 司机".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(data, Base64Utils.decode(Base64Utils.encode(data)));
        // Two bytes encode to three Base64 characters plus one '=' pad; trim drops any line break
        // the encoder appends.
        assertEquals("YWI=", Base64Utils.encode("ab".getBytes(StandardCharsets.UTF_8)).trim());
        // Past 57 bytes the output wraps after 19 quartets.
        byte[] wrapped = new byte[60];
        for (int i = 0; i < wrapped.length; i++) wrapped[i] = (byte) i;
        assertArrayEquals(wrapped, Base64Utils.decode(Base64Utils.encode(wrapped)));
        // Characters outside Latin-1 are not Base64: rejected, not an index error.
        assertNull(Base64Utils.decode("YW司="));
        // ÿ lies inside Latin-1 but is not a Base64 letter, so it must also yield null.
        assertNull(Base64Utils.decode("YWÿ="));
    }

    @Test
    public void numbersAndUrls() {
        // A delta of 0 demands exactly 0.3, which plain double addition misses, since 0.1 + 0.2
        // gives 0.30000000000000004.
        assertEquals(0.3, NumberValueUtils.add(0.1, 0.2), 0);
        assertEquals("3.00", NumberValueUtils.keepDecimals("3", 2));
        assertEquals("3.14", NumberValueUtils.keepDecimals("3.14159", 2));
        assertEquals("2", NumberValueUtils.trimTrailingZeros("2.000"));
        assertEquals("100", NumberValueUtils.trimTrailingZeros("100"));
        // With the third argument true, the space in x's value comes out as %20; z, with an empty
        // value, is left out of the URL.
        assertEquals("a?x=1%202&y=2", new UrlBuilder("a").appendParam("x", "1 2", true)
                .appendParam("y", "2").appendParam("z", "").getUrl());
        // A null base yields only the query, with no leading '?'.
        assertEquals("x=1", new UrlBuilder(null).appendParam("x", "1").getUrl());
        assertEquals("api_url", RequestParams.API_URL);
    }
}
