package com.didichuxing.pkg.download.http;

/**
 * The HTTP client the host may give the offline-package download (PkgDownloadProvider).
 */
public interface IHttpAdapter {
}
