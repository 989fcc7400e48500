/*
 * Declares the push service contract: lifecycle calls such as start, stop, bind and login and
 * their opposites, listener registration, configuration, and sending messages, where each send
 * returns a BigInteger. The type is marked as a service interface, and DmcPushManager resolves its
 * implementation through the service registry and forwards every call to it.
 */
package com.didi.sdk.business.api.hundredsixtysevenimfxv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DpushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TpushListener;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;
import com.squareup.wire.Message;

import java.math.BigInteger;

@ServiceInterface
public interface DmcPushApi {

    /**
     * Named int constants shared by callers and implementations; each name only restates its
     * value.
     */
    interface Codes {

        int CODE_2000 = 2000;

        int CODE_2001 = 2001;

        int CODE_2002 = 2002;

        int CODE_2050 = 2050;

        int CODE_2051 = 2051;

        int CODE_2060 = 2060;

        int CODE_35 = 35;
        int CODE_22 = 22;
        int CODE_2 = 2;
        int CODE_114 = 114;
        int CODE_13 = 13;
        int CODE_2075 = 2075;
        int CODE_4 = 4;
        int CODE_1 = 1;
        int CODE_0 = 0;
        int CODE_2070 = 2070;
        int CODE_2073 = 2073;
        int CODE_2071 = 2071;
        int CODE_54 = 54;
        int CODE_202 = 202;
        int CODE_303 = 303;
        int CODE_111 = 111;
        int CODE_2072 = 2072;
        int CODE_2074 = 2074;
        int CODE_301 = 301;
        int CODE_3 = 3;
        int CODE_2076 = 2076;
        int CODE_2089 = 2089;
    }

    /**
     * DmcPushManager answers false to this and the other boolean queries when no implementation is
     * registered.
     */
    boolean isConnected();

    void clear();

    void reset();

    void setDebug(final boolean debug);

    PushConfig getConfig();

    void release();

    void start();

    void setEnabled(boolean enabled);

    boolean isRunning();

    void bind();

    boolean isLoggedIn();

    void unbind();

    void stop();

    void flush();

    /**
     * Each listener kind has a set and an add method; the manager forwards both unchanged, so how
     * they differ is up to the registered implementation.
     */
    void setDpushListener(DpushListener listener);

    void addDpushListener(DpushListener listener);

    void setKickOffListener(KickOffListener listener);

    void addKickOffListener(KickOffListener listener);

    void setMessageListener(MessageListener<?> listener);

    void addMessageListener(MessageListener<?> listener);

    void setTpushListener(TpushListener listener);

    void addTpushListener(TpushListener listener);

    void setNotifyListener(NotifyListener listener);

    void addNotifyListener(NotifyListener listener);

    void setReceiver(BroadcastReceiver broadcastReceiver);

    void registerReceiver(BroadcastReceiver broadcastReceiver);

    void login();

    void setConfig(PushConfig pushConfig);

    /** Takes the app's push config; the connection starts with {@link #start} or the driver's login. */
    void init(PushConfig config);

    /** Shows the notification of the current connection state again, with fresh texts. */
    void updateNotification();

    /** Adds a listener of unified (DMC) messages; unregister removes it. */
    void register(DmcDiPushListener<?> listener);

    void unregister(DmcDiPushListener<?> listener);

    void handleIntent(Intent intent);

    /**
     * The send overloads accept a MsgType with a Wire Message, an int type with a Message, a
     * BinaryMsg, or raw bytes; through the manager, each yields null if no implementation is
     * registered.
     */
    BigInteger send(MsgType msgType, Message message);

    BigInteger send(int type, Message message);

    BigInteger send(int type, BinaryMsg binaryMsg);

    BigInteger send(int type, byte[] bytes);

    void logout();

    void setToken(String token);

    /**
     * Returns a named parameter as a String, or null through the manager when there is no
     * implementation.
     */
    String getParam(Context context, String name);

}
