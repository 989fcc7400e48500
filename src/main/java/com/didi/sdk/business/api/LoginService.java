/*
 * Singleton giving the sign-in ids; each getter asks DriverInfoService at call time and caches
 * nothing, so values change as soon as that service's values do.
 */
package com.didi.sdk.business.api;

/** Other name of {@link DriverInfoService} for the sign-in ids. */
public class LoginService {

    private static final LoginService INSTANCE = new LoginService();

    public static LoginService getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return DriverInfoService.getInstance().getPhoneNumber();
    }

    public String getUid() {
        return DriverInfoService.getInstance().getUid();
    }

    public String getTicket() {
        return DriverInfoService.getInstance().getTicket();
    }
}
