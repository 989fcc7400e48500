/*
 * Defines shared constant values and holds no state or logic. Most members are strings, usually
 * equal to their own field names, that serve as keys and status words. The rest are small int
 * codes, zero-padded version labels and one UTF-8 Charset. Callers read the fields directly, so
 * nothing needs setting up and calls may come in any order. The String and int fields are
 * compile-time constants that Java copies into each class using them, so changing a value here
 * only takes effect in classes that are recompiled.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

/**
 * All members are static and the only constructor is private, so the class is never instantiated
 * and works only as a namespace for these values.
 */
public class Constants {
    /**
     * The layout and appearance keys that follow mostly have values that spell their own field
     * name. Code matching on them compares the value, so a changed value must change on every side
     * that reads or writes it.
     */
    public static final String startX = "startX";

    public static final String startY = "startY";

    public static final String isDefaultPosition = "isDefaultPosition";

    public static final String width = "width";

    public static final String height = "height";

    public static final String row = "row";

    public static final String col = "col";

    public static final String title = "title";

    public static final String titleHeight = "titleHeight";

    public static final String innerPaddingLeft = "innerPaddingLeft";

    public static final String innerPaddingTop = "innerPaadingTop";

    public static final String innerPaddingRight = "innerPaddingRight";

    public static final String innerPaddingBottom = "innerPaddingBottom";

    public static final String outPaddingLeft = "outPaddingLeft";

    public static final String outPaddingTop = "outPaddingTop";

    public static final String outPaddingRight = "outPaddingRight";

    public static final String outPaddingBottom = "outPaddingBottom";

    public static final String numSize = "numSize";

    public static final String isAudio = "isAudio";

    public static final String isVibrate = "isVibrate";

    public static final String enableOKBtn = "enableOKBtn";

    public static final String doneRight = "doneRight";

    public static final String secureWidth = "secureWidth";

    public static final String secureHeight = "secureHeight";

    public static final String titleDrawablePadding = "titleDrawablePadding";

    public static final String titleColor = "titleColor";

    public static final String titleSize = "titleSize";

    public static final String numberKeyColor = "numberKeyColor";

    public static final String titleFont = "titleFont";

    public static final String enableLightStatusBar = "enableLightStatusBar";

    public static final String enableDismissOnOutsideTouch = "enableDismissOnOutsideTouch";

    public static final String enableDismissOnConfirmClick = "enableDismissOnConfirmClick";

    public static final String keyboardBgBitmap = "keyboardBgBitmap";

    public static final String titleBgBitmap = "titleBgBitmap";

    public static final String titleIconBitmap = "titleIconBitmap";

    public static final String titleDropBitmap = "titleDropBitmap";

    public static final String doneForeBitmap = "doneForeBitmap";

    public static final String doneBgBitmap = "doneBgBitmap";

    public static final String delForeBitmap = "delForeBitmap";

    public static final String delBgBitmap = "delBgBitmap";

    public static final String numBgBitmap = "numBgBitmap";

    public static final String numForeBitmaps = "numForeBitmaps";

    public static final String keyboardBgColor = "keyboardBgColor";

    public static final String titleBgColor = "titleBgColor";

    public static final String doneBgColor = "doneBgColor";

    public static final String delBgColor = "delBgColor";

    public static final String numBgColor = "numBgColor";

    public static final String keyboardBgNinePatch = "keyboardBgNinePatch";

    public static final String delBgNinePatch = "delBgNinePatch";

    public static final String doneBgNinePatch = "doneBgNinePatch";

    public static final String numBgNinePatch = "numBgNinePatch";

    public static final String titleBgNinePatch = "titleBgNinePatch";

    public static final String sessionKey = "sessionKey";

    public static final String mpan = "mpan";

    public static final String cardType = "cardType";

    public static final String opStatus = "opStatus";

    public static final String quota = "quota";

    public static final String iccData = "iccData";

    public static final String callCenterNumber = "callCenterNumber";

    public static final String email = "email";

    public static final String website = "website";

    public static final String cardCapability = "cardCapability";

    public static final String tokenId = "tokenId";

    public static final String tag = "tag";

    public static final String vendorPayName = "vendorPayName";

    public static final String vendorPayAliasType = "vendorPayAliasType";

    public static final String vendorPayStatus = "vendorPayStatus";

    public static final String vendorPayStatusForBankApp = "vendorPayStatusForBankApp";

    public static final String cardNumber = "cardNumber";

    public static final String cardNumberFromVendor = "cardNumberFromVendor";

    public static final String accountStatus = "accountStatus";

    public static final String unsupportedDesc = "unsupportedDesc";

    public static final String guideType = "guideType";

    public static final String nfcStatus = "nfcStatus";

    /**
     * The value here is "getCardInfoChannels", not the field name, so any code that writes this
     * key literally must use that longer text.
     */
    public static final String cardInfoChannels = "getCardInfoChannels";

    public static final String seId = "seId";

    /**
     * These two values begin with an underscore, as does the value at keyboardExtra. String
     * equality is exact, so "cardListStatus" without the underscore would not match.
     */
    public static final String cardListStatus = "_cardListStatus";

    public static final String cardListStatusNew = "_cardListStatusNew";

    public static final String encryptData = "encryptData";

    public static final String appAid = "appAid";

    public static final String isQRCard = "isQRCard";

    public static final String appVersion = "appVersion";

    public static final String appName = "appName";

    public static final String appIcon = "appIcon";

    public static final String lastDigits = "lastDigits";

    public static final String mpanStatus = "mpanStatus";

    public static final String mpanId = "mpanId";

    public static final String issuerName = "issuerName";

    public static final String keyboardExtra = "_keyboard";

    public static final String callback = "callback";

    /**
     * A two-character string, not a number. "00".equals("0") is false, and the int code0 further
     * down is a different type altogether, so mixing them never matches.
     */
    public static final String code00 = "00";

    public static final String interfaceId = "interfaceId";

    public static final String transId = "transId";

    public static final String transType = "transType";

    public static final String transDate = "transDate";

    public static final String amount = "amount";

    public static final String orderNo = "orderNo";

    public static final String messageId = "messageId";

    public static final String messageDate = "messageDate";

    public static final String expirationDate = "expirationDate";

    public static final String messagePriority = "messagePriority";

    public static final String windowSize = "windowSize";

    public static final String content = "content";

    public static final String token = "token";

    public static final String queryId = "queryId";

    public static final String label = "label";

    public static final String value = "value";

    public static final String available = "available";

    public static final String relValue = "rel_value";

    public static final String discountValue = "discount_value";

    public static final String promotionId = "promotionId";

    public static final String params = "params";

    public static final String otpExpirationDate = "otpExpirationDate";

    public static final String userName = "userName";

    public static final String merchantId = "merchantId";

    public static final String loginStatus = "loginStatus";

    public static final String passwordForPayStatus = "passwordForPayStatus";

    public static final String payWithNFCStatus = "payWithNFCStatus";

    public static final String orderNumber = "orderNumber";

    public static final String merchantName = "merchantName";

    /**
     * Same text as merchantId above. Java interns equal string literals, so both fields refer to
     * one String object and either can be used wherever the other is expected.
     */
    public static final String merchantIdKey = "merchantId";

    public static final String orderAmount = "orderAmount";

    public static final String discountAmount = "discountAmount";

    public static final String payAmount = "payAmount";

    public static final String signedData = "signedData";

    public static final String signKeyIndex = "signKeyIndex";

    public static final String currencyCode = "currencyCode";

    public static final String mac = "mac";

    public static final String macKeyIndex = "macKeyIndex";

    public static final String verifyMethod = "verifyMethod";

    public static final String secretKey = "secretKey";

    public static final String extraInfo = "extraInfo";

    public static final String supportCardAttr = "supportCardAttr";

    public static final String issuerId = "issuerId";

    public static final String cardStatus = "cardStatus";

    public static final String dpan = "dpan";

    public static final String fpan = "fpan";

    public static final String deviceType = "deviceType";

    public static final String cardInfo = "cardInfo";

    public static final String isStartInForeground = "isStartInForeground";

    /**
     * Upper-case values. String.equals is case-sensitive, so "credit" fails to match creditType
     * while equalsIgnoreCase would accept it.
     */
    public static final String creditType = "CREDIT";

    public static final String debitType = "DEBIT";

    public static final String code01 = "01";

    /**
     * Equal to code01, so a value matching one always matches the other and the two cannot be told
     * apart.
     */
    public static final String code01Alt = "01";

    public static final String simNum = "simNum";

    public static final String simNo = "simNo";

    public static final String walletPhoneNo = "walletPhoneNo";

    public static final String sessionId = "sessionId";

    public static final String callbackFlag = "callbackFlag";

    public static final String loggedIn = "loggedIn";

    public static final String notLoggedIn = "notLoggedIn";

    public static final String setupComplete = "setupComplete";

    /**
     * The value has an upper-case C ("setupInComplete"), and exact comparison means a peer must
     * send that same casing.
     */
    public static final String setupIncomplete = "setupInComplete";

    public static final String enabled = "enabled";

    public static final String disabled = "disabled";

    public static final String info = "info";

    /**
     * Each label has the same zero-padded width, so String.compareTo orders them the way their
     * numbers would. For example, "01.00.38" sorts before "01.00.40", and "01.00.02" before
     * "01.00.19".
     */
    public static final String versionLabel0040 = "01.00.40";

    public static final String versionLabel0038 = "01.00.38";

    public static final String versionLabel0031 = "01.00.31";

    public static final String versionLabel0019 = "01.00.19";

    public static final String versionLabel0002 = "01.00.02";

    public static final int versionCode47 = 47;

    public static final String srcPackageName = "srcPackageName";

    public static final String verifyStatus = "verifyStatus";

    public static final String verifyMsg = "verifyMsg";

    public static final String errorCode = "errorCode";

    public static final String result = "result";

    /**
     * Same text as result, so both keys read or write one entry wherever a string-keyed lookup is
     * used.
     */
    public static final String resultKeyAlt = "result";

    public static final String hostPackageName = "hostPackageName";

    public static final String errorDesc = "errorDesc";

    public static final String hostHash = "hostHash";

    public static final String packageName = "packageName";

    /**
     * Same text as interfaceId. The same applies to phoneNumberKey and phoneNumber further down.
     */
    public static final String interfaceIdAlt = "interfaceId";

    public static final String startActivityAction = "startActivity";

    public static final int startActivityValue = 1;

    public static final String vendorXiaomi = "Xiaomi";

    public static final int code2000 = 2000;

    public static final int code2001 = 2001;

    public static final int code2002 = 2002;

    /**
     * Equal to codeMinus1 and codeMinus1Alt. An int holding -1 cannot show which of the three
     * names produced it.
     */
    public static final int invalidCode = -1;

    public static final String zeroString22 = "0000000000000000000000";

    public static final String miuiTsmClientPackageName = "com.miui.tsmclient";

    public static final String activityPath = "activityPath";

    public static final String activityPackageName = "activityPackageName";

    public static final String actionType = "actionType";

    public static final int actionTypeValue0 = 0;

    public static final int actionTypeValue1 = 1;

    public static final int actionTypeValue2 = 2;

    public static final String rsaEncryptSeId = "rsaEncryptSeId";

    public static final String sm2EncryptSeId = "sm2EncryptSeId";

    public static final String scene = "scene";

    public static final String userRealName = "userRealName";

    public static final String userIDCard = "userIDCard";

    public static final String accountNormal = "accountNormal";

    public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";

    public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";

    public static final String guideTypeNone = "guideTypeNone";

    public static final String guideTypeUnionPay = "guideTypeUnionPay";

    public static final String guideTypeVendorPay = "guideTypeVendorPay";

    public static final String nfcWithSE = "nfcWithSE";

    public static final String nfcWithoutSE = "nfcWithoutSE";

    public static final String noNfc = "noNfc";

    public static final String simNo2 = "simNo2";

    public static final String rootFlag = "rootFlag";

    /**
     * flagZero and flagOne share their text with vendorPayUnuse and vendorPayUse below. An equals
     * test against "1" therefore succeeds for both flagOne and vendorPayUse.
     */
    public static final String flagZero = "0";

    public static final String flagOne = "1";

    public static final String vendorPayUse = "1";

    public static final String vendorPayUnuse = "0";

    /**
     * Ends with an underscore, so appending text such as "1" gives "passwordKeyBoard_1" with the
     * separator already in place.
     */
    public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";

    /**
     * These equal code1000 and code1001 further down. Using both sets as labels in one switch
     * would not compile, because case labels must differ.
     */
    public static final int keyboardCode1000 = 1000;

    public static final int keyboardCode1001 = 1001;

    public static final int keyboardDefault245 = 245;

    public static final int keyboardDefault3 = 3;

    public static final int keyboardDefault12 = 12;

    public static final int keyboardDefault6 = 6;

    /**
     * Equal to keyboardDefault3, so the two are interchangeable wherever an int is compared.
     */
    public static final int keyboardDefault3Alt = 3;

    public static final int keyboardDefault10 = 10;

    public static final int keyboardDefault20 = 20;

    /**
     * Fixed label text, compared exactly like the other strings.
     */
    public static final String okLabel = "OK";

    public static final String delLabel = "Del";

    /**
     * keyType0 to keyType3, typeValue0 to typeValue2 and statusValue0 to statusValue4 reuse the
     * same small ints. A bare 2 could come from any of the three groups, so the group has to be
     * known from context.
     */
    public static final int keyType0 = 0;

    public static final int keyType1 = 1;

    public static final int keyType2 = 2;

    public static final int keyType3 = 3;

    public static final int typeValue0 = 0;

    public static final int typeValue1 = 1;

    public static final int typeValue2 = 2;

    public static final int statusValue0 = 0;

    public static final int statusValue1 = 1;

    public static final int statusValue2 = 2;

    public static final int statusValue3 = 3;

    public static final int statusValue4 = 4;

    /**
     * Unlike the fields around it, this is not a compile-time constant and is set when the class
     * initialises. Charset.forName matches names without regard to case, so "utf-8" finds UTF-8.
     * Every Java platform must support UTF-8, so this lookup does not throw.
     */
    public static final Charset charsetUtf8 = Charset.forName("utf-8");

    public static final String confirmBtnHeight = "confirmBtnHeight";

    public static final String confirmBtnWidth = "confirmBtnWidth";

    public static final String apkIcon = "apkIcon";

    public static final String apkName = "apkName";

    public static final String apkPackageName = "apkPackageName";

    public static final String apkDownloadUrl = "apkDownloadUrl";

    public static final String apkSign = "apkSign";

    public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";

    /**
     * Two distinct ints, so they can serve as case labels in one switch.
     */
    public static final int SDKV1 = 1;

    public static final int SDKV2 = 2;

    /**
     * The suffix includes the dot. With endsWith, "a.jar" matches and "ajar" does not.
     */
    public static final String jarSuffix= ".jar";

    public static final String startActivityFlag = "startActivityFlag";

    public static final String phoneNumberKey = "phoneNumber";

    public static final String phoneNumber = "phoneNumber";

    public static final String signature = "signature";

    public static final String innerInterfaceFlag = "innerInterfaceFlag";

    public static final String progressCallbackFlag = "progressCallbackFlag";

    /**
     * code0Alt repeats code0, as code1000Alt repeats code1000 and codeMinus1Alt repeats
     * codeMinus1. A switch may use only one name from each pair, or it fails to compile with a
     * duplicate case label.
     */
    public static final int code0 = 0;

    public static final int code0Alt = 0;

    public static final int code1 = 1;

    public static final int code2 = 2;

    public static final int code3 = 3;

    public static final int code4 = 4;

    public static final int code5 = 5;

    public static final int code6 = 6;

    public static final int code7 = 7;

    public static final int code8 = 8;

    public static final int code9 = 9;

    public static final int code10 = 10;

    public static final int code11 = 11;

    public static final int code12 = 12;

    public static final int code13 = 13;

    public static final int code14 = 14;

    public static final int code15 = 15;

    public static final int code16 = 16;

    public static final int code17 = 17;

    public static final int code18 = 18;

    public static final int code19 = 19;

    /**
     * Set apart from the run code0 to code19, which has no gaps. A range check such as 0 to 19
     * therefore excludes 111.
     */
    public static final int code111 = 111;

    /**
     * The negative codes run without gaps from -1 to -8, and -1 also equals invalidCode above.
     */
    public static final int codeMinus1 = -1;

    public static final int codeMinus1Alt = -1;

    public static final int codeMinus2 = -2;

    public static final int codeMinus3 = -3;

    public static final int codeMinus4 = -4;

    public static final int codeMinus5 = -5;

    public static final int codeMinus6 = -6;

    public static final int codeMinus7 = -7;

    public static final int codeMinus8 = -8;

    /**
     * The four-digit codes run from 1000 to 1004, with code1000Alt repeating 1000.
     */
    public static final int code1000 = 1000;

    public static final int code1000Alt = 1000;

    public static final int code1001 = 1001;

    public static final int code1002 = 1002;

    public static final int code1003 = 1003;

    public static final int code1004 = 1004;

    public static final String jarVersionCode = "jarVersionCode";

    /**
     * Private, so no other class can create an instance, and no class outside this one can extend
     * it, because a subclass constructor could not call this one.
     */
    private Constants() {}
}
