/*
 * Covers the platform service singletons: the request host in RequestEnvService, sign-in through
 * DriverInfoService, online-state listeners, and the current-order services. The services share
 * state: sign-in updates LoginService, and cancelling through the dispatcher clears what
 * OrderServingService holds. That shared state is reset before and after each test.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.api.serving.ServingService;
import com.didi.sdk.business.api.serving.hundredsixtysevenwraauan.StatusCodes;
import com.didi.sdk.business.api.serving.model.ServingOrder;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.unifylogin.store.LoginStateStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Request hosts, sign-in state, online state and the current order. */
@RunWith(RobolectricTestRunner.class)
public class PlatformServicesTest {

    /**
     * Running the reset both before and after each test keeps the host, sign-in and online state
     * from leaking between tests.
     */
    @Before
    @After
    public void tearDown() {
        RequestEnvService.getInstance().setServerUrl(RequestEnvService.DEFAULT_SERVER_URL);
        LoginStateStore.getInstance().clear();
        OnlineStateBusinessService.getInstance().request(OnlineStateBusinessServiceProvider.StateRequest.offline());
    }

    @Test
    public void hostsComeFromOneSettingOnThisMachine() {
        RequestEnvService env = RequestEnvService.getInstance();
        assertEquals("http://127.0.0.1:8080/biz-api/v1/driver/", env.getApiV1DriverUrl());
        env.setServerUrl("http://localhost:4321/");
        // The host is expected without the trailing slash given to setServerUrl.
        assertEquals("http://localhost:4321", env.getHost());
    }

    @Test
    public void loginAndLogoutTellTheListeners() {
        List<Boolean> seen = new ArrayList<>();
        DriverInfoServiceProvider.LoginStateChangedListener l = seen::add;
        DriverInfoServiceRegistry.getInstance().addLoginStateChangedListener(l);
        try {
            DriverInfoService s = DriverInfoService.getInstance();
            assertFalse(s.getAccessState().isAccessible());
            s.login("42", "tk", "13800000000");
            // Signing in through DriverInfoService is expected to set the uid in LoginService too.
            assertEquals("42", LoginService.getInstance().getUid());
            assertTrue(s.getAccessState().isAccessible());
            Bundle why = new Bundle();
            why.putInt("logout_scene", 2);
            s.logout(why);
            s.logout(why); // already signed out: nobody is told again
            assertNull(s.getUid());
            // The listener is expected to hear one sign-in and one sign-out, in that order.
            assertEquals(List.of(true, false), seen);
        } finally {
            // The listener is removed in finally, so it never outlives the test.
            DriverInfoService.getInstance().removeLoginStateChangedListener(l);
        }
    }

    @Test
    public void onlineRequestsReachListenersAndCancelClearsTheOrder() {
        List<String> calls = new ArrayList<>();
        OnlineStateBusinessServiceProvider.OnlineStateListener l = new OnlineStateBusinessServiceProvider.OnlineStateListener() {
            @Override
            public void onStartOff(boolean bySetOnline, Bundle extras) {
                calls.add("start " + bySetOnline);
            }

            @Override
            public void onEndOff(boolean bySetOnline, Bundle extras) {
                calls.add("end " + bySetOnline);
            }
        };
        OnlineStateBusinessService online = OnlineStateBusinessService.getInstance();
        online.addOnlineStateListener(l);
        try {
            online.request(OnlineStateBusinessServiceProvider.StateRequest.create());
            online.request(OnlineStateBusinessServiceProvider.StateRequest.createDefault());
            online.setOnline(false);
            // Both request kinds are expected to call onStartOff with false, and setOnline(false)
            // calls onEndOff with true.
            assertEquals(List.of("start false", "start false", "end true"), calls);
        } finally {
            online.removeOnlineStateListener(l);
        }

        OrderServingService serving = OrderServingService.getInstance();
        ServingOrder order = new ServingOrder("o1", StatusCodes.STATUS_SERVING, 600);
        serving.putOrder(order);
        // The order is stored first and then marked in service, and the current-order provider is
        // expected to return it.
        serving.setInService(true);
        assertSame(order, ServingManager.getInstance().getOrderProvider().getCurrentOrder());
        assertSame(order, serving.getOrderStore().findOrder("o1"));
        // Cancelling through the dispatcher is expected to end serving, clear the cached order id
        // and remove o1 from the store.
        ServingService.getInstance().getDispatcher().cancelOrder("o1");
        assertFalse(serving.isServing());
        assertNull(serving.getOrderCache().getOrderId());
        assertNull(serving.getOrderStore().findOrder("o1"));
    }
}
