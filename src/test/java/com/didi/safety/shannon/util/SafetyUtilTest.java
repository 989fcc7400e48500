/*
 * Feeds JPEG bytes through ImageCompressor.saveCompressedImage and decodes the saved file to check
 * its size and rotation. It also checks that EventReporter posts an event id to HttpTracker's
 * static recorder. Native graphics mode gives real bitmap encoding and decoding, and each output
 * goes to a fresh file in a temporary folder.
 */
package com.didi.safety.shannon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.didi.safety.god.http.HttpTracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Safety image compression and event report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SafetyUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Encodes a blank bitmap of the given size as JPEG at quality 90.
     */
    private static byte[] jpeg(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static Bitmap read(File f) throws Exception {
        byte[] b = Files.readAllBytes(f.toPath());
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    @Test
    public void compressesScalesAndRotates() throws Exception {
        // A 1920 by 1080 image is expected to be saved at 1080 by 720 when there is no rotation.
        byte[] big = jpeg(1920, 1080);
        File f = ImageCompressor.saveCompressedImage(RuntimeEnvironment.getApplication(), big, 0, tmp.newFile());
        Bitmap b = read(f);
        assertEquals(1080, b.getWidth());
        assertEquals(720, b.getHeight());

        f = ImageCompressor.saveCompressedImage(RuntimeEnvironment.getApplication(), big, 90, tmp.newFile());
        b = read(f);
        assertEquals(720, b.getWidth());
        // A rotation of 90 is expected to swap the output to 720 by 1080.
        assertEquals(1080, b.getHeight());

        // Bytes that are no image: no file is returned.
        assertNull(ImageCompressor.saveCompressedImage(RuntimeEnvironment.getApplication(), new byte[]{1, 2, 3}, 0, tmp.newFile()));
    }

    @Test
    public void sendsEventId() {
        // The recorder is static, so it is cleared before the event is read back at index 0.
        HttpTracker.clear();
        EventReporter.sendEvent(EventReporter.EVENT_CODE_101001);
        // The event code is expected under the key eventid as the text 101001.
        assertEquals("101001", HttpTracker.getRecorded().get(0).get("eventid"));
    }
}
