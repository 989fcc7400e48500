/*
 * Download result callback: success with md5 and path, error with errno, and progress as total and
 * current counts.
 */
package com.didi.map.sdk.assistant;

public interface DownloadCallback {

    void onSuccess(final String md5, final String path);

    void onError(Exception exception, int errno);

    void onProgress(long total, long current);
}
