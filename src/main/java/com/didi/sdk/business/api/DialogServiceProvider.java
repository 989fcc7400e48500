package com.didi.sdk.business.api;

import androidx.fragment.app.DialogFragment;

import java.util.List;
import java.util.Map;

/** Types of {@link DialogService}: the dialog the server sends (Gson model) and its factory. */
public interface DialogServiceProvider {

    /** Makes the dialog screen for a dialog. */
    interface DialogFactory {
        DialogFragment create(DialogInfo dialogInfo);
    }

    /** A dialog: title, message, buttons, and how long it stays (milliseconds; 0 or less: until closed). */
    class DialogInfo {
        /**
         * Field names follow the server's JSON keys, because Gson maps by name. Renaming a field
         * silently drops its value.
         */
        public String title;
        public String content;
        /** Colour of the {marked} parts of the message, "#RRGGBB". */
        public String highlight_color;
        /**
         * Null when the JSON has no button list; it is not an empty list.
         */
        public List<DialogButtonInfo> button;
        public int showTime;

        /** A button of the dialog. */
        public static class DialogButtonInfo {
            public String text;
            public boolean is_highlight;
            /** What the button does: 1 cancel, 2 confirm ("know"). */
            public int type;
            /** Seconds the button counts down before the dialog closes by itself. */
            public int btnCountDown;
            /**
             * Null when the JSON has no click event, so check it before tracking.
             */
            public ClickEvent clickEvent;
            /** 0: no link; otherwise the button opens {@link #scheme}. */
            public int scheme_type;
            public String scheme;
            /**
             * Gson leaves this false when the key is absent, so no notice is sent.
             */
            public boolean need_notice;
            /** Sent to the dialog service's callback when the button is clicked and need_notice is set. */
            public String noticeParam;

            /**
             * Same as need_notice.
             */
            public boolean needNotice() {
                return need_notice;
            }
        }

        /** The tracking event a button click sends. */
        public static class ClickEvent {
            public String id;
            public Map<String, Object> params;
        }
    }
}
