package com.didi.safety.onesdk.detect.result;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/**
 * 检测结果回调
 */
public interface DetectResultCallback {

    /**
     * 检测结果回调
     *
     * @param faceImage        图片数据
     * @param detectResultBean 单帧检测结果details
     */
    void onResult(byte[] faceImage, DetectResultBean detectResultBean);
}
