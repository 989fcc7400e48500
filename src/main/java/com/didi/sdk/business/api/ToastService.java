/*
 * Singleton that shows toasts from any thread. Each public show method picks a kind and calls the
 * private show, which drops null or empty text, then runs the toast on the main thread, directly
 * or by posting. The config is read when the toast runs, so init may come before or after a post.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.didi.sdk.business.api.model.toast.ToastConfig;
import com.didi.sdk.tools.utils.UiThreadHandler;
import com.didi.sdk.tools.utils.resource.AppContextKt;

/**
 * Shows short messages with android.widget.Toast, on the main thread, in the style set by
 * {@link #init(ToastConfig)}. Empty messages are not shown.
 */
public class ToastService {

    /**
     * Only KIND_ERROR changes anything here: it selects the long duration, while the other kinds
     * show for the short one.
     */
    public static final int KIND_NORMAL = 0;
    public static final int KIND_INFO = 1;
    public static final int KIND_ERROR = 2;
    public static final int KIND_SUCCESS = 3;

    private static final ToastService INSTANCE = new ToastService();

    private volatile ToastConfig config;

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void init(ToastConfig config) {
        this.config = config;
    }

    public ToastConfig getConfig() {
        return config;
    }

    public void show(String msg) {
        show(msg, KIND_NORMAL);
    }

    public void showInfo(String msg) {
        show(msg, KIND_INFO);
    }

    public void showError(String msg) {
        show(msg, KIND_ERROR);
    }

    public void showSuccess(String msg) {
        show(msg, KIND_SUCCESS);
    }

    private void show(String msg, int kind) {
        // Checked on the calling thread, so nothing is posted for an empty message.
        if (msg == null || msg.isEmpty()) {
            return;
        }
        Runnable r = () -> {
            ToastConfig c = config;
            // Before init, and also after init with a null config, the app context from
            // AppContextKt is used.
            Context ctx = c != null ? c.getApp() : AppContextKt.getAppContext();
            Toast.makeText(ctx, msg, kind == KIND_ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        };
        // On the main thread the toast is shown at once; elsewhere it is posted, so it shows later
        // and after the caller has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            UiThreadHandler.post(r);
        }
    }
}
