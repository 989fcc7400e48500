// Stand-in for the push SDK client (com.didi.sdk.push, outside): its options (the token the
// connection signs in with) and the receivers bound with @PushListenerBinding. Those are listed
// in META-INF/services/com.didi.sdk.push.PushReceiveListener; each is bound under its
// PushKey and gets the messages of that key.
package com.didi.sdk.push;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public class PushClient {

    private static final PushClient CLIENT = new PushClient();

    private final Option option = new Option();
    private List<PushReceiveListener<ByteArrayPushResponse>> bound;

    public static PushClient getClient() {
        return CLIENT;
    }

    public Option getOption() {
        return option;
    }

    @SuppressWarnings("unchecked")
    private synchronized List<PushReceiveListener<ByteArrayPushResponse>> bound() {
        if (bound == null) {
            bound = new ArrayList<>();
            for (PushReceiveListener<?> l : ServiceLoader.load(PushReceiveListener.class,
                    PushClient.class.getClassLoader())) {
                bound.add((PushReceiveListener<ByteArrayPushResponse>) l);
            }
        }
        return bound;
    }

    /** Gives a received message to the bound receivers whose key is its type. */
    public void dispatch(int msgType, byte[] data) {
        long key = PushKey.Creator.createPushMsgKey(msgType).generateKey();
        for (PushReceiveListener<ByteArrayPushResponse> l : bound()) {
            if (l instanceof PushKey && ((PushKey) l).generateKey() == key) {
                l.onReceive(new ByteArrayPushResponse(msgType, data));
            }
        }
    }

    public static class Option {
        private volatile String token = "";

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token == null ? "" : token;
        }
    }
}
