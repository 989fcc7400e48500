/*
 * Builds a URL by appending query parameters one at a time, and it skips any pair whose name or
 * value is empty. Each call mutates the held string and returns the same builder, so calls can be
 * chained before getUrl().
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 拼接URL中参数时帮助工具类.
 */
public class UrlBuilder {
    private String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    public UrlBuilder appendParam(String name, String value) {
        return appendParam(name, value, false);
    }

    /**
     * @param encoding URLencode value
     */
    public UrlBuilder appendParam(String name, String value, boolean encoding) {
        // A skipped pair leaves the URL unchanged, with no separator added.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return this;
        }
        appendSeparator();
        appendKeyValue(name, value, encoding);
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 如果url最后存在&或者?直接返回，否则拼接?或&.
     */
    private void appendSeparator() {
        // With an empty or null url no separator is written, and appendKeyValue starts the text
        // with the bare pair.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            ;
        } else if (!url.contains("?")) {
            url = url.concat("?");
        } else {
            url = url.concat("&");
        }
    }

    /**
     * 拼接k&v地址.
     */
    private void appendKeyValue(String name, String value, boolean encoding) {
        url = (url == null ? "" : url).concat(name).concat("=");
        if (encoding) {
            String temp;
            try {
                temp = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // The fallback uses the platform's default charset.
                temp = URLEncoder.encode(value);
            }
            if (!TextUtils.isEmpty(temp)) {
                // URLEncoder form-encodes a space as "+", and this turns it into "%20".
                temp = temp.replaceAll("\\+", "%20");
            }
            url = url.concat(temp);
        } else {
            url = url.concat(value);
        }
    }
}
