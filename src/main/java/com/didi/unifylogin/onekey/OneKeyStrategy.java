/*
 * Base for one-key decision strategies. It takes the recommender's listener and activity at
 * construction and gives subclasses notifyResult, showMessage and handleBack helpers, each doing
 * nothing when its target is null.
 */
package com.didi.unifylogin.onekey;

import com.didi.sdk.util.UiThreadHandler;
import com.didi.unifylogin.base.view.AbsLoginBaseActivity;

import java.util.Map;

/**
 * 一键登录基础策略
 */
abstract class OneKeyStrategy {

    OneKeyRecommender recommender;
    /**
     * Read once in the constructor, so later reassignments of the recommender's public listener or
     * activity do not reach a strategy already created.
     */
    OneKeyRecommender.Listener listener;
    AbsLoginBaseActivity activity;

    public OneKeyStrategy(OneKeyRecommender recommender) {
        this.recommender = recommender;
        this.listener = recommender.listener;
        this.activity = recommender.activity;
    }

    /**
     * 留给子类实现
     */
    abstract void execute();

    /**
     * 留给子类实现
     */
    abstract void fallback();

    public void notifyResult(int result) {
        notifyResult(result, null);
    }

    public void notifyResult(final int result, final Map<String, Object> params) {
        if (listener != null) {
            // Posting moves the callback onto the UI thread, so a result sent from the Timer
            // thread still reaches the listener there.
            UiThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(result, params);
                }
            });
        }
    }

    public void showMessage(String message) {
        if (activity != null) {
            activity.showMessage(message);
        }
    }

    public void handleBack() {
        if (activity != null) {
            activity.handleBack();
        }
    }
}
