/*
 * Tracks which of four driver states the assistant window should show (idle, online, order or
 * serving) and reports each change to a StateListener. Given a non-null listener, the constructor
 * computes the starting state, subscribes to online and offline events from CarStatusManager and
 * registers application-wide activity callbacks; with a null listener nothing is registered and
 * state stays 0, STATE_IDLE. Online and offline events set their state directly, creating an order
 * or serving page sets that state, and destroying either page recomputes state through
 * refreshState.
 */
package com.didi.sdk.business.core.assistantwindow;

import android.app.Activity;
import android.os.Bundle;

import com.didi.sdk.business.api.BusinessContext;
import com.didi.sdk.business.api.BusinessPages;
import com.didi.sdk.business.api.SimpleActivityLifecycleCallbacks;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.core.carstatus.api.CarStatusManager;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AssistantWindowManager implements OnlineStateBusinessServiceProvider.StartOffListener,
        OnlineStateBusinessServiceProvider.EndOffListener {

    private final StateListener listener;

    @StateListener.State
    private int state;

    public AssistantWindowManager(StateListener listener) {
        this.listener = listener;
        if (listener != null) {
            // State is computed before registering, so the listener receives the starting state
            // before these subscriptions can deliver any event.
            refreshState();
            CarStatusManager.getInstance().registerListener(this);
            registerLifecycle();
        }
    }

    @Override
    public void onStartOff(boolean passive, Bundle bundle) {
        // Replaces any current state, including STATE_SERVING, without consulting the order
        // provider.
        setState(StateListener.State.STATE_ONLINE);
    }

    @Override
    public void onEndOff(boolean passive, Bundle bundle) {
        setState(StateListener.State.STATE_IDLE);
    }

    @StateListener.State
    public int getState() {
        return state;
    }

    /**
     * Checks sources in priority order: a current order beats an open order page, which beats the
     * online flag; for example an online driver with a current order gets STATE_SERVING, not
     * STATE_ONLINE.
     */
    public void refreshState() {
        if (ServingManager.getInstance().getOrderProvider().getCurrentOrder() != null) {
            setState(StateListener.State.STATE_SERVING);
        } else if (BusinessPages.getInstance().isOrderPage(BusinessContext.getInstance().getCurrentActivity())) {
            setState(StateListener.State.STATE_ORDER);
        } else if (CarStatusManager.getInstance().isOnline()) {
            setState(StateListener.State.STATE_ONLINE);
        } else {
            setState(StateListener.State.STATE_IDLE);
        }
    }

    /**
     * Notifies on every call, even when the state is unchanged, so listeners may see repeated
     * values.
     */
    private void setState(@StateListener.State int state) {
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    private void registerLifecycle() {
        BusinessContext.getInstance().getApplication().registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (BusinessPages.getInstance().isOrderPage(activity)) {
                    AssistantWindowManager.this.setState(StateListener.State.STATE_ORDER);
                } else if (BusinessPages.getInstance().isServingPage(activity)) {
                    AssistantWindowManager.this.setState(StateListener.State.STATE_SERVING);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only leaving an order or serving page triggers a full refresh, because those
                // pages are the ones that set state directly on creation.
                if (BusinessPages.getInstance().isOrderPage(activity)
                        || BusinessPages.getInstance().isServingPage(activity)) {
                    AssistantWindowManager.this.refreshState();
                }
            }
        });
    }

    public interface StateListener {

        void onStateChanged(@State int state);

        /**
         * RUNTIME retention keeps the annotation visible to reflection, but it does not restrict
         * values, so any int can still be passed.
         */
        @Retention(RetentionPolicy.RUNTIME)
        @interface State {

            int STATE_IDLE = 0;

            /**
             * 司机在线
             */
            int STATE_ONLINE = 1;

            /**
             * 司机有新的订单
             */
            int STATE_ORDER = 2;

            /**
             * 司机有进行中的订单
             */
            int STATE_SERVING = 3;


        }
    }
}
