package com.didichuxing.omega.sdk.feedback;

/**
 * Stand-in for the Omega SDK's feedback floating view state (outside): it holds no menu items.
 */
public final class FloatingViewState {

    private static final FloatingViewState INSTANCE = new FloatingViewState();

    public static FloatingViewState getInstance() {
        return INSTANCE;
    }

    public void clearDynamicMenuItem() {
    }
}
