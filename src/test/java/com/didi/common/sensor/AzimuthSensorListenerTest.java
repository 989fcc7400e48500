/*
 * Feeds synthetic orientation events into the shared azimuth listener and checks two things: how
 * it smooths the heading, and how it registers with the shadow SensorManager. Each event keeps
 * pitch 5 and roll 1 and changes only the azimuth. The callback copies every azimuth, pitch, roll
 * triple it gets into the shared list `seen`. The test also stops the listener, then fetches it
 * again, and expects registration to come back once a callback is added.
 */
package com.didi.common.sensor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Device heading: smoothed orientation readings reach the callbacks; stop then start again works. */
@RunWith(RobolectricTestRunner.class)
public class AzimuthSensorListenerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    /**
     * Collects callback output across the whole test, so sizes asserted below count every delivery
     * since the callback was added.
     */
    private final List<float[]> seen = new ArrayList<>();
    private final AzimuthCallback cb = (azimuth, pitch, roll) -> seen.add(new float[] {azimuth, pitch, roll});

    private void send(AzimuthSensorListener l, float azimuth) {
        l.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[] {azimuth, 5, 1}).build());
    }

    @Test
    public void smoothsHeadingAndRestartsAfterStop() {
        SensorManager sm = app.getSystemService(SensorManager.class);
        // The orientation sensor is added to the shadow manager before the listener is obtained,
        // so the registration checks further down have a sensor to bind to.
        shadowOf(sm).addSensor(sensor);
        AzimuthSensorListener l = AzimuthSensorListener.getInstance(app);
        l.addCallback(cb);
        send(l, 90);
        send(l, 0);
        // Two readings are not enough for output: the test expects silence until the third event.
        assertTrue(seen.isEmpty());
        send(l, 100);
        assertEquals(1, seen.size());
        // With inputs 90, 0 and 100, the first output is expected to be 95, the midpoint of 90 and
        // 100, within 0.001.
        assertEquals(95f, seen.get(0)[0], 0.001f);

        l.stop();
        assertFalse(shadowOf(sm).hasListener(l));
        AzimuthSensorListener again = AzimuthSensorListener.getInstance(app);
        again.addCallback(cb);
        // Registration is expected to be back after getInstance plus addCallback, even though stop
        // had removed it.
        assertTrue(shadowOf(sm).hasListener(again));
        // Stopping at the end leaves the shared listener unregistered, so later tests start
        // without a live registration.
        again.stop();
    }
}
