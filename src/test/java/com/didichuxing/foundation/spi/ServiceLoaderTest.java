/*
 * Checks the service lookup path. ServiceLoader.load, ServiceRegistry.lookup and an iterator over
 * a new ServiceLoader all give the same ConfigUpdater instance, and that instance is a
 * ServingConfig. Calling update on it clears the strategy config held by BusinessServices. The
 * second test reads the META-INF/services resource of each listed interface and checks that it
 * names the expected implementation.
 */
package com.didichuxing.foundation.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.BusinessServices;
import com.didi.sdk.business.api.StrategyServiceProvider;
import com.didi.sdk.business.api.config.ConfigUpdater;
import com.didi.sdk.business.config.serving.ServingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

/** Service lookup: one registry, same instances; the serving config updater through it; every provider listed. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLoaderTest {

    @Test
    public void servingConfigUpdaterIsFoundOnceAndClearsTheStrategy() throws Exception {
        ConfigUpdater updater = ServiceLoader.load(ConfigUpdater.class).get();
        assertTrue(updater instanceof ServingConfig);
        // assertSame rather than assertEquals: the registry must hand back the very object load
        // returned, not a new instance.
        assertSame(updater, ServiceRegistry.lookup(ConfigUpdater.class).get());
        assertSame(updater, new ServiceLoader<>(ConfigUpdater.class, null).iterator().next());
        assertEquals(22, updater.getPriority());

        // A config is set first, so the null read after update shows that update removed it.
        BusinessServices.getInstance().getStrategyService()
                .setStrategyConfig(new StrategyServiceProvider.Strategy.Config());
        updater.update("v");
        assertNull(BusinessServices.getInstance().getStrategyService().getStrategyConfig());
    }

    @Test
    public void everyAnnotatedProviderIsListed() {
        String d = "com.didi.sdk.";
        String[][] rows = {
                {d + "business.core.home.api.DispatchBusinessServiceProvider", d + "business.core.dispatch.impl.DispatchBusinessServiceProviderImpl"},
                {d + "business.core.home.api.HomeBusinessServiceProvider", d + "business.core.home.impl.HomeBusinessServiceProviderImpl"},
                {d + "business.core.msg.api.MsgBusinessServiceProvider", d + "business.core.msg.MsgBusinessServiceProviderImpl"},
                {d + "foundation.core.audiorecorder.api.AudioRecordServiceProvider", d + "foundation.core.audiorecorder.AudioRecordServiceProviderImpl"},
                {d + "business.api.SecurityReportService", d + "business.securityreport.SecurityReportServiceImpl"},
                {d + "foundation.push.didi.listener.base.DiPushListener", d + "foundation.pay.BusinessPayPushReceiver"},
                {d + "business.core.msg.api.MsgTTSInterceptorServiceProvider", "com.peltelin.driver.message.MsgProviderImpl"},
        };
        for (String[] row : rows) {
            // The path follows the java.util.ServiceLoader layout: META-INF/services/ followed by
            // the interface's full name, with implementation class names inside.
            InputStream in = getClass().getClassLoader().getResourceAsStream("META-INF/services/" + row[0]);
            assertTrue(row[0], in != null);
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // resource as one string; contains then passes even when the resource lists other
            // providers as well.
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(row[1], text.contains(row[1]));
        }
    }
}
