package com.didi.safety.onesdk.detect.callback;

import android.hardware.Camera;

import com.didi.safety.onesdk.DetectionData;
import com.didi.safety.onesdk.model.DetectionOutcome;

/**
 * 用于返回相关信息的类
 */

public interface ResultCallback {
    /**
     * 出现异常回调
     *
     * @param e 相关异常
     */
    void onError(Exception e);

    /**
     * 出现错误时回调
     *
     * @param t 相关错误
     */
    void onError(Throwable t);

    /**
     * 准备完毕时的回调
     */
    void onCompleted();

    /**
     * 检测完毕时的回调
     *
     * @param outcome   检测结果
     * @param biostream 检测数据
     */
    void onCompleted(DetectionOutcome outcome, DetectionData biostream);

    /**
     * 消息提示回调
     *
     * @param msg 相关消息
     */
    void onMessage(String msg);

    /**
     * 拿到byte数据回调
     *
     * @param data byte数据
     */
    void onImage(byte[] data);

    /**
     * 拿到byte数据回调
     *
     * @param data byte数据
     */
    void onFrame(byte[] data, int length, int faceCount);

    /**
     * 失败回调
     */
    void onFailed();

    /**
     * 获取预览数据回调
     *
     * @param data       预览数据
     * @param camera     相机
     */
    void onPreviewFrame(byte[] data, Camera camera);

    /**
     * 失败回调
     *
     * @param exception 异常
     */
    void onFailed(Exception exception);
}
