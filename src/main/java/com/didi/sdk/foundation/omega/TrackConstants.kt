/*
 * Holds key names for omega tracking parameters: company id and real package name.
 */
package com.didi.sdk.foundation.omega

class TrackConstants {
    companion object {
        /** omega参数 */
        const val KEY_COMPANY_ID = "company_id" //企业的id
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name" //业务ＳＤＫ真正的包名
    }
}
