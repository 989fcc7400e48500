/*
 * Verifies that TsmServiceConnection keeps TsmServiceManager's connected flag and service in step
 * with binding and unbinding, and that the two events reach the manager's handler as messages in
 * order.
 */
package com.unionpay.tsmservice.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** UnionPay TSM service connection: the manager's state follows the binding. */
@RunWith(RobolectricTestRunner.class)
public class TsmServiceConnectionTest {

    @Test
    public void connectThenDisconnect() {
        final List<Integer> messages = new ArrayList<>();
        TsmServiceManager mgr = new TsmServiceManager();
        // The handler only records msg.what, so the order of the messages can be checked once the
        // looper has run.
        mgr.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        };
        TsmServiceConnection conn = new TsmServiceConnection(mgr);
        Binder binder = new Binder();
        conn.onServiceConnected(null, binder);
        assertTrue(mgr.connected);
        assertSame(binder, mgr.service.asBinder());
        conn.onServiceDisconnected(null);
        assertFalse(mgr.connected);
        assertNull(mgr.service);
        // Runs whatever the connection posted to the main looper before the recorded order is
        // checked.
        ShadowLooper.idleMainLooper();
        // Connect is expected as what 0 and disconnect as what 1, in that order.
        assertEquals("[0, 1]", messages.toString());
    }
}
