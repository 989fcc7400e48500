package com.veltefen.idocr.reader;

import android.util.Log;

/**
 * Log of the ID reader.
 */
class ReaderLog {

    static final String TAG_DETAIL = "IdReaderDetail";

    /**
     * The message comes first and the tag second, the reverse of Log.d.
     */
    static void log(String msg, String tag) {
        Log.d(tag, msg);
    }
}
