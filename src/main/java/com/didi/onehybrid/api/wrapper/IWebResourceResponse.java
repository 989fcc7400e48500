package com.didi.onehybrid.api.wrapper;

import java.io.InputStream;

/**
 * The answer to a hybrid page's resource request: mime type, encoding and data.
 */
public class IWebResourceResponse {
    private final String mimeType;
    private final String encoding;
    private final InputStream data;

    public IWebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public InputStream getData() {
        return data;
    }
}
