/*
 * Decides from the third-party one-key login state whether a prefetched phone number can be
 * recommended, and reports RESULT_PRE_PHONE or RESULT_FALLBACK through notifyResult. With no
 * one-key instance it falls back, and with a non-empty prefetched phone it recommends at once.
 * While a fetch is running it waits for that fetch to complete, up to TIMEOUT_MS; otherwise it
 * falls back. Each call of execute ends in one notifyResult call.
 */
package com.didi.unifylogin.onekey;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.ThirdPartyLoginManager;
import com.didi.thirdpartylogin.base.onekey.GetPhoneCallback;
import com.didi.thirdpartylogin.base.onekey.OneKeyLogin;
import com.didi.thirdpartylogin.base.onekey.OneKeyPhoneModel;
import com.didi.unifylogin.utils.LoginLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 一键登录推荐策略
 */
class OneKeyRecommendStrategy extends OneKeyStrategy {

    private static final String TAG = "OneKeyRecommendStrategy";

    public OneKeyRecommendStrategy(OneKeyRecommender recommender) {
        super(recommender);
    }

    @Override
    void execute() {
        final OneKeyLogin oneKey = ThirdPartyLoginManager.getOneKeyLogin();

        if (oneKey == null) {
            LoginLog.write("OneKeyRecommendStrategy->oneKeyLogin is null");
            fallback();
            return;
        }

        OneKeyPhoneModel prePhoneModel = oneKey.getPrePhoneModel();

        // A model with a null or empty phone counts as no prefetch, so the code goes on to check
        // for a fetch in progress.
        if (prePhoneModel != null && !TextUtils.isEmpty(prePhoneModel.getPhone())) {
            LoginLog.write("OneKeyRecommendStrategy->has pre phone");
            notifyResult(OneKeyRecommender.RESULT_PRE_PHONE);

        } else if (oneKey.isGettingPhone()) {

            LoginLog.write("OneKeyRecommendStrategy->isGettingPhone");

            // A fresh Timer thread per call; it ends when completion arrives first or when the
            // timeout task runs.
            final Timer timer = new Timer();
            // Fires once after TIMEOUT_MS, unless a completion cancels it first.
            final TimerTask timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    LoginLog.write("OneKeyRecommendStrategy->getting phone timeout");
                    // Cancelling the Timer here lets its thread end once this single task is done.
                    timer.cancel();
                    notifyResult(OneKeyRecommender.RESULT_FALLBACK);
                }
            };
            // With TIMEOUT_MS at 1500, a fetch that completes 2 seconds from now is too late, and
            // the listener gets RESULT_FALLBACK at 1.5 seconds.
            timer.schedule(timeoutTask, OneKeyRecommender.TIMEOUT_MS);

            //监测取号状态超时
            oneKey.addGetPhoneCallback(new GetPhoneCallback() {
                @Override
                public void onComplete() {
                    // Once the timeout has fired, a late completion is ignored so the listener
                    // hears only the fallback; cancel tells which came first.
                    if (timeoutTask.cancel()) {
                        timer.cancel();
                        // The fetch's outcome picks the result, not the callback itself: success
                        // recommends the prefetched phone, and anything else falls back.
                        boolean gettingPhoneSuc = oneKey.isGetPhoneSuccess();
                        LoginLog.write("isGettingPhone " + gettingPhoneSuc);
                        notifyResult(gettingPhoneSuc ? OneKeyRecommender.RESULT_PRE_PHONE : OneKeyRecommender.RESULT_FALLBACK);
                        oneKey.clearGetPhoneCallback();
                    }
                }

                // Only onComplete drives the decision; it reads isGetPhoneSuccess itself, so
                // failure and success details are not needed here.
                @Override
                public void onFailure(String errorMsg) {

                }

                @Override
                public void onSuccess(OneKeyPhoneModel model) {

                }

            });

        } else {
            notifyResult(OneKeyRecommender.RESULT_FALLBACK);
        }
    }

    @Override
    void fallback() {
        notifyResult(OneKeyRecommender.RESULT_FALLBACK);
    }
}
