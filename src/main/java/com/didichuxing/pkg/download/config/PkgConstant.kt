/*
 * Holds the download module's fixed settings: log and cache directory names, the local config and
 * zip file names, the release, debug and pre server hosts with their API paths, the default pull
 * interval, and the negative error codes reported for HTTP, zip, unzip, merge, hit-check and init
 * failures.
 */
package com.didichuxing.pkg.download.config

/**
 * Some hit-check codes are derived from ERROR_HIT_ZIP rather than written out.
 * ERROR_HIT_ZIP_NO_EXISTS is -39977 - 1 = -39978 and ERROR_HIT_ZIP_NO_LATEST is -39979. With
 * ERROR_HIT_MAGIC_EXCEPTION at -39980, these four form one contiguous block.
 */
object PkgConstant {

    /**
     * 日志名称
     */
    const val LOG_NAME = "pkgdownload"

    /**
     * 缓存目录
     */
    const val CACHE_DIR = "pkgdownload"

    /**
     * 临时缓存目录
     */
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    /**
     * 本地配置名称
     */
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    /**
     * 本地zip包名称
     */
    const val LOCAL_ZIP_NAME = "pkgs.zip"

    /**
     * 线上环境地址
     */
    const val UPDATE_HOST = "https://offline-pkg.example"

    /**
     * debug 环境地址
     */
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    /**
     * 调试页地址
     */
    const val DEBUG_API_URL = "/debug"

    /**
     * pre环境地址
     */
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"

    /**
     * 正常情况下拉间隔
     */
    const val INTERVAL = 60

    /**
     * 检查更新api地址
     */
    const val UPDATE_API_URL = "/pkgs/getUpdates"

    /**
     * http错误
     */
    const val HTTP_ERROR_CODE =  -9977

    /**
     * 删除zip包错误
     */
    const val ERROR_DELETE_ZIP = -49977

    /**
     * 独立的文件io 错误
     */
    const val ERROR_IO_ZIP_CODE = -59977

    /**
     * 文件io错误
     */
    const val ERROR_IO_ZIP = "error_io_zip"

    /**
     * 合并失败
     */
    const val ERROR_MERGE_ZIP_CODE = -29977

    /**
     * 合并失败
     */
    const val ERROR_MERGE_ZIP = "error_merge_zip"


    /**
     * 命中包验证失败
     */
    const val ERROR_HIT_ZIP = -39977

    /**
     * 离线库zip包不存在
     */
    const val ERROR_HIT_ZIP_NO_EXISTS = ERROR_HIT_ZIP - 1

    /**
     * 离线库最新zip包不存在
     */
    const val ERROR_HIT_ZIP_NO_LATEST = ERROR_HIT_ZIP - 2

    /**
     * 命中魔数验证失败
     */
    const val ERROR_HIT_MAGIC_EXCEPTION = -39980

    /**
     * 离线库初始化失败
     */
    const val ERROR_SDK_INIT_CODE = -69977

    /**
     * 离线库解压失败
     */
    const val ERROR_UNZIP = -19977

}
