/*
 * Exercises ReaderConfig's static helpers: the result-ok check, the retry count and the hashed
 * serial. The fields are static and set directly, so each step depends on the values the step
 * before left behind.
 */
package com.veltefen.idocr.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderConfigTest {

    @Test
    public void readerConfigHelpers() {
        ReaderConfig.resultCode = 0;
        assertTrue(ReaderConfig.isResultOk());
        ReaderConfig.resultCode = -13010;
        assertTrue(ReaderConfig.isResultOk());
        ReaderConfig.resultCode = -1;
        assertFalse(ReaderConfig.isResultOk());

        // A zero retry count is expected to fall back to 8, and with useFixedRetry true, 8 comes
        // back even though 18 is set.
        ReaderConfig.retryCount = 0;
        assertEquals(8, ReaderConfig.getRetryCount());
        ReaderConfig.retryCount = 18;
        assertEquals(18, ReaderConfig.getRetryCount());
        ReaderConfig.useFixedRetry = true;
        assertEquals(8, ReaderConfig.getRetryCount());

        ReaderConfig.appContext = null;
        ReaderConfig.cachedSn = null;
        assertEquals("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF", ReaderConfig.getHashedSn());
        ReaderConfig.cachedSn = "abc";
        assertEquals("900150983CD24FB0D6963F7D28E17F72", ReaderConfig.getHashedSn());
    }
}
