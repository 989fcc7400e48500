package com.didi.sdk.foundation.net;

import com.didichuxing.foundation.rpc.annotation.ThreadType;

/**
 * A {@link NetRequest} under this name, with its builder {@code hundredsixtysevenwraauan_2}: the
 * String overload takes the base url, {@code hundredsixtysevenimfxv} the path, the ThreadType
 * overload the callback thread, and the no-arg one builds.
 */
public class hundredsixtysevenwgliqqcmu_2 extends NetRequest {

    /**
     * Package-private, so instances come from the nested builder.
     */
    hundredsixtysevenwgliqqcmu_2(NetRequest.Builder builder) {
        super(builder);
    }

    public static class hundredsixtysevenwraauan_2 {
        /**
         * There is no method setter here, and send() sends a null request type as GET.
         */
        private final NetRequest.Builder builder = new NetRequest.Builder();

        public hundredsixtysevenwraauan_2 hundredsixtysevenwraauan(String baseUrl) {
            builder.setBaseUrl(baseUrl);
            return this;
        }

        public hundredsixtysevenwraauan_2 hundredsixtysevenimfxv(String path) {
            builder.setPath(path);
            return this;
        }

        /**
         * WORKER runs callbacks on the network thread. Any other value posts them to the main
         * looper.
         */
        public hundredsixtysevenwraauan_2 hundredsixtysevenwraauan(ThreadType threadType) {
            builder.setThreadType(threadType);
            return this;
        }

        /**
         * Goes through the package-private constructor, so this type is only made here.
         */
        public hundredsixtysevenwgliqqcmu_2 hundredsixtysevenwraauan() {
            return new hundredsixtysevenwgliqqcmu_2(builder);
        }
    }
}
