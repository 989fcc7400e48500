/*
 * Builds a URL by appending query pairs to a string held in the instance; each appendParam call
 * changes that string and returns the same builder, so calls chain and getUrl reads the result.
 * Pairs whose name or value is null or empty are skipped, and a value can be percent-encoded as
 * UTF-8.
 */
package com.peltelin.driver.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    private String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    public UrlBuilder appendParam(String name, String value) {
        return this.appendParam(name, value, false);
    }

    public UrlBuilder appendParam(String name, String value, boolean urlEncode) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            this.ensureQueryStart();
            this.appendKeyValue(name, value, urlEncode);
        }
        return this;
    }

    public String getUrl() {
        return url;
    }

    private void ensureQueryStart() {
        if(TextUtils.isEmpty(url)){
            return;
        }
        // Adds '?' before the first pair and '&' before later ones. An empty url gets no
        // separator, so the result starts with name=value (a null url is taken as empty).
        if (url.endsWith("?") || url.endsWith("&")) {
            // already ends with a separator
        } else if (url.contains("?")) {
            url = url.concat("&");
        } else {
            url = url.concat("?");
        }
    }

    private void appendKeyValue(String key, String value, boolean urlEncode) {
        // The key is appended as given, never encoded.
        url = (url == null ? "" : url).concat(key).concat("=");
        if (urlEncode) {
            String newValue = null;
            try {
                newValue = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                newValue = URLEncoder.encode(value);
            }
            if (!TextUtils.isEmpty(newValue)) {
                // URLEncoder form-encodes spaces as '+' and a literal '+' as %2B, so this turns
                // only spaces into %20.
                newValue = newValue.replaceAll("\\+", "%20");
            }
            url = url.concat(newValue);
        } else {
            url = url.concat(value);
        }
    }

    /**
     * Splits the trimmed url on '?' and returns the last piece after the first, or null if none;
     * split drops trailing empty strings, so "a?b?" yields "b" and "a?" yields null. url must be
     * non-null.
     */
    private static String lastSegmentAfterQuestion(String url) {
        String lastSegment = null;
        String trimmedUrl = url.trim();
        String[] split = trimmedUrl.split("[?]");
        if (trimmedUrl.length() > 1 && split.length > 1) {
            for (int i = 1; i < split.length; i++) {
                lastSegment = split[i];
            }

        }
        return lastSegment;
    }
}
