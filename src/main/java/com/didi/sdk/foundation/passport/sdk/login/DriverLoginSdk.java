package com.didi.sdk.foundation.passport.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.foundation.passport.Passport;
import com.didi.unifylogin.api.LoginApi;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStateStore;
import com.didi.unifylogin.utils.LoginUtils;

public class DriverLoginSdk {

    /**
     * Start login
     *
     * @param ctx context
     */
    public static void startLogin(Context ctx) {
        // A SecurityException from starting the login screen is logged and swallowed, so the
        // caller gets no signal that login did not start.
        try {
            LoginApi.getInstance().startLogin(resolveContext(ctx));
        } catch (SecurityException e) {
            Passport.instance.getLogger().error("java.lang.SecurityException: Not allowed to " +
                "start new login activity!");
        }
    }

    /**
     * Same handling as startLogin. requestCode is passed through unchanged for the result
     * callback.
     */
    public static void startLoginForResult(Context ctx, int requestCode) {
        try {
            LoginApi.getInstance().startLoginForResult(resolveContext(ctx), requestCode);
        } catch (SecurityException e) {
            Passport.instance.getLogger().error("java.lang.SecurityException: Not allowed to " +
                "start new login activity!");
        }
    }

    /**
     * Launch login
     *
     * @param ctx context
     */
    public static void launchLogin(Context ctx) {
        // Unlike startLogin, no exception is caught here, so a SecurityException reaches the
        // caller.
        LoginApi.getInstance().launchLogin(resolveContext(ctx));
    }


    /**
     * Start login task
     */
    public static void startLoginFlow() {
        LoginStateStore.getInstance().startLoginFlow();
    }

    /**
     * Get login type
     *
     * @return login type
     */
    public static int getLoginType() {
        return LoginApi.getCoreInstance().getLoginType();
    }

    /**
     * Check login state
     *
     * @return true if state is logged in, else false
     */
    public static boolean isLoggedIn() {
        return LoginApi.getCoreInstance().isLoggedIn();
    }

    /**
     * Set driver phone number
     *
     * @param phone driver phone number
     */
    public static void setDriverPhone(String phone) {
        // Any failure while setting the phone is logged at info level with the phone number and
        // then swallowed.
        try {
            LoginApi.getCoreInstance().setDriverPhone(phone);
        } catch (Exception e) {
            Passport.instance.getLogger().info("handleRegisterFromPassenger" +
                                                       " set phone fail, phone:" + phone);
        }
    }

    public static void setLoginState(int loginState) {
        LoginStateStore.getInstance().setLoginState(loginState);
    }

    public static void setLoginId(String loginId) {
        LoginStateStore.getInstance().setLoginId(loginId);
    }

    public static void setUid(String uid) {
        LoginStateStore.getInstance().setUid(uid);
    }

    public static void setToken(long token) {
        LoginStateStore.getInstance().setToken(token);
    }

    /**
     * Reset login service
     */
    public static void clearCache() {
        LoginUtils.reset();
    }

    /**
     * Get login activity class name
     *
     * @return login activity
     */
    public static String getLoginActivityName() {
        return OneLoginActivity.class.getName();
    }

    /**
     * Update phone number
     *
     * @param ctx      context
     * @param listener Outer callback, {@link ListenerCallback}
     */
    public static void updatePhone(Context ctx, final ListenerCallback listener) {
        Passport.instance.getLogger().info("start update phone number!");
        // A null ctx is replaced with the application context before the call.
        LoginApi.getInstance().updatePhone(resolveContext(ctx), new LoginListeners.PhoneUpdateListener() {

            // Cancelling does nothing, and the outer listener is told only about success.
            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(Activity activity) {
                Passport.instance.getLogger().info("driver login sdk update phone number success!");
                // The listener is optional. A null listener still lets the update run.
                if(listener != null) {
                    listener.onSuccess(activity);
                }
            }
        });
    }

    /**
     * Update password
     *
     * @param ctx      context
     * @param listener outer callback, {@link ListenerCallback}
     */
    public static void updatePassword(Context ctx, final ListenerCallback listener) {
        Passport.instance.getLogger().info("start update password!");
        LoginApi.getInstance().updatePassword(resolveContext(ctx), new
            LoginListeners.PasswordUpdateListener() {

                // Cancelling does nothing, and the outer listener is never notified of it.
                @Override
                public void onCancel() {

                }

                @Override
                public void onSuccess(Activity activity) {
                    Passport.instance.getLogger().info("driver login sdk update password success!");
                    if(listener != null) {
                        listener.onSuccess(activity);
                    }
                }
            });
    }

    /**
     * A null or empty phone is skipped, so any existing phone is not overwritten with a blank.
     */
    public static void setDriverPhoneIfPresent(String phone) {
        if(!TextUtils.isEmpty(phone)) {
           LoginApi.getPhoneInstance().setPhone(phone);
        }

    }

    public static void initLoginWith(Context ctx){
        LoginApi.getAccountInstance().initWith(ctx);
    }

    public static boolean isCodeValid(int code){
        return LoginApi.getCoreInstance().isCodeValid(code);
    }

    public static void setLoginListener(LoginListeners.SimpleListener listener){
        LoginApi.getAccountInstance().setLoginListener(listener);
    }

    /**
     * ctx is passed as given, without the application-context fallback the other entry points use.
     */
    public static void startLoginActivity(Context ctx, int type){
        LoginApi.getInstance().startLoginActivity(ctx, type);
    }

    // Falls back to the application context when ctx is null
    private static Context resolveContext(Context ctx) {
        if (ctx != null) {
            return ctx;
        }
        return Passport.instance.getContext().getAppContext();
    }


    public interface ListenerCallback {
        void onSuccess(Activity activity);

    }

 }
