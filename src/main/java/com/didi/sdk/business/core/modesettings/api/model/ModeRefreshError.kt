/*
 * Annotation for mode refresh error codes, whose companion maps each code to a Chinese user-facing
 * message.
 */
package com.didi.sdk.business.core.modesettings.api.model

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ModeRefreshError {

    companion object {
        const val NO_LOCATION = 1 //未定位
        const val HTTP_ERROR = 2 //网络请求异常
        const val BIZ_ERROR = 3 //业务错误


        //错误码转换为提示文案
        fun convertToMsg(errno: Int): String {
            // Any code outside 1 to 3, including 0 or negatives, falls through to the generic
            // other-error text.
            return when (errno) {
                NO_LOCATION -> "未获取到定位信息"
                HTTP_ERROR -> "网络请求异常"
                BIZ_ERROR -> "业务接口异常"
                else -> "其他异常"
            }
        }
    }
}
