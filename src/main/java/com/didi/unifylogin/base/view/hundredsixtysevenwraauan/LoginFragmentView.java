/*
 * Contract for a login page's view, covering the header title, hint and right-side action, the
 * body's error and content text, a main button, dialogs, messages, input and keyboard control, and
 * access to its messenger, state and hosting activity. Most text setters come in threes, taking a
 * String, a CharSequence or a string resource id.
 */
package com.didi.unifylogin.base.view.hundredsixtysevenwraauan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.view.AbsLoginBaseActivity;
import com.didi.unifylogin.base.view.FragmentBgStyle;
import com.didi.unifylogin.utils.LoginState;

public interface LoginFragmentView extends BaseFragmentView {

    FragmentBgStyle getBgStyle();

    //Header相关
    void setTitle(String text);

    void setTitleRes(int stringRes);

    void setHint(String text);

    /**
     * The CharSequence overloads let callers pass styled text such as a Spannable, which the
     * String form cannot carry.
     */
    void setHint(CharSequence text);

    void setHintRes(int stringRes);

    void setRightText(String text);

    void setRightText(CharSequence text);

    void setRightTextRes(int stringRes);

    void setRightVisible(boolean visible);

    void setRightListener(View.OnClickListener clickListener);

    //Body相关
    void setErrorRes(int errorRes);

    void setErrorText(String error);

    void setContentText(String text);

    void setContentText(CharSequence text);

    void setContentRes(int stringRes);

    void setContentVisible(boolean visible);

    //Button
    void setButtonText(String text);

    void setButtonText(CharSequence text);

    void setButtonRes(int stringRes);

    void setButtonVisible(boolean visible);

    void setButtonListener(View.OnClickListener clickListener);

    /**
     * Sets the visibility of any View, besides the dedicated setters for content, button and right
     * text.
     */
    void setViewVisible(View view, boolean visible);

    void setEnabled(boolean enabled);

    /**
     * Takes the inflater and parent container, the same arguments a Fragment receives when
     * building its view.
     */
    View createView(LayoutInflater inflater, ViewGroup container);


    //获取FragmentMessager
    FragmentMessenger getMessenger();

    LoginState getLoginState();

    void showMessage(String text);

    /**
     * Single-button form that takes only a negative label and listener, unlike the overload below,
     * which also takes a positive pair.
     */
    void showDialog(String title, String text, String negativeStr, View.OnClickListener negativeListener);

    void showDialog(String title, String text, String positiveStr, String negativeStr,
                    View.OnClickListener positiveListener, View.OnClickListener negativeListener);

    //清空输入框/非密码输入框字符
    void clearInput();

    boolean handleBack();

    boolean isAttached();

    void hideLoading();

    /**
     * @return true 已勾选 ／false 未勾选
     */
    boolean isAgreementChecked();



    //输入框类
    /**
     * 展示键盘
     */
    void showKeyboard();

    /**
     * 隐藏键盘
     */
    void hideKeyboard();

    /**
     * 判断输入框是否有内容
     */
    boolean isTextFilled();

    /**
     * 是否打开键盘
     * @return true 已打开 / false 未打开
     */
    boolean isKeyboardShown();


    /**
     * 获取所在Activity
     * @return Activity
     */
    AbsLoginBaseActivity getActivity();

}
