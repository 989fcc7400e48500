package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.hundredsixtysevenuvtzv;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

/**
 * Callback-based entry point for channel listing, binding, identity checks and union-id lookup;
 * every method returns at once and reports its result through the callback.
 */
public interface VerifyApi {

    /**
     * 免密支付获取渠道列表
     * @param callback api响应回调
     */
    void listChannels(hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<VerifyBean> callback);


    /**
     * 免密支付获取渠道列表
     * @param callback api响应回调
     */
    void listChannels(String appSource,String token,int unifiedProductId,boolean businessChannelList,int price,
                      hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<VerifyBean> callback);


    /**
     * <p>绑定支付渠道</p>
     * @param token 用户登录令牌
     * @param callback api响应回调
     */
    void bindChannel(final  int channelId, String token, hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<BindUrlBean> callback);

    /**
     * 校验快付入参
     *
     * @param channelId 渠道号
     * @param token 登录token
     * @param unifiedProductId 产品号
     * @param opType 校验参数类型
     * @param value  校验参数值
     * @param callback  回调
     */
    void verifyIdentity(final int channelId, final String token, final int unifiedProductId, final int opType,
                        final String value, hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<IdentityBean> callback);

    /**
     * 校验身份
     *
     * @param channelId  渠道号
     * @param unifiedProductId 产品号
     * @param callback 回调
     */
    void checkIdentity(final int channelId, final int unifiedProductId, hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<IdentityBean> callback);

    /**
     * 获取UNIONID
     */
    void fetchUnionId(String appId,String code,hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2<UnionIdBean> callback);


}
