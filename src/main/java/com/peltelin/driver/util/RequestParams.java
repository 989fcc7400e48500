/*
 * Holds only constants, string keys and integer codes; as interface fields they are implicitly
 * public, static and final, and an implementing class can use them unqualified. Most string values
 * repeat the constant's name in lowercase, while EMPTY, DEV_FILE_NAME and ACTION_GET_PAYMENT
 * differ.
 */
package com.peltelin.driver.util;

public interface RequestParams {

    String EMPTY = "";
    int ZERO = 0;
    int ONE = 1;
    int THREE = 3;
    int TEN = 10;
    /**
     * Same value as ONE under another name.
     */
    int VALUE_ONE = 1;
    
    // api
    String API_URL = "api_url";
    String API_V2_URL = "api_v2_url";
    String API_V2_OTHER_URL = "api_v2_other_url";
    
    // dev file name
    String DEV_FILE_NAME = "udache_dev.txt";

    String MSG_ACTION_ANNOUNCE = "msg_action_announce";
    String PUSH_IP = "push_ip";
    String PUSH_PORT = "push_port";
    String SERV_STANDARD_URL = "serv_standard_url";

    String MSG_PAY = "msg_pay";

    int INVALID_VALUE = -1;

    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";

    String SHOW_DIALOG_CARD = "show_dialog_card";

    /**
     * Each CODE_ constant's value is the number in its name.
     */
    int CODE_100 = 100;

    String PASSPORT_URL = "passport_url";

    String FEE_DETAIL_URL = "fee_detail_url";

    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

    String PARAM_COLLECT_INFO = "param_collect_info";

    String PARAMS_MSG = "params_msg";
    String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";
    String PARAMS_ORDER_TYPE = "params_order_type";

    String PARAMS_OID = "params_oid";
    String PARAMS_OIDS = "params_oids";
    String PARAMS_PAY_STATUS = "params_pay_status";
    String PARAMS_NEW_ORDER = "params_new_order";
    int CODE_312 = 312;
    int CODE_313 = 313;
    int CODE_258 = 258;
    int CODE_260 = 260;
    int CODE_276 = 276;
    int CODE_280 = 280;
    int CODE_283 = 283;
    int CODE_450 = 450;
    String PARAMS_TTS = "params_tts";
    // scene
    String PARAMS_SCENE = "params_scene";
    String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";
    String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";
    String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";
}
