/*
 * Exposes SecurityReportHelper through the SecurityReportService interface, and the
 * ServiceProvider annotation registers it under that interface. Each method delegates one-to-one
 * to a static helper method, so behaviour and error handling are exactly the helper's. The class
 * holds no state beyond one handler instance. That handler carries the flush, custom-event and
 * touch-recording calls.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityReportService;

@com.didichuxing.foundation.spi.annotation.ServiceProvider(value = SecurityReportService.class)
public class SecurityReportServiceImpl implements SecurityReportService {

    /**
     * Stateless adapter that forwards each Handler call to the matching static helper method.
     */
    static class ReportHandler implements SecurityReportService.Handler {
        @Override
        public void flush() {
            SecurityReportHelper.flush();
        }

        @Override
        public void reportCustomEvent(String message) {
            SecurityReportHelper.reportCustomEvent(message);
        }

        @Override
        public void recordTouchEvent(MotionEvent event) {
            SecurityReportHelper.recordTouchEvent(event);
        }
    }

    /**
     * Created once per service instance, so getHandler returns the same object on every call.
     */
    private final SecurityReportService.Handler handler = new ReportHandler();


    @Override
    public void init(Application app) {
        // Setup failures are logged and swallowed inside the helper, so this call does not throw
        // for them.
        SecurityReportHelper.init(app);
    }

    @Override
    public void reportGrabOrderJoin(String extraData) {
        SecurityReportHelper.reportGrabOrderJoin(extraData);
    }

    @Override
    public void reportGrabOrder(String extraData) {
        SecurityReportHelper.reportGrabOrder(extraData);
    }

    @Override
    public void reportRefuseOrder(String extraData) {
        SecurityReportHelper.reportRefuseOrder(extraData);
    }

    @Override
    public void reportSpeedOrder(String extraData) {
        SecurityReportHelper.reportSpeedOrder(extraData);
    }

    @Override
    public void reportStartCharge(String extraData) {
        SecurityReportHelper.reportStartCharge(extraData);
    }

    @Override
    public void reportStopCharge(String extraData) {
        SecurityReportHelper.reportStopCharge(extraData);
    }

    @Override
    public String getSecurityToken(String uid) {
        // Token is passed back exactly as the helper returns it.
        return SecurityReportHelper.getSecurityToken(uid);
    }

    @Override
    public SecurityReportService.Handler getHandler() {
        return handler;
    }
}
