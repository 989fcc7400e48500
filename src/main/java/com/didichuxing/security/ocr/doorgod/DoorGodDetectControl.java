/*
 * Contract for driving a detection page: replacing the back and next button handlers, reading
 * readiness, and setting hint, title, message, content, loading, button and dialog state.
 */
package com.didichuxing.security.ocr.doorgod;

import android.view.View;

public interface DoorGodDetectControl {
    /**
     * A null action restores the page's default back handling in the implementation below.
     */
    void setBackAction(Runnable action);

    void setNextAction(Runnable action);

    boolean isReady();

    View findView(View tag);

    void setCancelable(boolean cancel);

    void showConfirmTip(String msg);

    void setContent(CharSequence content);

    void setTitle(String title);

    void setMessage(String msg);

    void setLoadingVisible(boolean visible);

    void setButtonEnabled(boolean enabled);

    void showDialog(String title, String msg, View.OnClickListener confirm, View.OnClickListener cancel);

    void clear();
}
