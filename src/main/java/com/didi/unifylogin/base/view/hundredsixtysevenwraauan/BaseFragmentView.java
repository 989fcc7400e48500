package com.didi.unifylogin.base.view.hundredsixtysevenwraauan;

/**
 * 仅添加方法 请勿修改此文件
 */
public interface BaseFragmentView {

    /**
     * 是否可以响应用户操作
     * @return true 是 false 否
     */
    boolean isInteractive();
}
