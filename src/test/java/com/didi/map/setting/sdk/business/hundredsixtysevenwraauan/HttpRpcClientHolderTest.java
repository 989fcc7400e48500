package com.didi.map.setting.sdk.business.hundredsixtysevenwraauan;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RPC client holder: keeps the factory's client for "http". */
@RunWith(RobolectricTestRunner.class)
public class HttpRpcClientHolderTest {
    @Test
    public void holdsTheHttpClient() {
        assertNotNull(new HttpRpcClientHolder(RuntimeEnvironment.getApplication()).httpService);
    }
}
