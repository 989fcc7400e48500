package com.didi.sdk.business.core.carstatus.api;

/** Other name of {@link OnlineStateBusinessService}. */
public class CarStatusManager {

    private static final CarStatusManager INSTANCE = new CarStatusManager();

    public static CarStatusManager getInstance() {
        return INSTANCE;
    }

    /** Registers a listener of both going online and going offline. */
    public <L extends OnlineStateBusinessServiceProvider.StartOffListener
            & OnlineStateBusinessServiceProvider.EndOffListener> void registerListener(L listener) {
        // Both adds skip a listener already in their list, so registering twice still tells it
        // only once.
        OnlineStateBusinessService.getInstance().addStartOffListener(listener);
        OnlineStateBusinessService.getInstance().addEndOffListener(listener);
    }

    /**
     * Reads the service's state; nothing is kept here.
     */
    public boolean isOnline() {
        return OnlineStateBusinessService.getInstance().isOnline();
    }
}
