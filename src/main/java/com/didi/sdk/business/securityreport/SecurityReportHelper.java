/*
 * Wraps a security SDK behind static methods. init registers a params provider that answers phone,
 * uid and ticket from the login service, then starts the SDK. Each report method forwards one
 * fixed event name together with the caller's data. Only init catches failures and logs them; the
 * other methods pass straight through, so their exceptions reach the caller. No state is kept in
 * this class.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.LoginService;
import com.didi.security.wireless.adapter.SecurityAdapter;
import com.didi.security.wireless.adapter.SecurityParamsProvider;

public class SecurityReportHelper {

    private static final String LOG_TAG = "SecurityReportHelper -> ";

    /**
     * Each name is used by exactly one report method, and changing a value changes the event key
     * the SDK receives.
     */
    private static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";
    private static final String EVENT_GRAB_ORDER = "event_grab_order";
    private static final String EVENT_REFUSE_ORDER = "event_refuse_order";
    private static final String EVENT_SPEED_ORDER = "event_speed_order";
    private static final String EVENT_START_CHARGE = "event_start_charge";
    private static final String EVENT_STOP_CHARGE = "event_stop_charge";


    public static void init(Application application) {
        try {
            SecurityAdapter.init(application, new SecurityParamsProvider() {
                // The init result code is ignored; nothing here reacts to success or failure of
                // setup.
                @Override
                public void onInit(int code) {

                }

                @Override
                public String getPhone() {
                    // The provider reads LoginService on every call rather than caching, so
                    // answers follow the current login state.
                    return LoginService.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return LoginService.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return LoginService.getInstance().getTicket();
                }
            });

            // start runs only if init returned without throwing, and an exception from either call
            // is caught below.
            SecurityAdapter.start();
        } catch (Exception e) {
            // The error is logged with the tag and swallowed, so the caller carries on with the
            // SDK unstarted.
            LogService.getInstance().error(LOG_TAG, "Initialize security SDK error", e);
        }
    }

    public static void reportGrabOrderJoin(String extraData) {
        // extraData goes to the SDK unchanged; this class adds no check and no catch.
        SecurityAdapter.reportEvent(EVENT_GRAB_ORDER_JOIN, extraData);
    }

    public static void reportGrabOrder(String extraData) {
        SecurityAdapter.reportEvent(EVENT_GRAB_ORDER, extraData);
    }

    public static void reportRefuseOrder(String extraData) {
        SecurityAdapter.reportEvent(EVENT_REFUSE_ORDER, extraData);
    }

    public static void reportSpeedOrder(String extraData) {
        SecurityAdapter.reportEvent(EVENT_SPEED_ORDER, extraData);
    }

    public static void reportStartCharge(String extraData) {
        SecurityAdapter.reportEvent(EVENT_START_CHARGE, extraData);
    }

    public static void reportStopCharge(String extraData) {
        SecurityAdapter.reportEvent(EVENT_STOP_CHARGE, extraData);
    }

    public static void flush() {
        // Forwards directly to the SDK, with no guard on whether init succeeded.
        SecurityAdapter.flush();
    }

    public static void reportCustomEvent(String message) {
        SecurityAdapter.reportCustomEvent(message);
    }

    public static void recordTouchEvent(MotionEvent event) {
        SecurityAdapter.recordTouchEvent(event);
    }

    public static String getSecurityToken(String uid) {
        // Returns whatever the SDK produces for this uid, unmodified.
        return SecurityAdapter.getSecurityToken(uid);
    }

}
