package com.didi.tools.performance.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {

    /** The app's main process is named after its package; the name is looked up once and kept. */
    @Test
    public void givesTheMainProcessNameAndKeepsIt() {
        Context context = RuntimeEnvironment.getApplication();
        String name = ProcessUtils.getProcessName(context);
        assertEquals(context.getPackageName(), name);
        // assertSame rather than assertEquals: the second call hands back the kept String object
        // instead of looking the name up again.
        assertSame(name, ProcessUtils.getProcessName(context));
    }
}
