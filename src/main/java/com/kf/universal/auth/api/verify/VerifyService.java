/*
 * Declares five remote calls, one method each, each taking a field map built by VerifyApiImpl and
 * a callback typed to the bean expected back, with every callback parameter tagged
 * ThreadType.MAIN. Instances come from hundredsixtysevenopsagkcwq in VerifyApiImpl's constructor,
 * bound to one of two base URLs. The methods share one annotation set and differ in path string;
 * listChannels also differs in its hundredsixtyseventatcvhkq class and an extra annotation on its
 * map. VerifyApiImpl ignores the returned Object and relies on the callback.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.hundredsixtysevenfmvxqo;
import com.didichuxing.foundation.net.rpc.http.hundredsixtysevenwraauan.hundredsixtysevenmvxixocwv;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredsixtysevencfagil;
import com.didichuxing.foundation.rpc.annotation.hundredsixtysevenekaeu;
import com.didichuxing.foundation.rpc.annotation.hundredsixtysevenimfxv_2;
import com.didichuxing.foundation.rpc.annotation.hundredsixtysevenrcktjsy;
import com.didichuxing.foundation.rpc.annotation.hundredsixtyseventatcvhkq;
import com.didichuxing.foundation.rpc.annotation.hundredsixtysevenvqweakgti;
import com.didichuxing.foundation.rpc.annotation.hundredsixtysevenwraauan_2;
import com.didichuxing.foundation.rpc.hundredsixtysevenuvtzv;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * Declared once at type level rather than on any method; both service instances in VerifyApiImpl
 * come from this one interface.
 */
@hundredsixtysevenvqweakgti(hundredsixtysevenwraauan = 30000L)
public interface VerifyService extends hundredsixtysevenuvtzv {

    /**
     * Unlike the others, the map parameter also carries hundredsixtysevenrcktjsy and the
     * hundredsixtyseventatcvhkq class is hundredsixtysevenfmvxqo instead of
     * hundredsixtysevenwgliqqcmu_2. Called through payService with public parameters merged flat
     * into the map.
     */
    @hundredsixtysevenmvxixocwv
    @hundredsixtysevencfagil(hundredsixtysevenwraauan = "/v2/channel/list")
    @hundredsixtysevenimfxv_2(hundredsixtysevenwraauan = com.didichuxing.foundation.gson.hundredsixtysevenwraauan_2.class)
    @hundredsixtyseventatcvhkq(hundredsixtysevenwraauan = hundredsixtysevenfmvxqo.class)
    Object  listChannels(@hundredsixtysevenrcktjsy(hundredsixtysevenwraauan = "") @com.didichuxing.foundation.rpc.annotation.hundredsixtysevenwraauan_2(hundredsixtysevenwraauan = "")Map<String, Object> publicParamMap,
                         @hundredsixtysevenekaeu(hundredsixtysevenwraauan =  ThreadType.MAIN) hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<VerifyBean> callback);

    /**
     * Called through payService; the map holds token, channel_id and a nested publicParam map, and
     * the callback receives a BindUrlBean.
     */
    @hundredsixtysevenmvxixocwv
    @hundredsixtysevencfagil(hundredsixtysevenwraauan = "/channel/bind")
    @hundredsixtysevenimfxv_2(hundredsixtysevenwraauan = com.didichuxing.foundation.gson.hundredsixtysevenwraauan_2.class)
    @hundredsixtyseventatcvhkq(hundredsixtysevenwraauan = com.didichuxing.foundation.net.rpc.http.hundredsixtysevenwgliqqcmu_2.class)
    Object bindChannel(@com.didichuxing.foundation.rpc.annotation.hundredsixtysevenwraauan_2(hundredsixtysevenwraauan = "") Map<String, Object> publicParamMap,
                       @hundredsixtysevenekaeu(hundredsixtysevenwraauan = ThreadType.MAIN) hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<BindUrlBean> callback);

    /**
     * Reached from VerifyApiImpl.verifyIdentity; besides token, channel and product id, the map
     * may carry op_type plus one of open_id, auth_code or open_key.
     */
    @hundredsixtysevenmvxixocwv
    @hundredsixtysevencfagil(hundredsixtysevenwraauan = "/channel/identity/verify")
    @hundredsixtysevenimfxv_2(hundredsixtysevenwraauan = com.didichuxing.foundation.gson.hundredsixtysevenwraauan_2.class)
    @hundredsixtyseventatcvhkq(hundredsixtysevenwraauan = com.didichuxing.foundation.net.rpc.http.hundredsixtysevenwgliqqcmu_2.class)
    Object verifyIdentity(@com.didichuxing.foundation.rpc.annotation.hundredsixtysevenwraauan_2(hundredsixtysevenwraauan = "") Map<String, Object> publicParamMap,
                          @hundredsixtysevenekaeu(hundredsixtysevenwraauan = ThreadType.MAIN) hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<IdentityBean> callback);
    /**
     * Same annotations as verifyIdentity with the path under /v2; only checkIdentity calls it,
     * with the stored token and no op type.
     */
    @hundredsixtysevenmvxixocwv
    @hundredsixtysevencfagil(hundredsixtysevenwraauan = "/v2/channel/identity/verify")
    @hundredsixtysevenimfxv_2(hundredsixtysevenwraauan = com.didichuxing.foundation.gson.hundredsixtysevenwraauan_2.class)
    @hundredsixtyseventatcvhkq(hundredsixtysevenwraauan = com.didichuxing.foundation.net.rpc.http.hundredsixtysevenwgliqqcmu_2.class)
    Object verifyIdentityV2(@com.didichuxing.foundation.rpc.annotation.hundredsixtysevenwraauan_2(hundredsixtysevenwraauan = "") Map<String, Object> publicParamMap,
                          @hundredsixtysevenekaeu(hundredsixtysevenwraauan = ThreadType.MAIN) hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<IdentityBean> callback);


    /**
     * The only method called through commonService, the instance built without
     * ApiUrls.webWalletPath; its map holds code, source, caller and app_id only.
     */
    @hundredsixtysevenmvxixocwv
    @hundredsixtysevencfagil(hundredsixtysevenwraauan = "/webapp/platform/oauth2/code2UnionId")
    @hundredsixtysevenimfxv_2(hundredsixtysevenwraauan = com.didichuxing.foundation.gson.hundredsixtysevenwraauan_2.class)
    @hundredsixtyseventatcvhkq(hundredsixtysevenwraauan = com.didichuxing.foundation.net.rpc.http.hundredsixtysevenwgliqqcmu_2.class)
    Object fetchUnionId(@com.didichuxing.foundation.rpc.annotation.hundredsixtysevenwraauan_2(hundredsixtysevenwraauan = "") Map<String, Object> publicParamMap,
                          @hundredsixtysevenekaeu(hundredsixtysevenwraauan = ThreadType.MAIN) hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<UnionIdBean> callback);

}
