/*
 * Holds the broadcast action and extra key strings; only the strive-success action is computed at
 * run time, the rest are fixed literals.
 */
package com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan;

import com.didi.sdk.business.api.AppInfoService;

public class BroadOrderActions {
    /**
     * Built during class initialisation from the AppInfoService singleton, so that service must be
     * ready first; the package prefix gives each app its own action.
     */
    public static final String ACTION_STRIVE_SUCCESS = AppInfoService.getInstance().getPackageName() + ".action_strive_success";

    //接单关键数据
    public static final String PARAM_BROAD_ORDER = "param_serial_broad_order";
    public static final String PARAM_STRIVE_OID = "param_serial_strive_oid";
    public static final String ACTION_VIEW_SHOW = "action_serial_view_show";
    public static final String ACTION_RECEIVED_VIEW_SHOW = "action_serial_received_view_show";

}
