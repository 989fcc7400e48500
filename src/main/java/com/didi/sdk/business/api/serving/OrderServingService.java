package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.model.ServingOrder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The driver's current order: the order cache (the order taken last), the store of the orders
 * known by id, and whether the serving flow is running. The serving flow fills it
 * ({@link #putOrder}, {@link #setInService}); cancelling clears it.
 */
public class OrderServingService {

    private static final OrderServingService INSTANCE = new OrderServingService();

    private final OrderCache orderCache = new OrderCache();
    private final OrderStore orderStore = new OrderStore();
    private final Dispatcher dispatcher = new Dispatcher();
    private volatile boolean inService;

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    /** Whether an order is being served now. */
    public boolean isServing() {
        // Both are needed: with the flag set but no current order, nothing is being served.
        return inService && orderCache.order != null;
    }

    public boolean isInService() {
        return isServing();
    }

    public void setInService(boolean inService) {
        this.inService = inService;
    }

    /** A taken order becomes the current one and is known by id from now on. */
    public void putOrder(ServingOrder order) {
        // A null order id throws here, because ConcurrentHashMap takes no null keys. That happens
        // before the order becomes current.
        orderStore.orders.put(order.getOrderId(), order);
        // Replaces the previous current order, which stays in the store.
        orderCache.order = order;
    }

    public OrderCache getOrderCache() {
        return orderCache;
    }

    public OrderStore getOrderStore() {
        return orderStore;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    /** The current order. */
    public static class OrderCache {
        private volatile ServingOrder order;

        public ServingOrder getOrder() {
            return order;
        }

        /** The current order's id, or null when there is none. */
        public String getOrderId() {
            // Reads the volatile field once, so the null check and the use see the same order.
            ServingOrder o = order;
            return o == null ? null : o.getOrderId();
        }
    }

    /** The orders known by id. */
    public static class OrderStore {
        private final Map<String, ServingOrder> orders = new ConcurrentHashMap<>();

        public ServingOrder findOrder(String orderId) {
            // The null check is needed because ConcurrentHashMap.get(null) throws.
            return orderId == null ? null : orders.get(orderId);
        }
    }

    /** Acts on orders. */
    public class Dispatcher {
        /** Drops the order: it is no longer current, known or served. */
        public void cancelOrder(String orderId) {
            if (orderId == null) {
                return;
            }
            orderStore.orders.remove(orderId);
            ServingOrder current = orderCache.order;
            // Cancelling any other order leaves the current order and the flag untouched.
            if (current != null && orderId.equals(current.getOrderId())) {
                orderCache.order = null;
                inService = false;
            }
        }
    }
}
