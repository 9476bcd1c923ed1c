package com.evnodex.banni.model.common;

import com.evnodex.banni.model.RequestResultListener;

/**
 * 公共逻辑层，（记得在CommonModelImp实现类实现
 */
public interface CommonModel {

    /**
     * 获取验证码
     * @param requestResultListener 接口监听器
     * @param phonenum 手机号
     */
    void sendVertifyCode(RequestResultListener requestResultListener, String phonenum);
}
