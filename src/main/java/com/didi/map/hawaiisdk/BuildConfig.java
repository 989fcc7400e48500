package com.didi.map.hawaiisdk;

/**
 * 自动生成的类，不能修改
 * 
 */
public final class BuildConfig {

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 应用ID
     */
    public static final String APPLICATION_ID = "com.didi.map.hawaiisdk";

    /**
     * 版本号
     */
    public static final int VERSION_CODE = 1;

    /**
     * 版本名
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * 渠道(flavor)，可能为空
     */
    public static final String FLAVOR = "";

    /**
     * 是否debug构建
     */
    public static final boolean DEBUG = false;

}
