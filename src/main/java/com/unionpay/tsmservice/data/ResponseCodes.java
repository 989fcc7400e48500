/*
 * Turns raw error codes into the string result codes used by this package. Two static converters
 * each walk a fixed series of exact-match checks and return early, so at most one branch applies.
 * convertSdkCode handles SDK errors and marks unmapped codes with a leading "2". convertCode
 * handles TSM codes and marks unmapped codes with a leading "1". Both return an empty string for
 * their success code, so an empty result means no error. The class keeps no state, so calls can
 * come in any order.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResponseCodes {
    /**
     * Every code is a String and is compared with equals or equalsIgnoreCase, so a lookup matches
     * on value and never on the reference.
     */
    public static final String CODE_0 = "0";
    public static final String CODE_0000 = "0000";
    public static final String CODE_0001 = "0001";
    public static final String CODE_0002 = "0002";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0004 = "0004";
    public static final String CODE_0005 = "0005";
    public static final String CODE_0006 = "0006";
    public static final String CODE_0007 = "0007";
    public static final String CODE_0008 = "0008";
    public static final String CODE_0009 = "0009";
    public static final String CODE_0010 = "0010";
    public static final String CODE_0011 = "0011";
    public static final String CODE_0012 = "0012";
    public static final String CODE_0013 = "0013";
    public static final String CODE_0014 = "0014";
    public static final String CODE_0015 = "0015";
    public static final String CODE_0016 = "0016";
    public static final String CODE_0017 = "0017";
    public static final String CODE_0018 = "0018";
    public static final String CODE_0019 = "0019";
    public static final String CODE_0020 = "0020";
    public static final String CODE_0021 = "0021";
    public static final String CODE_0022 = "0022";
    public static final String CODE_0023 = "0023";
    public static final String CODE_0024 = "0024";
    public static final String CODE_0025 = "0025";
    public static final String CODE_0026 = "0026";
    public static final String CODE_0027 = "0027";
    public static final String CODE_0028 = "0028";
    public static final String CODE_0029 = "0029";
    public static final String CODE_0030 = "0030";
    public static final String CODE_0031 = "0031";
    public static final String CODE_0032 = "0032";
    public static final String CODE_0033 = "0033";
    public static final String CODE_0034 = "0034";
    public static final String CODE_0035 = "0035";
    public static final String CODE_0036 = "0036";
    public static final String CODE_0040 = "0040";
    public static final String CODE_0041 = "0041";
    public static final String CODE_0042 = "0042";
    public static final String CODE_0043 = "0043";
    public static final String CODE_0044 = "0044";
    public static final String CODE_0045 = "0045";
    public static final String CODE_0046 = "0046";
    public static final String CODE_0047 = "0047";
    public static final String CODE_0048 = "0048";
    public static final String CODE_0049 = "0049";
    public static final String CODE_0050 = "0050";
    public static final String CODE_0051 = "0051";
    public static final String CODE_0052 = "0052";
    public static final String CODE_0053 = "0053";
    public static final String CODE_0054 = "0054";
    public static final String CODE_0055 = "0055";
    public static final String CODE_0056 = "0056";
    public static final String CODE_1 = "1";
    /**
     * Each _A and _B pair holds the same string, so either constant matches the same input in an
     * equals check; convertCode only refers to the _A form.
     */
    public static final String CODE_10000_A = "10000";
    public static final String CODE_10000_B = "10000";
    public static final String CODE_10001_A = "10001";
    public static final String CODE_10001_B = "10001";
    public static final String CODE_10002_A = "10002";
    public static final String CODE_10002_B = "10002";
    public static final String CODE_10003_A = "10003";
    public static final String CODE_10003_B = "10003";
    public static final String CODE_10004_A = "10004";
    public static final String CODE_10004_B = "10004";
    public static final String CODE_10005 = "10005";
    public static final String CODE_10006 = "10006";
    public static final String CODE_10007 = "10007";
    public static final String CODE_10008 = "10008";
    public static final String CODE_10009 = "10009";
    public static final String CODE_10010 = "10010";
    public static final String CODE_10011 = "10011";
    public static final String CODE_10012 = "10012";
    public static final String CODE_10013 = "10013";
    public static final String CODE_10014 = "10014";
    public static final String CODE_10015 = "10015";
    public static final String CODE_10016 = "10016";
    public static final String CODE_10017 = "10017";
    public static final String CODE_10018 = "10018";
    public static final String CODE_10019 = "10019";
    public static final String CODE_10020 = "10020";
    public static final String CODE_10021 = "10021";
    public static final String CODE_10022 = "10022";
    public static final String CODE_10023 = "10023";
    public static final String CODE_10024 = "10024";
    public static final String CODE_10025 = "10025";
    public static final String CODE_10026 = "10026";
    public static final String CODE_10027 = "10027";
    public static final String CODE_10028 = "10028";
    public static final String CODE_10029 = "10029";
    public static final String CODE_1003 = "1003";
    public static final String CODE_10030 = "10030";
    public static final String CODE_10031 = "10031";
    public static final String CODE_10032 = "10032";
    public static final String CODE_10033 = "10033";
    public static final String CODE_10034 = "10034";
    public static final String CODE_10035 = "10035";
    public static final String CODE_10036 = "10036";
    public static final String CODE_10037 = "10037";
    public static final String CODE_10038 = "10038";
    public static final String CODE_10039 = "10039";
    public static final String CODE_10040 = "10040";
    public static final String CODE_10041 = "10041";
    public static final String CODE_10042 = "10042";
    public static final String CODE_10043 = "10043";
    public static final String CODE_10044 = "10044";
    public static final String CODE_10047 = "10047";
    public static final String CODE_10048 = "10048";
    public static final String CODE_10049 = "10049";
    public static final String CODE_10050 = "10050";
    public static final String CODE_10052 = "10052";
    public static final String CODE_10053 = "10053";
    public static final String CODE_10054 = "10054";
    public static final String CODE_10055 = "10055";
    public static final String CODE_10056 = "10056";
    public static final String CODE_10057 = "10057";
    public static final String CODE_10058 = "10058";
    public static final String CODE_10059 = "10059";
    public static final String CODE_10060 = "10060";
    public static final String CODE_10061 = "10061";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";

    // Maps an SDK error code to a result code; codes without a fixed mapping get the prefix "2".
    public static String convertSdkCode(String error_code) {
        // TextUtils.isEmpty is true for both null and "", so a missing SDK code gets the fixed
        // "20000" and never reaches the prefix step, which would otherwise yield "2null" or a bare
        // "2".
        if (TextUtils.isEmpty(error_code)) {
            return "20000";
        }
        // Success becomes an empty string rather than a prefixed code, so a caller can treat an
        // empty result as no error; "000000" gives "" while "000001" falls through to "2000001".
        if ("000000".equalsIgnoreCase(error_code)) {
            return "";
        }
        // These checks ignore case, so "third_party_sdk_0001" also gives "20001"; the three mapped
        // names land on 20001, 20044 and 20045.
        if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(error_code)) {
            return "20001";
        }
        if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(error_code)) {
            return "20044";
        }
        if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(error_code)) {
            return "20045";
        }
        // Any other non-empty code keeps its text after the "2" prefix, for example "E12" becomes
        // "2E12", so the result is never empty on this path.
        return "2" + error_code;
    }

    // Maps a TSM response code to a result code; codes without a fixed mapping get the prefix "1".
    public static String convertCode(String tsmCode) {
        // A null or empty TSM code skips every check and goes to the "00000" return at the end,
        // unlike convertSdkCode, which returns "20000" for the same input.
        if (!TextUtils.isEmpty(tsmCode)) {
            // "0000" is the only input that gives an empty string, which callers can read as
            // success.
            if (CODE_0000.equals(tsmCode)) {
                return "";
            }
            // The literal "10001" has the same value as CODE_10001_A. All the inputs checked below
            // are distinct, so the order of the checks does not change any result.
            if ("10001".equals(tsmCode)) {
                return "00001";
            }
            if (CODE_10017.equals(tsmCode)) {
                return "00004";
            }
            if (CODE_10019.equals(tsmCode)) {
                return "00005";
            }
            if (CODE_10022.equals(tsmCode)) {
                return "00006";
            }
            if (CODE_10023.equals(tsmCode)) {
                return "00007";
            }
            if (CODE_10018.equals(tsmCode)) {
                return "00008";
            }
            if (CODE_10024.equals(tsmCode)) {
                return "00009";
            }
            if (CODE_10021.equals(tsmCode)) {
                return "00010";
            }
            if (CODE_10020.equals(tsmCode)) {
                return "00011";
            }
            if (CODE_10028.equals(tsmCode)) {
                return "00012";
            }
            // 10004, 10010 and 10016 all give "00001", the same as 10001, so "00001" alone cannot
            // tell which TSM code caused it.
            if (CODE_10004_A.equals(tsmCode)) {
                return "00001";
            }
            if (CODE_10010.equals(tsmCode)) {
                return "00001";
            }
            if (CODE_10016.equals(tsmCode)) {
                return "00001";
            }
            if (CODE_10027.equals(tsmCode)) {
                return "00033";
            }
            if (CODE_10029.equals(tsmCode)) {
                return "00023";
            }
            if (CODE_10030.equals(tsmCode)) {
                return "00024";
            }
            if (CODE_10031.equals(tsmCode)) {
                return "00035";
            }
            if (CODE_10032.equals(tsmCode)) {
                return "00025";
            }
            if (CODE_10033.equals(tsmCode)) {
                return "00034";
            }
            if (CODE_10034.equals(tsmCode)) {
                return "00029";
            }
            if (CODE_10035.equals(tsmCode)) {
                return "00030";
            }
            if (CODE_10036.equals(tsmCode)) {
                return "00032";
            }
            if (CODE_10037.equals(tsmCode)) {
                return "00026";
            }
            if (CODE_10038.equals(tsmCode)) {
                return "00027";
            }
            if (CODE_10039.equals(tsmCode)) {
                return "00028";
            }
            if (CODE_10040.equals(tsmCode)) {
                return "00036";
            }
            if (CODE_10042.equals(tsmCode)) {
                return "00054";
            }
            // CODE_0045 holds the four-digit "0045", so only the exact input "0045" gives "00046".
            if (CODE_0045.equals(tsmCode)) {
                return "00046";
            }
            if (CODE_10052.equals(tsmCode)) {
                return "00053";
            }
            if (CODE_10048.equals(tsmCode)) {
                return "00048";
            }
            // "10046" and "10051" are written as literals; neither value has a constant in this
            // class.
            if ("10046".equals(tsmCode)) {
                return "00049";
            }
            if (CODE_10047.equals(tsmCode)) {
                return "00047";
            }
            if (CODE_10049.equals(tsmCode)) {
                return "00051";
            }
            if (CODE_10050.equals(tsmCode)) {
                return "00052";
            }
            if ("10051".equals(tsmCode)) {
                return "00050";
            }
            // Unmapped codes keep their text behind a "1". For example, "10005" gives "110005",
            // and the four-digit "0001" gives "10001".
            return "1" + tsmCode;
        }
        // Only reached for null or empty input.
        return "00000";
    }
}
