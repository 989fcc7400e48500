package com.kf.universal.base.web;

/**
 * The web page bridge a WebBridgeInstaller installs its methods into.
 */
public interface WebBridge {
}
