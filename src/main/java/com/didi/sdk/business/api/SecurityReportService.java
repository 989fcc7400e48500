package com.didi.sdk.business.api;

import android.app.Application;
import android.view.MotionEvent;

/** Reports the driver's order actions to the security service. */
public interface SecurityReportService {

    void init(Application app);

    /**
     * extraData goes to the implementation as the caller formed it; the interface fixes no format.
     */
    void reportGrabOrderJoin(String extraData);

    void reportGrabOrder(String extraData);

    void reportRefuseOrder(String extraData);

    void reportSpeedOrder(String extraData);

    void reportStartCharge(String extraData);

    void reportStopCharge(String extraData);

    String getSecurityToken(String uid);

    /**
     * The same interface reports custom events and raw touch events besides the order actions.
     */
    Handler getHandler();

    /** Sends events and touches to the security service. */
    interface Handler {
        void flush();

        void reportCustomEvent(String message);

        void recordTouchEvent(MotionEvent event);
    }
}
