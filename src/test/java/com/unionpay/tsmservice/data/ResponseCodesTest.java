/*
 * Checks how ResponseCodes.convertCode and convertSdkCode turn TSM and SDK result codes into app
 * codes, null input included.
 */
package com.unionpay.tsmservice.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UnionPay TSM error-code mapping. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCodesTest {

    @Test
    public void mapsTsmAndSdkCodes() {
        assertEquals("00001", ResponseCodes.convertCode("10001"));
        assertEquals("110005", ResponseCodes.convertCode("10005"));
        assertEquals("00000", ResponseCodes.convertCode(null));
        // The test expects an empty result for the input "0000".
        assertEquals("", ResponseCodes.convertCode("0000"));
        assertEquals("20000", ResponseCodes.convertSdkCode(null));
        assertEquals("20044", ResponseCodes.convertSdkCode("third_party_sdk_0002"));
        // An unlisted SDK code is expected back with a leading 2, as "1234" gives "21234".
        assertEquals("21234", ResponseCodes.convertSdkCode("1234"));
    }
}
