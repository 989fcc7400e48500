package com.didichuxing.pkg.download.log;

/**
 * The logger the host gives the offline-package download (PkgDownloadProvider).
 */
public interface Logger {
}
