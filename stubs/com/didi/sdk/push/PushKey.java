// Stand-in for the push SDK (com.didi.sdk.push, outside): the key a receiver is bound with.
package com.didi.sdk.push;

public interface PushKey {

    long generateKey();

    class Creator {
        /** The key of the messages of one transport type. */
        public static PushKey createPushMsgKey(final int msgType) {
            return new PushKey() {
                @Override
                public long generateKey() {
                    return msgType;
                }
            };
        }
    }
}
