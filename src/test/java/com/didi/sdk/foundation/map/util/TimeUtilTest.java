/*
 * Checks TimeUtil.changeTimeToStr on three inputs. Minutes are not folded into hours, so 3725
 * seconds gives 62:05, and a negative input is expected to give 0:00.
 */
package com.didi.sdk.foundation.map.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Minute:second text, including past an hour and below zero. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {
    @Test
    public void formatsMinutesAndSeconds() {
        assertEquals("2:05", TimeUtil.changeTimeToStr(125));
        assertEquals("62:05", TimeUtil.changeTimeToStr(3725));
        assertEquals("0:00", TimeUtil.changeTimeToStr(-3));
    }
}
