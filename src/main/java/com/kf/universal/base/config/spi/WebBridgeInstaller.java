package com.kf.universal.base.config.spi;

import com.kf.universal.base.web.WebBridge;

/**
 * 注入webBridge标准化方法
 */
public interface WebBridgeInstaller {

    /**
     * 安装web bridge方法到webBridge中
     *
     * @param webBridge {@link com.kf.universal.base.web.WebBridge}
     */
    void install(WebBridge webBridge);
}
