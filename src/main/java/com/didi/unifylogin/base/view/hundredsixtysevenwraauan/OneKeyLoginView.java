/*
 * Adds to the login page view a way to read the one-key login action.
 */
package com.didi.unifylogin.base.view.hundredsixtysevenwraauan;

import com.didi.unifylogin.base.net.pojo.response.ActionResponse;

/**
 * 仅添加方法 请勿修改此文件
 */
public interface OneKeyLoginView extends LoginFragmentView{

    ActionResponse.Action getOneKeyAction();

}
