package com.evnodex.banni.tools.base;

/**
 * 基础的 MVP View
 */
public interface BaseView {

    /**
     * 显示加载进度条
     */
    void showLoading();

    /**
     * 隐藏加载进度条
     */
    void hideLoading();

    /**
     * 显示错误信息
     */
    void onError(Throwable e);

}
