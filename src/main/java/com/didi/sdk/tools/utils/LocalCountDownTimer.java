package com.didi.sdk.tools.utils;

import android.os.CountDownTimer;

/** A countdown on the main thread: {@link #onTick} every interval, then {@link #onFinish}. */
public abstract class LocalCountDownTimer extends CountDownTimer {

    /**
     * Both times are in milliseconds and passed on unchanged.
     */
    public LocalCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
