// Stand-in for the push transport SDK (com.didi.sdk.dpush, outside): the base of every receiver
// of downstream push messages.
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {

    /**
     * Called on the main thread for every message the connection delivers: its transport type
     * (a {@code MsgType} value) and its body. A receiver picks the messages it handles.
     */
    public abstract void onReceive(int msgType, byte[] data);
}
