/*
 * Describes a ride order as the serving module reads it: identity, status, route points, driver
 * name, flags for order features and cancellation, and a nested Timing view. Because it extends
 * both IMServiceProvider.ImOrder and OrderServiceProvider.Order, one implementation can be handed
 * to either service.
 */
package com.didi.sdk.business.api.serving.hundredsixtysevenwraauan;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

/**
 * 订单信息
 */
public interface OrderInfo extends IMServiceProvider.ImOrder,
        OrderServiceProvider.Order {

    int KIND_NONE = 0;

    int KIND_SERVING = 1;

    /**
     * Aliases KIND_SERVING, so the default kind is 1, and changing KIND_SERVING moves the default
     * with it.
     */
    int KIND_DEFAULT = KIND_SERVING;

    @Override
    int getProductId();

    String getOrderNo();

    int getCarLevel();

    @Override
    int getStatus();

    Timing getTiming();

    boolean isOverdue();

    /**
     * 订单是否可以在乘客端被取消.
     *
     * @return true if cancelable, otherwise false.
     */
    boolean isCancelable();

    /**
     * 订单在乘客端是否支持被取消.
     *
     * @return true if supported, otherwise false.
     */
    boolean isSupportCancel();

    boolean isPoolOrder();

    List<MapServiceProvider.Poi> getRoutePois();

    boolean isAirport();

    boolean isRoundTrip();

    /**
     * 订单是否为预约单
     */
    boolean isScheduled();

    boolean isLocked();

    boolean isInvoiceRequired();

    /**
     * 订单是否已经完成评价
     */
    boolean isRated();

    boolean isConfirmed();

    String getDriverName();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    /**
     * 判断订单起点是否是VIP点
     *
     * @return true是VIP点，false非VIP点
     */
    boolean isVip();


    boolean isPriority();

    int getCancelReason();


    boolean isFastPay();

    /**
     * 是否为自动派单.
     *
     * @return true if auto dispatched, otherwise false.
     */
    boolean isAutoDispatch();

    boolean isNightOrder();

    /**
     * 是否正在导航
     */
    boolean isNavigating();

    /**
     * Returned by getTiming, it pairs an elapsed time with an expiry flag.
     */
    interface Timing {

        long getElapsedTime();

        boolean isExpired();
    }
}
