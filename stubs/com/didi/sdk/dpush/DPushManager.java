// Stand-in for the push transport SDK (com.didi.sdk.dpush, outside): hands every downstream
// message of the push connection to the registered receivers, on the main thread.
package com.didi.sdk.dpush;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.push.PushClient;

import java.util.concurrent.CopyOnWriteArraySet;

public class DPushManager {

    private static final DPushManager INSTANCE = new DPushManager();

    private final CopyOnWriteArraySet<AbsPushRcvDataListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DPushManager getInstance() {
        return INSTANCE;
    }

    public void register(AbsPushRcvDataListener listener) {
        listeners.add(listener);
    }

    public void unregister(AbsPushRcvDataListener listener) {
        listeners.remove(listener);
    }

    /**
     * Delivers one message as if the server had sent it: TPushManager calls this for each message
     * read from the connection; a developer or a test may call it to push a message into the app.
     */
    public void deliver(final int msgType, final byte[] data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AbsPushRcvDataListener l : listeners) {
                    l.onReceive(msgType, data);
                }
                PushClient.getClient().dispatch(msgType, data);
            }
        });
    }
}
