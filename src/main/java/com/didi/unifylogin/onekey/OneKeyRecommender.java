/*
 * Entry point that asks a fresh OneKeyRecommendStrategy whether to offer one-key login. execute
 * returns at once, and the answer reaches the Listener later on the UI thread as one of the
 * RESULT_ codes.
 */
package com.didi.unifylogin.onekey;

import com.didi.unifylogin.base.view.AbsLoginBaseActivity;

import java.util.Map;

/**
 * 决策是否走一键登录流程，不负责执行
 */
public class OneKeyRecommender {

    public static final int TIMEOUT_MS = 1500;

    public static final int RESULT_FALLBACK = 0;
    public static final int RESULT_PRE_PHONE = 1;
    public static final int RESULT_GETTING_PHONE = 2;

    public Listener listener;
    public AbsLoginBaseActivity activity;

    public OneKeyRecommender(AbsLoginBaseActivity activity, Listener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * 异步
     */
    public void execute() {
        new OneKeyRecommendStrategy(this).execute();
    }

    public interface Listener {
        void onResult(int result, Map<String, Object> params);
    }

}
