/*
 * Handles page callbacks in a hybrid container for the payment flow. Each handler writes its
 * outcome into an Intent, sets it as the host activity's RESULT_OK result and finishes the
 * activity, so the caller reads the choice from the activity result. Coupon selection and
 * cancellation share finishWithResult. The deduction and refresh handlers build their own Intents
 * with different extra keys. The callback arguments are never invoked.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.hundredsixtysevenfmvxqo;
import com.didi.onehybrid.jsbridge.hundredsixtyseventatcvhkq;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

public class PayHybridModule extends BaseHybridModule {

    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();

    private String mTicketId;
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer hybridableContainer) {
        super(hybridableContainer);
    }


    /**
     * h5调用 --已选中哪张券
     * @param data coupon_id & select_best_combination
     */
    @hundredsixtyseventatcvhkq(hundredsixtysevenwraauan = "selectedCoupon")
    public void selectedCoupon(JSONObject data, hundredsixtysevenfmvxqo callBack){
        // optString gives "" and optInt gives 0 when a key is missing, so a payload without them
        // reports no coupon and a zero flag.
        mTicketId = data.optString("coupon_id");
        this.selectBestCombination = data.optInt("select_best_combination");
        finishWithResult();
    }

    /**
     * h5调用 --取消已选的券
     */
    @hundredsixtyseventatcvhkq(hundredsixtysevenwraauan = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject data, hundredsixtysevenfmvxqo callBack){
        // Only the coupon id is cleared. selectBestCombination keeps whatever the last selection
        // set and is sent again.
        mTicketId = "";
        finishWithResult();
    }

    /**
     * h5调用 --选择大车劲抵扣方式
     */
    @hundredsixtyseventatcvhkq(hundredsixtysevenwraauan = "selectDeduction")
    public void selectDeduction(JSONObject data, hundredsixtysevenfmvxqo callBack) {
        Intent intent = new Intent();
        // The whole JSON payload is passed on as a string under its own key, for the receiver to
        // parse.
        intent.putExtra("param_change_dachejin", data.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }


    /**
     * h5调用 --刷新支付信息
     */
    @hundredsixtyseventatcvhkq(hundredsixtysevenwraauan = "refreshPayInfo")
    public void refreshPayInfo(JSONObject data, hundredsixtysevenfmvxqo callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }


    /**
     * 返回选券结果并关闭页面
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", this.selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }


}
