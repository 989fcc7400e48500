/*
 * Groups the permission client type int constants under a source-only annotation; HH and KF have
 * the same values as in PayTheme.
 */
package com.didi.sdk.business.api.hundredsixtysevenwraauan

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PermissionClientType {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
