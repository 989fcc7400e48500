/*
 * Checks small assistant helpers in Robolectric: the singleton bubble-text store, a dialog built
 * from DialogBuilder, the app-wide context holder, the version log line, and ThreadUtils'
 * main-thread posting. Each test touches its own helper. The main looper is drained explicitly
 * wherever work is posted rather than run at once.
 */
package com.didi.map.sdk.assistant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The assistant's bubble-text store, dialog, app context and version log, and main-thread scheduling. */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void bubbleTextStore() {
        TextContentManager m = TextContentManager.getInstance();
        m.putWords("nav", Arrays.asList("a", "b"));
        assertTrue(m.hasWord("nav"));
        assertTrue(Arrays.asList("a", "b").contains(m.randomWord("nav")));
        // An unknown key is expected to give an empty string, not null.
        assertEquals("", m.randomWord("x"));
        assertNull(m.randomContent());
    }

    @Test
    public void dialogGetsViewAndDismissListener() {
        AtomicInteger dismissed = new AtomicInteger();
        View v = new View(app);
        AssistantDialog d = DialogBuilder.builder().setView(v).setOnDismissListener(x -> dismissed.incrementAndGet()).build(app);
        d.show();
        d.dismiss();
        // The dismiss listener is expected to fire only after the main looper runs its pending
        // messages.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed.get());
        // The view stays attached to its parent after dismiss.
        assertNotNull(v.getParent());
    }

    @Test
    public void appContextAndVersionLog() {
        AppContext.init(app);
        // A null init is expected to leave the earlier context in place.
        AppContext.init(null);
        assertSame(app, AppContext.getContext());
        VersionLogger.logVersion();
        // The log line under tag V_INFO joins the SDK version and the app type in the form
        // v1:version build_app_type:type.
        assertEquals("v1:" + AssistantConfig.SDK_VERSION + " build_app_type:" + AssistantConfig.APP_TYPE,
                ShadowLog.getLogsForTag("V_INFO").get(0).msg);
    }

    @Test
    public void mainThreadScheduling() {
        AtomicInteger runs = new AtomicInteger();
        ThreadUtils.runOnMainThread(runs::incrementAndGet);
        // Called on the main thread, the task is expected to run synchronously, before any looper
        // idling.
        assertEquals(1, runs.get());
        ThreadUtils.postDelayedWithWhat(7, runs::incrementAndGet, 1000);
        // Removing by what 7 cancels the delayed post tagged 7, so it never runs.
        ThreadUtils.removeMessages(7);
        ThreadUtils.postDelayed(runs::incrementAndGet, -1);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // After two seconds of looper time the count is still 1: the removed post did not run, and
        // the post with a delay of -1 did not run either.
        assertEquals(1, runs.get());
    }
}
