package com.kf.universal.base.config.spi;

import java.util.HashMap;

/**
 * 开发者如果需要增补参数那么实现此接口提供自定义参数集合
 */
public interface ExtraParamsProvider {
    /**
     * 提供自定义参数集合
     * @return 自定义参数集合
     */
    HashMap<String, String> getExtraParams();
}
