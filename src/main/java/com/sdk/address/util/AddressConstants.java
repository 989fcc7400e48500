/*
 * Collects shared constants for the address picker: broadcast action strings, intent parameter
 * keys, map-choose type tags, locale tags and a list size cap. Most members are final, but
 * currentMode, modeThree and defaultMapChooseType are plain mutable statics, so any class can read
 * and overwrite them at run time and all other readers see the change.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    /**
     * Retained only in source, so it leaves no trace in compiled classes; it declares no elements
     * and restricts no values by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PoiPageType {
    }

    public static final boolean debugEnabled = false;

    public static final String mapAddress = "map-address";
    public static final String mapChooseTypeParam = "map_choose_type_param";
    public static final String destinationModeParam = "map_destination_mode_param";
    /**
     * Not final, so this is process-wide shared state that starts at the same value as modeOne; a
     * write from one screen is visible to every later reader.
     */
    public static int currentMode = 1;
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int state_1 = 1;
    public static final int state_2 = 2;
    public static final int type_1 = 1;
    public static final int type_2 = 2;
    /**
     * Unlike modeOne and modeTwo this is not final, so callers can reassign it.
     */
    public static int modeThree = 3;
    public static final boolean featureEnabled = false;

    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";
    public static final String stationSelectedAction = "sdk_address_station_selected_action";
    public static final String departureSelectedAction = "sdk_address_departure_selected_action";
    public static final String destinationSelectedAction = "sdk_address_destination_selected_action";
    public static final String addressSelectedAction = "sdk_address_address_selected_action";
    public static final String citySelectedAction = "sdk_address_city_selected_action";
    public static final String innerCitySelectedAction = "sdk_address_city_selected_action_for_inner";
    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";
    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";
    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";
    public static final int maxItemCount = 20;
    public static final String localeEnUs = "en-US";
    public static final String localeZhCn = "zh-CN";

    public static final String recMapChooseType = "rec_map_choose_t";
    public static final String sugMapChooseType = "sug_map_choose_t";
    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";
    public static final String noSugMapChooseType = "no_sug_map_choose_t";
    public static final String topTabMapChooseType = "top_tab_map_choose_t";

    /**
     * Holds the same string as mapChoosePrePageParam, so either constant reads and writes the same
     * extra.
     */
    public static final String mapChoosePrePage = "map_choose_pre_page_param";
    public static final String mapChoosePrePageParam = "map_choose_pre_page_param";
    public static final String topTipContentSearchEntrance = "top_tip_content_search_entrance";

    /**
     * Mutable default starting at 2, shared by every reader in the process.
     */
    public static int defaultMapChooseType = 2;

    public static final String enterPoiConfirmByWayPointPage="enter_poi_confirm_by_way_point_page";
    public static final String enterPoiConfirmByAddressPage="enter_poi_confirm_by_address_page";
    public static final String dropoffConfirmEntrance="map_dropoff_confirm_entrance";
    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";
}
