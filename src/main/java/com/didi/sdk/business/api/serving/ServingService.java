/*
 * Forwards to OrderServingService's singleton so callers reach its shared order cache, serving
 * state and dispatcher; nothing is copied, so changes through either class are seen by both.
 */
package com.didi.sdk.business.api.serving;

/** Other name of {@link OrderServingService}. */
public class ServingService {

    private static final ServingService INSTANCE = new ServingService();

    public static ServingService getInstance() {
        return INSTANCE;
    }

    public OrderServingService.OrderCache getOrderCache() {
        return OrderServingService.getInstance().getOrderCache();
    }

    public boolean isInService() {
        return OrderServingService.getInstance().isInService();
    }

    public OrderServingService.Dispatcher getDispatcher() {
        return OrderServingService.getInstance().getDispatcher();
    }
}
