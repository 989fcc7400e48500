/*
 * Fluent builder that collects an optional content View and dismiss listener, then creates an
 * AssistantDialog for a given Context.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogBuilder {

    private View view;

    private DialogInterface.OnDismissListener onDismissListener;

    public DialogBuilder () {

    }

    public static DialogBuilder builder() {
        return new DialogBuilder();
    }

    public DialogBuilder setView(View v) {
        this.view = v;
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * Each call makes a new dialog and does not show it. A null view or listener is skipped, so
     * AssistantDialog keeps its own defaults for that part.
     */
    public AssistantDialog build(Context context) {
        AssistantDialog dialog = new AssistantDialog(context);
        if (view != null) {
            dialog.setContentView(view);
        }

        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return dialog;
    }
}
