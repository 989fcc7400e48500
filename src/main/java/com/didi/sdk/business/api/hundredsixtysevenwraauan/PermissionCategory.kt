/*
 * Groups the permission category int constants under a source-only annotation that can mark
 * parameters, fields and functions but restricts no values.
 */
package com.didi.sdk.business.api.hundredsixtysevenwraauan

/**
 * 权限类别
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class PermissionCategory {
    /**
     * Values run from one to four, one for each category.
     */
    companion object {
        /**
         * 相机权限
         */
        const val CAMERA = 1
        /**
         * 定位权限
         */
        const val LOCATION = 2
        /**
         * 电话、设备信息权限
         */
        const val PHONE_INFO = 3
        /**
         * 存储卡权限
         */
        const val SDCARD = 4
    }
}
