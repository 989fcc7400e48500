package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.model.ServingOrder;

/** Other name of {@link OrderServingService}. */
public class ServingManager {

    private static final ServingManager INSTANCE = new ServingManager();

    private final OrderProvider orderProvider = new OrderProvider();

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    public OrderProvider getOrderProvider() {
        return orderProvider;
    }

    /** Gives the order being served. */
    public static class OrderProvider {
        /** The order being served, or null when none is. */
        public ServingOrder getCurrentOrder() {
            OrderServingService s = OrderServingService.getInstance();
            // Null whenever the flag is off, even if an order is cached.
            // getOrderCache().getOrder() alone ignores the flag.
            return s.isServing() ? s.getOrderCache().getOrder() : null;
        }
    }
}
