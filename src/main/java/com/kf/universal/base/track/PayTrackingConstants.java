/*
 * Defines the string event IDs and parameter keys for payment analytics events sent through
 * EventTracker to OmegaSDK. The two nested holders are EventIds, which names each event, and
 * ParamKeys, which names the entries of the parameter map sent with it.
 */
package com.kf.universal.base.track;

public class PayTrackingConstants {

    /**
     * Each field named Switch holds an ID ending in _sw and each field named Click one ending in
     * _ck; payDefaultChannel has neither suffix. Changing a value changes the event ID reported.
     */
    public static class EventIds {

        //收银台
        public static final String cashierSwitch = "fin_pay_xzyf_cashier_sw";

        /**
         * The four cashier IDs share the fin_pay_xzyf_cashier_ prefix, while every other ID starts
         * with kf_.
         */
        public static final String cashierContractSwitch = "fin_pay_xzyf_cashier_contract_sw";

        public static final String cashierContractClick = "fin_pay_xzyf_cashier_contract_ck";

        public static final String cashierPolicySelectboxClick = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        public static final String payBillSwitch = "kf_pay_bill_sw";

        public static final String payItClick = "kf_pay_payIt_ck";

        public static final String feeWarningSwitch = "kf_pay_feewarning_sw";

        public static final String feeWarningClick = "kf_pay_feewarning_ck";

        public static final String payItSuccessSwitch = "kf_pay_payIt_success_sw";

        public static final String payGoodsTagSwitch = "kf_pay_goods_tag_sw";

        public static final String payGoodsIconClick = "kf_pay_goods_icon_ck";

        public static final String payDefaultChannel = "kf_pay_default_channel";

        public static final String payPageBillClick = "kf_pay_page_bill_ck";

        public static final String payPageBillRefundClick = "kf_pay_page_bill_refund_ck";

        /**
         * The payWay IDs use kf_bubble_, as the prePay group does, except payWayClick, which uses
         * kf_pay_.
         */
        public static final String payWaySwitch = "kf_bubble_payWay_sw";

        public static final String payWayItemClick = "kf_bubble_payWay_item_ck";

        public static final String payWayClick = "kf_pay_payWay_ck";

        public static final String payWayOkClick = "kf_bubble_payWay_ok_ck";

        public static final String economicCardSwitch = "kf_pay_economic_card_sw";

        public static final String economicCardButtonClick = "kf_pay_economic_card_button_ck";

        public static final String prePaySwitch = "kf_bubble_prePay_sw";

        public static final String prePayMonthPaySwitch = "kf_bubble_prePay_monthPay_sw";

        public static final String prePayItemClick = "kf_bubble_prePay_item_ck";

        public static final String prePayOkClick = "kf_bubble_prePay_ok_ck";

        public static final String prePayAgreeClick = "kf_bubble_prePay_agree_ck";

        /**
         * The end-price IDs form two switch and click pairs, one for questions and one for
         * explain.
         */
        public static final String endPriceQuestionsSwitch = "kf_end_price_questions_sw";

        public static final String endPriceQuestionsClick = "kf_end_price_questions_ck";

        public static final String endPriceExplainSwitch = "kf_end_price_explain_sw";

        public static final String endPriceExplainClick = "kf_end_price_explain_ck";
    }

    /**
     * Every value is a lowercase string used verbatim as a map key. EventTracker fills businessId,
     * orderId, orderStatus, carLevel and source whenever pay params are current, replacing any
     * caller value.
     */
    public static class ParamKeys {
        public static final String orderId = "order_id";

        public static final String businessId = "business_id";

        /**
         * Unlike the other multi-word keys, carlevel has no underscore.
         */
        public static final String carLevel = "carlevel";

        public static final String orderStatus = "order_status";

        public static final String payModel = "pay_model";

        public static final String source = "source";

        public static final String payType = "pay_type";

        public static final String defaultCheckbox = "default_checkbox";

        public static final String title = "title";

        public static final String payChannel = "pay_channel";

        public static final String feeTipType = "fee_tip_type";

        public static final String status = "status";

        public static final String type = "type";

        public static final String billStatus = "bill_status";

        public static final String contractName = "contract_name";

        public static final String skuType = "sku_type";

        public static final String cashShowStatus = "cash_show_status";

        /**
         * EventTracker never sets the keys from here down to scene, so they appear in an event
         * only when a caller adds them.
         */
        public static final String realnameStatus = "realname_status";

        public static final String realnameName = "realname_name";

        public static final String authorizationStatus = "authorization_status";

        public static final String skuId = "sku_id";

        public static final String detailId = "detail_id";

        public static final String isFullScreen = "is_full_screen";

        public static final String scene = "scene";

    }

}
