package com.didi.common.sensor;

/**
 * 方向传感器变化回调
 */
public interface AzimuthCallback {

    /**
     * 感应到移动回调
     *
     * @param azimuth 航向角
     * @param pitch 俯仰角
     * @param roll 翻滚角
     */
    void onAzimuthChanged(float azimuth, float pitch, float roll);
}
