/*
 * String keys shared by serving components: ParamKeys name data entries such as order id, travel
 * id and pay status, and ActionKeys name order events such as cancellation, completion and status
 * changes.
 */
package com.didi.sdk.business.api.serving.hundredsixtysevenwraauan;

public interface ServingKeys {

    interface Params {
        /**
         * The values follow no single prefix style (params_, order_, im_ or none), so senders and
         * receivers should both use these constants rather than retyping the strings.
         */
        interface ParamKeys {
            String paramsData = "params_data";
            String orderBusinessId = "order_business_id";
            String preFinished = "isOrderPreFinished";
            String travelId = "params_travel_id";
            String passengerId = "order_passenger_id";
            String payStatus = "params_pay_status";
            String productId = "im_product_id";
            String orderState = "o_state";
            String orderId = "params_oid";
        }

        interface ActionKeys {
            String actionOrderStatusError = "action_order_status_error";
            /**
             * Unlike its siblings this value is upper case, and Java string equality is
             * case-sensitive, so it must match exactly.
             */
            String actionGetPayment = "ACTION_GET_PAYMENT";
            String actionOrderCanceledByDriver = "action_order_canceled_by_driver";
            String actionOrderServingActivityFinished = "action_order_serving_activity_finished";
            String actionOrderCancelByPassenger = "action_order_cancel_by_passenger";
            String actionOrderFinishSuccess = "action_order_finish_success";
            String actionOrderStatusChanged = "action_order_status_changed";
        }
    }
}
