/*
 * Declares the two backpack requests, each reporting its outcome through the listener passed
 * first.
 */
package com.evnodex.banni.view.mine.dressupmall.model;

import com.evnodex.banni.model.RequestResultListener;

/**
 * Description:商城背包接口类
 */
public interface MallBagModel {
    //获取商城背包所需数据
    void getAllDatas(RequestResultListener requestResultListener);

    void getUserDressDatas(RequestResultListener requestResultListener,String id,int isUse);
}
