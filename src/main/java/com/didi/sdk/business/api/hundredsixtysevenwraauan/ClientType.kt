/*
 * Groups the client type int constants under a source-only annotation, which is dropped after
 * compiling and restricts no values.
 */
package com.didi.sdk.business.api.hundredsixtysevenwraauan

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ClientType {
    companion object {
        /**
         * Numbering starts at zero here, while the other constant groups in this package start at
         * one.
         */
        const val CLIENT_TYPE_HH = 0
        const val CLIENT_TYPE_HXZ = 1
        const val CLIENT_TYPE_KQ = 2
    }
}
