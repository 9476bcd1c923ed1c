package com.evnodex.banni.model.message;

import com.evnodex.banni.model.RequestResultListener;

/**
 * 消息界面接口逻辑层
 */

public interface MessageModel {



    /**
     * 获取系统消息
     * @param requestResultListener 监听器
     * @param page 页数，必填
     * @param merge_user_id 汇集消息ID
     */
    void getSystemMessage(RequestResultListener requestResultListener, int page, String merge_user_id);


    /**
     * 获取贡献榜用户列表
     * @param requestResultListener 监听器
     * @param page 分页页数
     * @param pageSize 每页显示条数，当前未发送
     */
    void getContributeMessage(RequestResultListener requestResultListener, int page, int pageSize);


    /**
     * 获取用户汇集信息
     * @param requestResultListener 监听器
     * @param userId 用戶ID
     */
    void getByIdUserinfo(RequestResultListener requestResultListener, String userId);


    /**
     * 清除用户未读消息数
     * @param requestResultListener 监听器
     * @param type 消息类型
     */
    void userLookMessage(RequestResultListener requestResultListener, String type);
}
