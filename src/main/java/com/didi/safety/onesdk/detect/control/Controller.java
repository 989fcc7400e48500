/*
 * Lets callers turn face detection on or off and reset it.
 */
package com.didi.safety.onesdk.detect.control;

public interface Controller {

    /**
     * 是否开启人脸检测
     */
    void setEnabled(boolean enabled);

    /**
     * 重置人脸检测
     */
    void reset();
}
