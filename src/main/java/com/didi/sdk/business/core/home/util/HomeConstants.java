/*
 * Shared status codes, broadcast action names and parameter keys for the home module.
 */
package com.didi.sdk.business.core.home.util;

public interface HomeConstants {
    /**
     * Tri-state status value, where -1 means not yet known.
     */
    int STATUS_UNKNOWN = -1;
    int STATUS_INACTIVE = 0;
    int STATUS_ACTIVE = 1;

    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";

    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

    String HOME_PAGE_KEY = "home";

    String PARAM_OID = "params_oid";

    String PARAM_PAY_STATUS = "params_pay_status";

    String ACTION_GET_DAY_INFO = "action.get.dayinfo";
}
