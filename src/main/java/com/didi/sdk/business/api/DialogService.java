package com.didi.sdk.business.api;

/**
 * The dialog service: holds the callback that is told the notice parameters of the dialog
 * buttons clicked. None is set until start code sets one.
 */
public class DialogService {

    /** Told what a clicked dialog button asks to notify. */
    public interface Callback {
        void sendNoticeParams(Object params);
    }

    /** Holds the current {@link Callback}. */
    public static class CallbackHolder {
        private volatile Callback callback;

        public CallbackHolder(Callback callback) {
            this.callback = callback;
        }

        public Callback getCallback() {
            return callback;
        }
    }

    private static final DialogService INSTANCE = new DialogService();

    private volatile CallbackHolder callbackHolder;

    public static DialogService getInstance() {
        return INSTANCE;
    }

    /**
     * Null until setCallback gets a non-null callback, so callers must check it first.
     */
    public CallbackHolder getCallbackHolder() {
        return callbackHolder;
    }

    public void setCallback(Callback callback) {
        // A null callback clears the holder. Callers then see no holder at all, never a holder
        // without a callback.
        callbackHolder = callback == null ? null : new CallbackHolder(callback);
    }
}
