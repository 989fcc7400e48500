package com.didi.map.sdk.assistant;

/**
 * 面板回调
 */

public interface PanelListener {
    /**
     * 开始语音识别
     */
    void onStart();

    /**
     * 更新Panel
     */
    void onUpdate();

    /**
     * 显示 Panel
     */
    void onShow();

    /**
     *隐藏 Panel，但不销毁
     */
    void onHide();

    /**
     * 销毁 Panel，清除对话记录
     */
    void onDismiss();

    /**
     * 清空对话历史记录，相关录音
     */
    void onClear();

    /**
     * 重置 Aasm
     */
    void onReset();

    /**
     * 重新与推荐服务进行交互获取推荐内容
     */
    void onRetry();

    /**
     * 可见性
     */
    void onVisibilityChanged(boolean visible);
}
