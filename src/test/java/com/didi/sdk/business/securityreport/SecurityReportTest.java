/*
 * Loads the security report service through the SPI ServiceLoader, then inits it and checks that a
 * direct report and a handler report reach the security adapter in call order.
 */
package com.didi.sdk.business.securityreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.SecurityReportService;
import com.didi.security.wireless.adapter.SecurityAdapter;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Security event report: the registered service starts the SDK and reports to it. */
@RunWith(RobolectricTestRunner.class)
public class SecurityReportTest {

    @Test
    public void registeredServiceReportsEvents() {
        SecurityReportService service = ServiceLoader.load(SecurityReportService.class).get();
        assertTrue(service instanceof SecurityReportServiceImpl);
        // A second load must return the same object, so the loader hands out one shared instance.
        assertSame(service, ServiceLoader.load(SecurityReportService.class).get());

        service.init(RuntimeEnvironment.getApplication());
        assertTrue(SecurityAdapter.isStarted());
        service.reportGrabOrder("x");
        service.getHandler().reportCustomEvent("m");
        List<String[]> reported = SecurityAdapter.getReported();
        // The last two entries are read from the end, so anything recorded before these two calls
        // does not affect the check.
        assertArrayEquals(new String[]{"event_grab_order", "x"}, reported.get(reported.size() - 2));
        assertArrayEquals(new String[]{"custom", "m"}, reported.get(reported.size() - 1));
    }
}
