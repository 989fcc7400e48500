package com.didi.sdk.foundation.push.didi.listener.base;

/**
 * A push receiver that DiPushCenter registers by itself: implementations listed in
 * META-INF/services under this interface (and extending AbsPushRcvDataListener) get the push
 * messages from start.
 */
public interface DiPushListener {
}
