package com.evnodex.banni.presenter;

/**
 * P层基类接口类
 */
public interface BasePresenter {

    /**
     * 销毁当前P层
     */
    void detachView();
}
