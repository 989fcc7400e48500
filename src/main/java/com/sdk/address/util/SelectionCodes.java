/*
 * Defines integer codes for what the user selected, and keeps the current one in a process-wide
 * static that trackQueryCitySelected reads. getConfirmPageName maps a confirm-page type to a fixed
 * page name.
 */
package com.sdk.address.util;

import com.sdk.poibase.PoiSelectParam;

public class SelectionCodes {
    public static final int CODE_REC_SELECTED = 101;
    public static final int CODE_QUERY_CITY_SELECTED = 102;
    public static final int CODE_ADDRESS_SELECTED = 103;
    public static final int CODE_DEPARTURE_SELECTED = 104;
    public static final int CODE_STATION_SELECTED = 105;
    public static final int CODE_CITY_SELECTED = 106;
    public static final int CODE_INNER_CITY_SELECTED = 107;
    /**
     * -1 means no code has been set yet; the value is shared by all callers with no
     * synchronization.
     */
    private static int currentSelectionCode = -1;

    public static void setCurrentSelectionCode(int currentSelectionCode) {
        SelectionCodes.currentSelectionCode = currentSelectionCode;
    }

    public static int getCurrentSelectionCode() {
        return currentSelectionCode;
    }

    public static String getConfirmPageName(PoiSelectParam param) {
        // Starts from confirmEntrancePage, which types 1 to 4 override; e.g. type 2 returns
        // "checkpage", and any other type returns confirmEntrancePage unchanged, even if it is
        // null. A null param throws.
        String pageName = param.confirmEntrancePage;
        switch (param.entranceDepartureConfirmPageType) {
            case 1:
                pageName = "startdestination";
                break;
            case 2:
                pageName = "checkpage";
                break;
            case 3:
                pageName = "orderblock";
                break;
            case 4:
                pageName = "airportpage";
                break;
            default:
                break;
        }
        return pageName;
    }
}
