package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * An RPC service; its calls answer through a {@link Callback}.
 */
public interface RpcService {

    interface Callback<T> {

        void onSuccess(T t);

        void onFailure(IOException e);
    }
}
