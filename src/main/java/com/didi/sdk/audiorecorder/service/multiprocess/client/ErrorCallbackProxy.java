/*
 * Receives recorder error codes through the remote stub, logs each one, and forwards it to the
 * attached OnErrorListener on the given Handler's thread; with no listener set, the code is only
 * logged.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import android.os.Handler;

import com.didi.sdk.audiorecorder.remote.ErrorCallbackStub;
import com.didi.sdk.audiorecorder.util.LogUtil;

final class ErrorCallbackProxy extends ErrorCallbackStub {
    private Handler handler;
    private RecorderClient callback;
    com.didi.sdk.audiorecorder.helper.recorder.Recorder.OnErrorListener listener;

    ErrorCallbackProxy(Handler handler, RecorderClient callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onError(final int errorCode) {
        LogUtil.log("onError : " + errorCode);
        if (listener != null) {
            // Deliver the error on the handler's thread
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the listener may be cleared between posting and
                    // running.
                    if (listener != null) {
                        listener.onError(errorCode);
                    }
                }
            });
        }
    }
}
