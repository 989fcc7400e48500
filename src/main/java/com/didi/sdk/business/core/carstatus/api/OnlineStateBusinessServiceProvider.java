package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

/** Types of {@link OnlineStateBusinessService}. */
public interface OnlineStateBusinessServiceProvider {

    /** Told when the driver goes online (starts taking orders). */
    interface StartOffListener {
        /**
         * triggeredBySetOnline is true when the state came from setOnline, and false when it came
         * from request.
         */
        void onStartOff(boolean triggeredBySetOnline, Bundle extras);
    }

    /** Told when the driver goes offline. */
    interface EndOffListener {
        void onEndOff(boolean triggeredBySetOnline, Bundle extras);
    }

    /**
     * One listener for both sides; addOnlineStateListener puts it in both lists.
     */
    interface OnlineStateListener extends StartOffListener, EndOffListener {
    }

    /** A request to change the driver's online state. */
    class StateRequest {
        /** null: keep the state the driver is in. */
        private final Boolean online;

        /**
         * Private, so a request is made only through the three factories below.
         */
        private StateRequest(Boolean online) {
            this.online = online;
        }

        /** Keeps the driver's current state and tells the listeners about it. */
        public static StateRequest createDefault() {
            return new StateRequest(null);
        }

        /** Goes online. */
        public static StateRequest create() {
            return new StateRequest(Boolean.TRUE);
        }

        /**
         * Goes offline.
         */
        public static StateRequest offline() {
            return new StateRequest(Boolean.FALSE);
        }

        public Boolean getOnline() {
            return online;
        }
    }
}
