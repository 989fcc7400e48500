package com.didi.unifylogin.store;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * STAND-IN for the sign-in SDK's login store (com.didi.unifylogin, not available): a plain holder
 * of the signed-in driver's state, set by whoever completes a sign-in (DriverInfoService.login,
 * tests) and cleared on logout. As the SDK keeps a sign-in across starts, a login is written to
 * {@code <files dir>/login_state.json} ({@code {"uid":..,"loginId":..,"token":..,"phone":..}}),
 * a logout removes it, and {@link #init} reads it at start: without it nobody is signed in.
 */
public class LoginStateStore {

    public static final int STATE_LOGOUT = 0;
    public static final int STATE_LOGIN = 1;

    /** Name of the kept login under the app's files dir. */
    public static final String LOGIN_FILE = "login_state.json";

    private static final LoginStateStore INSTANCE = new LoginStateStore();

    private int loginState = STATE_LOGOUT;
    private String loginId;
    private String uid;
    private String token;
    private String phone;
    private File file;

    public static LoginStateStore getInstance() {
        return INSTANCE;
    }

    /** At start: the login an earlier run kept in the app's files dir, else signed out. */
    public synchronized void init(Context context) {
        file = new File(context.getFilesDir(), LOGIN_FILE);
        loginState = STATE_LOGOUT;
        loginId = uid = token = phone = null;
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject o = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            uid = o.optString("uid", null);
            loginId = o.optString("loginId", uid);
            token = o.optString("token", null);
            phone = o.optString("phone", null);
            loginState = STATE_LOGIN;
        } catch (IOException | JSONException e) {
            Log.e("LoginStateStore", "cannot read " + file, e);
        }
    }

    public synchronized int getLoginState() {
        return loginState;
    }

    /** A login is also written to the files dir, for the next start. */
    public synchronized void setLoginState(int loginState) {
        this.loginState = loginState;
        if (loginState == STATE_LOGIN && file != null) {
            try {
                JSONObject o = new JSONObject().put("uid", uid).put("loginId", loginId).put("token", token).put("phone", phone);
                Files.write(file.toPath(), o.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                Log.e("LoginStateStore", "cannot write " + file, e);
            }
        }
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

    /** Forgets the signed-in driver, here and in the files dir. */
    public synchronized void clear() {
        loginState = STATE_LOGOUT;
        loginId = null;
        uid = null;
        token = null;
        phone = null;
        if (file != null) {
            file.delete();
        }
    }
}
