package com.didi.map.sdk.assistant;

import android.app.Dialog;
import android.content.Context;

/** The voice assistant's dialog; {@link DialogBuilder} sets its view and dismiss listener. */
public class AssistantDialog extends Dialog {

    public AssistantDialog(Context context) {
        super(context);
    }
}
