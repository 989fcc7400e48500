package com.didi.payment.base.core;

import java.util.Map;

/**
 *   统一监控的入口
 */
public interface Tracker {
     //上传错误日志
     void trackError(String tag, Map<String,Object> param);
     //上传info 日志
     void trackInfo(String tag, Map<String,Object> param);
     //上传debug 日志
     void trackDebug(String tag, Map<String,Object> param);
     //上传 warn日志
     void trackWarn(String tag,Map<String,Object> param);
    //设置日志等级
     void setLogLevel(int level);
     //统一的事件上传
     void trackEvent(String eventId,Map<String,Object>param);


}
