package com.didi.sdk.business.api;

import android.os.Bundle;

import com.didi.sdk.foundation.passport.hundredsixtysevenwraauan.DriverInfoStore;
import com.didi.sdk.tools.utils.resource.AppContextKt;
import com.didi.unifylogin.store.LoginStateStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in driver. Sign-in itself is the sign-in SDK's (a stand-in here): its store holds uid,
 * token and phone; the driver's profile (car level, registered city, role) is kept in the
 * "driverInfo" preferences of DriverInfoStore. {@link #login} and {@link #logout} change the state
 * and tell every login-state listener.
 */
public class DriverInfoService {

    /**
     * Keys read from the "driverInfo" preferences by getCarLevel, getTicket and getPid.
     */
    static final String KEY_CAR_LEVEL = "car_level";
    static final String KEY_TICKET = "ticket";
    static final String KEY_PID = "pid";

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    /**
     * A copy-on-write list. A listener may add or remove listeners while it is being told, and the
     * loop goes on over the list as it was when it began.
     */
    private final List<DriverInfoServiceProvider.LoginStateChangedListener> listeners =
            new CopyOnWriteArrayList<>();

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    private DriverInfoStore store() {
        return DriverInfoStore.getInstance(AppContextKt.getAppContext());
    }

    private LoginStateStore login() {
        return LoginStateStore.getInstance();
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener l) {
        // Null and already-added listeners are ignored, so each listener is told once per change.
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener l) {
        listeners.remove(l);
    }

    public boolean isLogin() {
        return login().isLoggedIn();
    }

    /** A completed sign-in: keeps the driver's ids and tells the listeners. */
    public void login(String uid, String token, String phone) {
        // The uid is stored both as uid and as login id. The state is set after the ids, and
        // listeners are told last, so they read the new values.
        LoginStateStore s = login();
        s.setUid(uid);
        s.setLoginId(uid);
        s.setToken(token);
        s.setPhone(phone);
        s.setLoginState(LoginStateStore.STATE_LOGIN);
        // Listeners are told on every call, even when the driver was already signed in.
        notifyListeners(true);
    }

    /** Signs the driver out; {@code extras} tells why ("login_out_text", "logout_scene"). */
    public void logout(Bundle extras) {
        // Read before clear. Listeners are told only when a signed-in driver signs out, so a
        // second logout is silent. The extras are not read here.
        boolean wasLoggedIn = login().isLoggedIn();
        login().clear();
        if (wasLoggedIn) {
            notifyListeners(false);
        }
    }

    /**
     * Each listener runs on the caller's thread. An exception from one stops the rest from being
     * told.
     */
    private void notifyListeners(boolean isLogin) {
        for (DriverInfoServiceProvider.LoginStateChangedListener l : listeners) {
            l.onLoginStateChanged(isLogin);
        }
    }

    public String getUid() {
        return login().getUid();
    }

    /**
     * Same value as getUid; the driver id is the sign-in uid.
     */
    public String getDriverId() {
        return login().getUid();
    }

    public String getToken() {
        return login().getToken();
    }

    /** The ticket the servers check; the sign-in token when none was set apart. */
    public String getTicket() {
        // A stored ticket wins, even an empty one. Only a missing key falls back to the token.
        String ticket = store().getString(KEY_TICKET, null);
        return ticket != null ? ticket : login().getToken();
    }

    public String getPhoneNumber() {
        return login().getPhone();
    }

    public String getPhone() {
        return getPhoneNumber();
    }

    /** The driver's business line, kept in the "driverInfo" preferences; 0 when unknown. */
    public int getBusinessId() {
        return store().getInt(DriverInfoStore.DRIVER_BUSINESS_ID, DriverInfoStore.DEFAULT_ZERO);
    }

    /** The driver's cooperation mode, kept in the "driverInfo" preferences; 0 when unknown. */
    public int getCoopMode() {
        return store().getInt(DriverInfoStore.COOP_MODE, DriverInfoStore.DEFAULT_ZERO);
    }

    /** The driver's car type, kept in the "driverInfo" preferences. */
    public String getCarType() {
        return store().getCarType();
    }

    public String getPid() {
        // Falls back to the uid only when the key is missing.
        return store().getString(KEY_PID, login().getUid());
    }

    public String getCarLevel() {
        // Null when no car level is stored.
        return store().getString(KEY_CAR_LEVEL, null);
    }

    public String getRegisteredCity() {
        // Null when no city is stored.
        return store().getString(DriverInfoStore.DRIVER_CITY_ID, null);
    }

    public int getRole() {
        return store().getDriverRole();
    }

    public AccessState getAccessState() {
        // A new object on each call that holds the state of that moment. It does not follow later
        // sign-ins or sign-outs.
        return new AccessState(login().isLoggedIn());
    }

    /** Whether the driver may take orders: only a signed-in driver is. */
    public static class AccessState {
        private final boolean accessible;

        public AccessState(boolean accessible) {
            this.accessible = accessible;
        }

        public boolean isAccessible() {
            return accessible;
        }
    }
}
