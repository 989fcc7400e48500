/*
 * Exposes the push API through one process-wide instance that forwards every call to a DmcPushApi
 * implementation found in the service registry. The implementation is looked up once, when the
 * single instance is built, and kept in a final field. When no implementation was found, each call
 * falls through: void methods do nothing, boolean queries return false, and getConfig, send and
 * getParam return null. Callers get no exception and must check those results themselves.
 */
package com.didi.sdk.business.api.hundredsixtysevenimfxv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DpushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TpushListener;
import com.didichuxing.foundation.spi.ServiceRegistry;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * Final, with a private constructor, so getInstance is the only way to obtain it and every caller
 * shares the same delegate.
 */
public final class DmcPushManager implements DmcPushApi {

    // Implementation resolved through the service registry; may be null
    private final DmcPushApi delegate = ServiceRegistry.lookup(DmcPushApi.class).get();

    private DmcPushManager() {}

    /**
     * The first call loads Holder, whose class initialization the JVM runs once, so concurrent
     * first callers still get a single instance and a single registry lookup.
     */
    public static final DmcPushManager getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Without a delegate the config is dropped, so a later getConfig still returns null.
     */
    @Override
    public final void setConfig(PushConfig config) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.setConfig(config);
            return;
        }
    }

    /**
     * With no delegate nothing starts and the caller is not told; isRunning and isConnected then
     * report false.
     */
    @Override
    public final void init(PushConfig config) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.init(config);
            return;
        }
    }

    @Override
    public final void updateNotification() {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.updateNotification();
            return;
        }
    }

    @Override
    public final void register(DmcDiPushListener<?> listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.register(listener);
            return;
        }
    }

    @Override
    public final void unregister(DmcDiPushListener<?> listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.unregister(listener);
            return;
        }
    }

    /** Same as {@link #register}. */
    public final void registerDmcDiPushListener(DmcDiPushListener<?> listener) {
        // register is final, so this alias and register always take the same forwarding path.
        register(listener);
    }

    /** Same as {@link #unregister}. */
    public final void unregisterDmcDiPushListener(DmcDiPushListener<?> listener) {
        unregister(listener);
    }

    @Override
    public final PushConfig getConfig() {
        DmcPushApi api = this.delegate;
        if (api != null) {
            return api.getConfig();
        }
        // Null here comes from the missing implementation; a registered one may also return null,
        // so callers cannot tell the two apart.
        return null;
    }

    @Override
    public final void clear() {
        // Lifecycle and control calls from here on follow the same rule: they are forwarded as-is
        // when a delegate exists and silently ignored otherwise.
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.clear();
            return;
        }

    }

    @Override
    public final void reset() {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.reset();
            return;
        }

    }

    @Override
    public final void setDebug(boolean debug) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.setDebug(debug);
            return;
        }

    }

    @Override
    public final void release() {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.release();
            return;
        }

    }

    @Override
    public final boolean isConnected() {
        DmcPushApi api = this.delegate;
        // Short-circuits on a missing delegate, so this reports false instead of throwing; "not
        // connected" and "no implementation" look the same to callers.
        return api != null && api.isConnected();
    }

    @Override
    public final void start() {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.start();
            return;
        }

    }

    @Override
    public final void setEnabled(boolean enabled) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.setEnabled(enabled);
            return;
        }

    }

    @Override
    public final void bind() {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.bind();
            return;
        }

    }

    @Override
    public final boolean isLoggedIn() {
        DmcPushApi api = this.delegate;
        // Same short-circuit as isConnected: false when no implementation is registered.
        return api != null && api.isLoggedIn();
    }

    @Override
    public final void unbind() {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.unbind();
            return;
        }

    }

    @Override
    public final void stop() {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.stop();
            return;
        }

    }

    @Override
    public final void flush() {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.flush();
            return;
        }

    }


    /**
     * Listener calls with no delegate keep no reference, so a listener passed in then is never
     * called.
     */
    @Override
    public final void setDpushListener(DpushListener listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.setDpushListener(listener);
            return;
        }
    }

    @Override
    public final void addDpushListener(DpushListener listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.addDpushListener(listener);
            return;
        }

    }


    @Override
    public final void addKickOffListener(KickOffListener listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.addKickOffListener(listener);
            return;
        }
    }

    @Override
    public final void setKickOffListener(KickOffListener listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.setKickOffListener(listener);
            return;
        }
    }


    /**
     * The wildcard type is passed through unchanged; no type check happens in this class.
     */
    @Override
    public final void addMessageListener(MessageListener<?> listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.addMessageListener(listener);
            return;
        }
    }

    @Override
    public final void setMessageListener(MessageListener<?> listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.setMessageListener(listener);
            return;
        }

    }

    @Override
    public final void addTpushListener(TpushListener listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.addTpushListener(listener);
            return;
        }

    }

    @Override
    public final void setTpushListener(TpushListener listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.setTpushListener(listener);
            return;
        }
    }

    @Override
    public final void addNotifyListener(NotifyListener listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.addNotifyListener(listener);
            return;
        }
    }

    @Override
    public final void setNotifyListener(NotifyListener listener) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.setNotifyListener(listener);
            return;
        }
    }

    @Override
    public final void registerReceiver(BroadcastReceiver broadcastReceiver) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.registerReceiver(broadcastReceiver);
            return;
        }
    }

    @Override
    public final void setReceiver(BroadcastReceiver broadcastReceiver) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.setReceiver(broadcastReceiver);
            return;
        }
    }

    /**
     * Example: with no delegate, send(type, message) returns null rather than a BigInteger, so a
     * caller that calls a method on the result gets a NullPointerException.
     */
    @Override
    public final BigInteger send(MsgType msgType, Message message) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            return api.send(msgType, message);
        }
        return null;
    }

    @Override
    public final BigInteger send(int type, Message message) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            return api.send(type, message);
        }
        return null;
    }

    @Override
    public final BigInteger send(int type, BinaryMsg binaryMsg) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            return api.send(type, binaryMsg);
        }
        return null;
    }

    @Override
    public final BigInteger send(int type, byte[] bytes) {
        DmcPushApi api = this.delegate;
        if (api != null) {
            return api.send(type, bytes);
        }
        return null;
    }

    /**
     * logout and login are forwarded without any local state, so this class never knows whether
     * the user is logged in; ask isLoggedIn.
     */
    @Override
    public final void logout() {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.logout();
            return;
        }
    }

    @Override
    public final void login() {
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.login();
            return;
        }
    }

    @Override
    public final boolean isRunning() {
        DmcPushApi api = this.delegate;
        // Same short-circuit as isConnected.
        return api != null && api.isRunning();
    }

    @Override
    public final void handleIntent(Intent intent) {
        // An intent passed here without a delegate is ignored and not queued for later.
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.handleIntent(intent);
            return;
        }
    }

    @Override
    public final void setToken(String token) {
        // A token set with no delegate is not stored here, so it is lost.
        DmcPushApi api = this.delegate;
        if (api != null) {
            api.setToken(token);
            return;
        }

    }

    @Override
    public final String getParam(Context context, String name) {
        // Returns null both when no implementation exists and when the implementation itself
        // returns null.
        DmcPushApi api = this.delegate;
        if (api != null) {
            return api.getParam(context, name);
        }
        return null;
    }


    /**
     * Holder only defers creating INSTANCE until getInstance first touches it; the registry lookup
     * in the field initializer runs at that moment.
     */
    private static final class Holder {
        static final DmcPushManager INSTANCE = new DmcPushManager();
    }

}
