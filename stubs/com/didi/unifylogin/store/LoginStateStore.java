package com.didi.unifylogin.store;

/**
 * STAND-IN for the sign-in SDK's login store (com.didi.unifylogin, not available): a plain holder
 * of the signed-in driver's state, set by whoever completes a sign-in (DriverInfoService.login,
 * tests) and cleared on logout. Nobody is signed in at start.
 */
public class LoginStateStore {

    public static final int STATE_LOGOUT = 0;
    public static final int STATE_LOGIN = 1;

    private static final LoginStateStore INSTANCE = new LoginStateStore();

    private int loginState = STATE_LOGOUT;
    private String loginId;
    private String uid;
    private String token;
    private String phone;

    public static LoginStateStore getInstance() {
        return INSTANCE;
    }

    public synchronized int getLoginState() {
        return loginState;
    }

    public synchronized void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public synchronized boolean isLoggedIn() {
        return loginState == STATE_LOGIN;
    }

    public synchronized String getLoginId() {
        return loginId;
    }

    public synchronized void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public synchronized String getUid() {
        return uid;
    }

    public synchronized void setUid(String uid) {
        this.uid = uid;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized String getPhone() {
        return phone;
    }

    public synchronized void setPhone(String phone) {
        this.phone = phone;
    }

    /** Forgets the signed-in driver. */
    public synchronized void clear() {
        loginState = STATE_LOGOUT;
        loginId = null;
        uid = null;
        token = null;
        phone = null;
    }
}
