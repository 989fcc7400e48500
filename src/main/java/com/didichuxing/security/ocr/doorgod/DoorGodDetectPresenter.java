/*
 * Adapts the shared detection flow to a page that can turn into a result page once a photo is
 * taken and the view is ready, or a result image exists. In that state, progress, exit
 * confirmation and detection success go to the result page and dialog helper, keyed by the
 * config's model code. Otherwise the parent presenter handles them. View calls are forwarded to
 * the attached DefaultDetectView when there is one. Back and next clicks run injected actions
 * first, and resetPage clears those actions.
 */
package com.didichuxing.security.ocr.doorgod;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.DetectResult;
import com.didi.safety.onesdk.business.base.BaseViewModel;
import com.didi.safety.onesdk.business.detect.DefaultDetectView;
import com.didi.safety.onesdk.business.detect.DetectApi;
import com.didi.safety.onesdk.business.detect.DetectPresenter;
import com.didi.safety.onesdk.business.detect.DetectView;
import com.didi.safety.onesdk.util.StringUtil;
import com.didichuxing.security.ocr.OcrConfig;

public class DoorGodDetectPresenter extends DetectPresenter implements DoorGodDetectControl {

    /**
     * Kept here as well as in the parent, so the result page and exit dialog can read the model
     * code.
     */
    private OcrConfig config;
    private FragmentActivity activity;
    /**
     * Set only when the attached view is a DefaultDetectView. While it is null, every
     * view-forwarding method is a no-op, isReady is false and findView returns null.
     */
    private DefaultDetectView detectView;
    /**
     * When non-null, these replace the parent's back and next click handling until resetPage or a
     * null setter clears them.
     */
    private Runnable backAction;
    private Runnable nextAction;

    public DoorGodDetectPresenter(OcrConfig config, FragmentActivity activity, BaseViewModel viewModel, DetectApi api) {
        super(activity, viewModel, api, config);
        this.config = config;
    }

    @Override
    public void attachView(DetectView detectViewImpl) {
        super.attachView(detectViewImpl);
        showConfirmTip(DefaultDetectView.pageConfig.cardImgDesc);
        // Any other view type leaves detectView at whatever it held before.
        if (detectViewImpl instanceof DefaultDetectView) {
            this.detectView = (DefaultDetectView) detectViewImpl;

        }

        // 根据参数提示底部文案
        if (isConfirming() && detectView != null) {
            // With algoModelSwitch on, the hint is the configured card image description; off, a
            // fixed confirmation prompt is shown instead.
            if (DefaultDetectView.pageConfig.algoModelSwitch) {
                detectView.setHint(DefaultDetectView.pageConfig.cardImgDesc);
            } else {
                detectView.setHint("请确认是否使用该图片");
            }
        }
    }

    @Override
    public void showConfirmUploadPage() {
        // An empty or null configured hint skips the tip, so the current hint stays; the parent
        // page is shown either way.
        if (!TextUtils.isEmpty(DefaultDetectView.pageConfig.confirmUploadPageHintWriting)) {
            showConfirmTip(StringUtil.convert(DefaultDetectView.pageConfig.confirmUploadPageHintWriting));
        }
        super.showConfirmUploadPage();

    }

    @Override
    public String getPageName() {
        // Reports the result-page name only while isResultPage holds, so the page name can change
        // after a photo is taken.
        return isResultPage() ? "resultpg" : super.getPageName();
    }

    @Override
    protected void showProgress() {
        // Result-page loading is tagged with the model code; otherwise the parent shows its own
        // progress.
        if (isResultPage()) {
            getResultPage().showLoading(config.getModelCode());
        } else {
            super.showProgress();
        }
    }

    @Override
    protected void showExitConfirm(View.OnClickListener confirmClick, View.OnClickListener exitClick) {
        if (isResultPage()) {
            getDialogHelper().showExitDialog(config.getModelCode(), confirmClick, exitClick);
        } else {
            super.showExitConfirm(confirmClick, exitClick);
        }
    }

    @Override
    protected void hideProgress() {
        if (isResultPage()) {
            getResultPage().hideLoading();
        } else {
            super.hideProgress();
        }
    }

    @Override
    protected void onDetectSuccess(DetectResult result) {
        // On the result page the payload is first stored, then displayed with the model code; the
        // parent's success flow is skipped entirely.
        if (isResultPage()) {
            getResultPage().setResult(result.payload);
            getResultPage().showResult(result.payload, config.getModelCode());
        } else {
            super.onDetectSuccess(result);
        }
    }

    public boolean isResultPage() {
        // Because isReady is false without a DefaultDetectView, in that case only a non-null
        // result image makes this true.
        return (isPhotoTaken() && isReady()) || getResultImage() != null;
    }

    @Override
    protected void resetPage() {
        // Cleared first, so default click handling returns even when no view is attached and the
        // early return below is taken.
        setBackAction(null);
        setNextAction(null);

        if (detectView == null) {
            return;
        }

        if (DefaultDetectView.pageConfig.algoModelSwitch) {
            detectView.setHint(DefaultDetectView.pageConfig.cardImgDesc);
            detectView.refreshHint();
        } else {
            detectView.setHint("请确认使用该图片");
            detectView.refreshHint();
        }
    }

    @Override
    public void onBackClick() {
        // An injected action fully replaces the parent handler rather than running before it.
        if (backAction != null) {
            backAction.run();
        } else {
            super.onBackClick();
        }
    }

    @Override
    public void onNextClick() {
        if (nextAction != null) {
            nextAction.run();
        } else {
            super.onNextClick();
        }
    }

    @Override
    public void setBackAction(Runnable action) {
        backAction = action;
    }

    @Override
    public void setNextAction(Runnable action) {
        nextAction = action;
    }

    @Override
    public boolean isReady() {
        if (detectView != null) {
            return detectView.isReady();
        }
        return false;
    }

    @Override
    public View findView(View tag) {
        return detectView != null ? detectView.findView(tag) : null;
    }

    @Override
    public void setCancelable(boolean cancel) {
        if (detectView != null) {
            detectView.setCancelable(cancel);
        }
    }

    @Override
    public void showConfirmTip(String msg) {
        if (detectView != null) {
            // The passed message is used only with algoModelSwitch on; otherwise it is ignored in
            // favour of the fixed prompt.
            if (DefaultDetectView.pageConfig.algoModelSwitch) {
                detectView.setHint(msg);
            } else {
                detectView.setHint("请确认是否使用该图片");
            }
        }
    }

    @Override
    public void setContent(CharSequence content) {
        if (detectView != null) {
            detectView.setContent(content);
        }
    }

    @Override
    public void setTitle(String title) {
        if (detectView != null) {
            detectView.setTitle(title);
        }
    }

    @Override
    public void setMessage(String msg) {
        if (detectView != null) {
            detectView.setMessage(msg);
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (detectView != null) {
            detectView.setLoadingVisible(visible);
        }
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        if (detectView != null) {
            detectView.setButtonEnabled(enabled);
        }
    }

    @Override
    public void showDialog(String title, String msg, View.OnClickListener confirm, View.OnClickListener cancel) {
        // Goes through the dialog helper rather than detectView, so it works even when no
        // DefaultDetectView is attached.
        getDialogHelper().showDialog(title, msg, confirm, cancel);
    }

    /**
     * Does nothing; callbacks and the view reference stay in place.
     */
    @Override
    public void clear() {
    }
}
