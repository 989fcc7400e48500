/*
 * Shared string constants: a file-provider suffix, the UTF-8 charset name, the log tag, and short
 * key names.
 */
package com.didichuxing.afanty.common.util;

public class FeedbackKeys {
    public static final String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";
    public static final String CHARSET_UTF_8 = "UTF-8";
    /**
     * Tag that OmegaLog puts on every info and error message, so filtering on it shows all of
     * them.
     */
    public static final String LOG_TAG = "omegasdk";

    /**
     * Changing one of these values changes the key written or read by any code that uses the
     * constant, while the constant name stays the same.
     */
    public static final String KEY_CARRIER = "carrier";
    public static final String KEY_LANG = "lang";
    public static final String KEY_SS = "ss";
    public static final String KEY_AN = "an";
    public static final String KEY_OV = "ov";
    public static final String KEY_PT = "pt";
    public static final String KEY_MI = "mi";
    public static final String KEY_B = "b";
    public static final String KEY_M = "m";
    public static final String KEY_UID = "uid";
    public static final String KEY_LOGCAT = "logcat";
    public static final String KEY_NAV = "nav";
    public static final String KEY_BUSINESS_ID = "businessId";
    public static final String KEY_CITY_ID = "cityId";
    public static final String KEY_CCC = "ccc";
    public static final String KEY_HUIDUID = "huiduid";
    public static final String KEY_RID = "rid";
    public static final String KEY_SCREENSHOTS = "screenshots";
    public static final String KEY_CUSTOM_INFO = "custom_info";
    public static final String KEY_APP_VERSION = "av";
    public static final String KEY_APP_VERSION_NAME = "avn";
    public static final String KEY_OV_NAME = "ovn";
    public static final String KEY_SI = "si";
    public static final String KEY_NT = "nt";
    public static final String KEY_PCC = "pcc";
    public static final String KEY_SMI = "smi";
    public static final String KEY_SEQ = "seq";
    public static final String KEY_F_SEQ = "f_seq";
    public static final String KEY_IMSI = "imsi";
    public static final String KEY_MSG_ID = "msgid";
    public static final String KEY_OID = "oid";
    /**
     * Holds the same "oid" value as KEY_OID, so both constants name one key and a map entry
     * written under either replaces the other.
     */
    public static final String KEY_OID_ALT = "oid";
    public static final String KEY_IS_DEBUG = "isDebug";
    public static final String KEY_OT = "ot";
}
