/*
 * Checks the feedback SDK's static settings and small helpers under Robolectric: default config
 * values, the language provider hook, the cache subdirectory FeedbackDirUtil creates, CommonUtil's
 * size formatting and host whitelist, and JsonUtil2's map serialisation.
 */
package com.didichuxing.afanty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.afanty.common.GlobalConfig;
import com.didichuxing.afanty.common.util.CommonUtil;
import com.didichuxing.afanty.common.util.FeedbackDirUtil;
import com.didichuxing.afanty.common.util.JsonUtil2;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feedback SDK settings and helpers. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void settingsAndHelpers() {
        assertFalse(FeedbackConfig.isEnabled());
        assertEquals("demouser", FeedbackConfig.getOwner());
        FeedbackConfig.setLanguageProvider(() -> GlobalConfig.LANG_EN_US);
        assertEquals("en-US", GlobalConfig.languageProvider.getLanguage());

        // init must come before getDir; it places the directory under the app cache dir and
        // creates it there.
        FeedbackDirUtil.init(RuntimeEnvironment.getApplication());
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback"), FeedbackDirUtil.getDir());
        assertTrue(FeedbackDirUtil.getDir().isDirectory());

        // 1023 stays in bytes with no decimals; above that the value is divided and shown to two
        // places, so 1536 is 1.50KB and 3 * 1024^3 is 3.00GB.
        assertEquals("1023B", CommonUtil.formatSize(1023));
        assertEquals("1.50KB", CommonUtil.formatSize(1536));
        assertEquals("3.00GB", CommonUtil.formatSize(3L * 1024 * 1024 * 1024));

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("a", 1);
        m.put("b", true);
        m.put("c", Arrays.asList(1, "x"));
        // The boolean entry b is absent from the output, while the number and the list appear in
        // insertion order.
        assertEquals("{\"a\":1,\"c\":[1,\"x\"]}", JsonUtil2.toJson(m));
    }

    @Test
    public void whitelistMatchesHostOrSubdomainOnly() {
        assertTrue(CommonUtil.isInWhitelist("https://a.dc.tt/p"));
        assertTrue(CommonUtil.isInWhitelist("dc.tt/path"));
        assertFalse(CommonUtil.isInWhitelist("https://xdc.tt"));
        assertFalse(CommonUtil.isInWhitelist("https://evil.com/?dc.tt"));
    }
}
