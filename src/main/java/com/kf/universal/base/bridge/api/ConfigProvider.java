package com.kf.universal.base.bridge.api;

/**
 * Config the host app hands the pay SDK through ConfigHolder.
 */
public interface ConfigProvider {
}
