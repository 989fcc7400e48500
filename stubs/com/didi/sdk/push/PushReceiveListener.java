// Stand-in for the push SDK (com.didi.sdk.push, outside): a receiver bound to a PushKey.
package com.didi.sdk.push;

public interface PushReceiveListener<T> {

    void onReceive(T response);
}
