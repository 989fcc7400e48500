/*
 * Turns each VerifyApi call into a request map and hands it, with the caller's callback, to one of
 * two VerifyService instances made in the constructor. Four methods use the instance on the server
 * URL plus ApiUrls.webWalletPath; fetchUnionId alone uses the bare server URL. Public parameters
 * from ParamUtils are merged flat by listChannels, nested under publicParam by the other three pay
 * calls, and omitted by fetchUnionId. No method returns a result; outcomes arrive only through the
 * callback.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.foundation.rpc.hundredsixtysevenopsagkcwq;
import com.didichuxing.foundation.rpc.hundredsixtysevenuvtzv;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.http.api.ApiUrls;
import com.kf.universal.base.utils.ParamUtils;

import java.util.HashMap;

public class VerifyApiImpl implements VerifyApi {

    /**
     * Kept because every request rebuilds public parameters from it, and checkIdentity reads the
     * stored token through it.
     */
    private Context context;

    /**
     * Same interface bound to two roots: payService appends ApiUrls.webWalletPath, commonService
     * does not, so switching a call between them changes its endpoint root.
     */
    private VerifyService payService;
    private VerifyService commonService;
    /**
     * Keys written into the request maps; renaming a value changes the field the server receives.
     */
    public static final String UNIFIED_PRODUCT_ID = "unifiedProductId";
    public static final String PUBLIC_PARAM = "publicParam";
    public static final String OPEN_KEY = "open_key";
    public static final String AUTH_CODE = "auth_code";
    public static final String OPEN_ID = "open_id";
    public static final String OP_TYPE = "op_type";
    public static final String TOKEN = "token";
    public static final String CHANNEL_ID = "channel_id";
    public static final String PARAMS = "params";
    public static final String BUSINESS_CHANNEL_LIST = "businessChannelList";
    public static final String PRICE = "price";
    public static final String SOURCE = "source";
    public static final String APP_ID = "app_id";
    public static final String CODE = "code";
    public static final String CALLER = "caller";
    public static final String APP_SOURCE = "appSource";

    /**
     * <p>身份校验操作参数类型: 1-Openid 2-authcode 3-openkey</p>
     */
    public static final int OP_TYPE_OPEN_ID = 1;
    /**
     * verifyIdentity maps 1, 2 and 3 to the open_id, auth_code and open_key fields; any other
     * value sends neither op_type nor the value.
     */
    public static final int OP_TYPE_AUTH_CODE = 2;
    public static final int OP_TYPE_OPEN_KEY = 3;

    public VerifyApiImpl(Context context) {
        this.context = context;
        // The server URL is read only here, so a later environment change does not reach this
        // object's services.
        payService = new hundredsixtysevenopsagkcwq(context).hundredsixtysevenwraauan(VerifyService.class,RequestEnvService.getInstance().getServerUrl() + ApiUrls.webWalletPath);
        commonService = new hundredsixtysevenopsagkcwq(context).hundredsixtysevenwraauan(VerifyService.class,RequestEnvService.getInstance().getServerUrl());
    }


    /**
     * Asks ParamUtils on every request instead of caching the result.
     */
    private HashMap<String, Object> buildPublicParam() {
        return ParamUtils.getPublicParams(context);
    }



    @Override
    public void listChannels(hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<VerifyBean> callback) {
        // Defaults: null token and app source, product id and price sent as "0",
        // businessChannelList false.
        listChannels(null,null,0,false,0,callback);
    }

    @Override
    public void listChannels(String appSource,String token,int unifiedProductId,boolean businessChannelList,int price, hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<VerifyBean> callback) {
        // Extra fields go straight into the public-parameter map, replacing any same-named key it
        // holds; a null token or appSource is stored as a null value.
        HashMap<String, Object> publicParamMap = buildPublicParam();

        publicParamMap.put(TOKEN,token);
        publicParamMap.put(UNIFIED_PRODUCT_ID, String.valueOf(unifiedProductId));
        publicParamMap.put(APP_SOURCE,appSource);

        // The only field sent as a Boolean rather than a String.
        publicParamMap.put(BUSINESS_CHANNEL_LIST, businessChannelList);
        publicParamMap.put(PRICE, String.valueOf(price));
        payService.listChannels(publicParamMap, callback);
    }


    @Override
    public void bindChannel(final int channelId, final String token, hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<BindUrlBean> callback) {
        // A fresh map holds the call's fields, and public parameters go in as one nested map under
        // publicParam instead of being merged.
        HashMap<String, Object> publicParamMap = new HashMap<>();
        publicParamMap.put(TOKEN, token);
        publicParamMap.put(CHANNEL_ID, String.valueOf(channelId));
        publicParamMap.put(PUBLIC_PARAM, buildPublicParam());
        payService.bindChannel(publicParamMap, callback);
    }

    @Override
    public void verifyIdentity(final int channelId, final String token, final int unifiedProductId, final int opType,
                         final String value, hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<IdentityBean> callback) {
        HashMap<String, Object> publicParamMap = new HashMap<>();
        publicParamMap.put(TOKEN, token);
        publicParamMap.put(CHANNEL_ID, String.valueOf(channelId));
        publicParamMap.put(UNIFIED_PRODUCT_ID, String.valueOf(unifiedProductId));
        // An empty key marks an unknown op type: opType 2 with value "abc" adds op_type "2" and
        // auth_code "abc", while opType 7 adds neither.
        String key = "";
        switch (opType) {
            case OP_TYPE_OPEN_ID:
                key = OPEN_ID;
                break;
            case OP_TYPE_AUTH_CODE:
                key = AUTH_CODE;
                break;
            case OP_TYPE_OPEN_KEY:
                key = OPEN_KEY;
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(key)) {
            publicParamMap.put(OP_TYPE, String.valueOf(opType));
            publicParamMap.put(key, value);
        }
        publicParamMap.put(PUBLIC_PARAM, buildPublicParam());
        payService.verifyIdentity(publicParamMap, callback);
    }



    @Override
    public void checkIdentity(final int channelId, final int unifiedProductId,
                              hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<IdentityBean> callback) {
        HashMap<String, Object> publicParamMap = new HashMap<>();
        // The token comes from ParamUtils' stored parameters, not from the caller, and no op type
        // or value is sent; the request uses the v2 verify endpoint.
        publicParamMap.put(TOKEN,ParamUtils.getParam(context,TOKEN));
        publicParamMap.put(CHANNEL_ID, String.valueOf(channelId));
        publicParamMap.put(UNIFIED_PRODUCT_ID, String.valueOf(unifiedProductId));
        publicParamMap.put(PUBLIC_PARAM, buildPublicParam());
        payService.verifyIdentityV2(publicParamMap, callback);
    }

    @Override
    public void fetchUnionId(String appId, String code, hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<UnionIdBean> callback) {
        HashMap<String, Object> publicParamMap = new HashMap<>();
        publicParamMap.put(CODE, code);
        // Fixed source and caller values; no token or public parameters are attached.
        publicParamMap.put(SOURCE, "weixin_mini");
        publicParamMap.put(CALLER, "pay_verify");
        publicParamMap.put(APP_ID, appId);

        commonService.fetchUnionId(publicParamMap, callback);
    }

}
