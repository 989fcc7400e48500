/*
 * Shared constants for the Fusion layer: header keys and source tags, bridge error codes,
 * monitoring event names, cache sizing and entry indices, and a metrics script template.
 */
package com.didi.onehybrid.business

/**
 * url敏感词上报参数
 */
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"

/**
 * 数据源标志Header Key
 */
const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"

const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"

/** 错误码：参数不合法 */
const val ERROR_CODE_INVALID_ARGUMENTS = "400"
/** 错误码：无此模块 */
const val ERROR_CODE_NO_MODULE = "401"
/** 错误码：无此模块方法 */
const val ERROR_CODE_NO_INTERFACE = "402"
/** 错误码：回调 */
const val ERROR_CODE_CALLBACK = "403"

const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
/** 性能埋点事件名 */
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val FUSION_URL_SENSITIVE_KRY = "param_key"


const val WHITE_CHECKER = "whiteChecker"
const val WEB_DELEGATE = "webDelegate"
const val WEB_ASSEMBLER = "webAssembler"

/**
 * Named as a value for the FUSION_HEADER_KEY source header, next to FUSION_HEADER_SOURCE_OFFLINE
 * and FUSION_HEADER_SOURCE_NET.
 */
const val FUSION_HEADER_SOURCE_CACHE = "cache"
// 本地缓存目录
const val  HYBRID_DIR = "fusioncache"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"

const val FUSION_OFFLINE_DEF_EVENT = "0"

const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1

// 敏感词上报
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"

/**
 * OFFLINE, SYSTEM, HTTP and DISK take the distinct values 4, 5, 3 and 2, so comparing against one
 * of them tells them apart.
 */
const val OFFLINE = 4

const val SYSTEM = 5

const val HTTP = 3

const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"

const val ACTIVE = 1

/**
 * 缓存目录最大大小（字节）
 */
const val MAX_DIR_LEN = 150L * 1024 * 1024

const val VERSION = 202206

const val TRACE_ID_LENGTH = 11

const val ENTRY_COUNT = 2

/**
 * A zero multiplier yields zero for any size it scales, whereas MAX_SIZE_MULTIPLIER 0.1f turns
 * 1000 into 100.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0F

const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"

const val FUSION_HEADER_SOURCE_NET = "net"

/**
 * ENTRY_METADATA 0 and ENTRY_BODY 1 are distinct indices below ENTRY_COUNT 2, so both stay within
 * the range 0 until ENTRY_COUNT.
 */
const val ENTRY_METADATA = 0

const val DISK = 2

/**
 * FusionSDK默认UA标志
 */
const val FUSION_UA = "FusionKit/2.0.0"

const val MAX_SIZE_MULTIPLIER = 0.1f

const val ENTRY_BODY = 1

const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"

/**
 * 注入页面的性能指标脚本模板
 */
const val UPLOAD_JS = "javascript:(function () { \n                             window.FKMetrics={}; \n                              window.FKMetrics.webviewLoadTime = %s;\n                               window.FKMetrics.behavior_id='%s'; \n                               window.FKMetrics.launch_state='%s'; \n                               window.FKMetrics.net_state='%s'; \n                               window.FKMetrics.brand='%s'; \n                               window.FKMetrics.async_load='%s'; \n                               window.FKMetrics.login_state='%s'; \n                               window.FKMetrics.prior_start_web='%s'; \n                              })();"
