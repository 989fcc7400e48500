package com.didi.sdk.business.core.smartcall;

/** States of a security call the driver app reports to the server. */
public final class CallStatus {

    /**
     * Only a holder for Status, so it is never instantiated.
     */
    private CallStatus() {
    }

    public enum Status {
        /** The app may not place the call: the phone permission is missing. */
        NO_PERMISSION(1);

        /**
         * This is the value sent to the server (NO_PERMISSION sends 1), so existing codes must not
         * change.
         */
        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
