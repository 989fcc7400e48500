/*
 * Lists what a login page's presenter can ask of its host: the current LoginScene, moving to
 * another page or state with a FragmentMessenger, the state before the last jump, refresh and
 * loading flags, keyboard display, and whether a request is pending.
 */
package com.didi.unifylogin.base.view.hundredsixtysevenwraauan;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.utils.LoginState;

public interface LoginFragmentPresenter extends BaseFragmentView {

    LoginScene getLoginScene();

    void openPage(int pageId, FragmentMessenger messenger);

    /**
     * 专门针对跳转历史记录获取用户之前页面
     * @return 跳转到下一个页面前的页面
     */
    LoginState getPreviousState();

    void setNeedsRefresh(boolean refresh);

    /**
     * 展示键盘
     */
    void showKeyboard();

    void setLoading(boolean isLoading);

    /**
     * 当前是否有网络请求
     * */
    boolean hasPendingRequest();

    boolean shouldShowOneKey();

    void switchState(LoginState from, LoginState to, FragmentMessenger messenger);

}
