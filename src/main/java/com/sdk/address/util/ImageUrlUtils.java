/*
 * Adds a fixed-size resize query to an image URL; a null or empty source returns "".
 */
package com.sdk.address.util;

import com.didi.sdk.util.TextUtil;

public class ImageUrlUtils {
    public static String buildResizedUrl(String source, int width, int height){
        if(TextUtil.isEmpty(source)){
            return "";
        }
        StringBuilder builder = new StringBuilder(source);
        // Example: "a.png" with 100 and 50 gives
        // "a.png?x-s3-process=image/resize,m_fixed,w_100,h_50". A source that already has a query
        // gets a second '?'.
        builder.append("?x-s3-process=image/resize,m_fixed,w_")
                .append(width)
                .append(",h_")
                .append(height);
        return builder.toString();
    }
}
