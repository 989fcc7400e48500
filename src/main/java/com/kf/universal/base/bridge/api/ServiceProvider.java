package com.kf.universal.base.bridge.api;

/**
 * Services the host app hands the pay SDK through ServiceHolder.
 */
public interface ServiceProvider {
}
