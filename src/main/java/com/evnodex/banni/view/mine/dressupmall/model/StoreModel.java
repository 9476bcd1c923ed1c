/*
 * Declares the store's front-page and balance requests, both answered through a listener.
 */
package com.evnodex.banni.view.mine.dressupmall.model;

import com.evnodex.banni.model.RequestResultListener;

public interface StoreModel {
    //首页数据
    void getData(RequestResultListener requestResultListener);
    //余额
    void getYuE(RequestResultListener requestResultListener);
}
