package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Marker of an RPC service interface; {@code hundredsixtysevenopsagkcwq} builds its proxies.
 */
public interface hundredsixtysevenuvtzv {

    /** Result of one RPC call. */
    interface hundredsixtysevenwraauan_2<T> {

        /**
         * Called only when the call succeeds.
         */
        void onSuccess(T t);

        /**
         * Failures come back only as IOException, whatever went wrong.
         */
        void onFailure(IOException e);
    }
}
