/*
 * Checks GzipUtils round trips. Compressed output starts with the gzip header bytes, decompress
 * restores the input, and null maps to null on both sides. Input that is not gzip makes decompress
 * throw IOException.
 */
package com.didiglobal.rabbit.trans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class GzipUtilsTest {

    @Test
    public void compressThenDecompressGivesTheInputBack() throws IOException {
        byte[] packed = GzipUtils.compress("hello".getBytes(StandardCharsets.UTF_8));
        assertEquals((byte) 0x1f, packed[0]);
        assertEquals((byte) 0x8b, packed[1]);
        assertEquals("hello", new String(GzipUtils.decompress(packed), StandardCharsets.UTF_8));
        // Even empty input yields a full stream, because the gzip header and trailer are written
        // whatever the content.
        assertTrue(GzipUtils.compress(new byte[0]).length >= 20);
        assertArrayEquals(new byte[0], GzipUtils.decompress(GzipUtils.compress(new byte[0])));
        assertNull(GzipUtils.compress(null));
        assertNull(GzipUtils.decompress(null));
    }

    @Test(expected = IOException.class)
    public void decompressOfDataThatIsNotGzipThrows() throws IOException {
        GzipUtils.decompress("abc".getBytes(StandardCharsets.UTF_8));
    }
}
