package com.evnodex.banni.presenter.activity_chat_room;

import com.evnodex.banni.entity.activity_chat_room.MoreDialogDatas;
import com.evnodex.banni.presenter.BasePresenter;

import java.util.List;

/**
 * 聊天房P层接口类
 */
public interface ChatLiveRoomActivityPresenter extends BasePresenter {

    /**
     * 获取聊天房信息
     * @param roomId
     */
    void getChatRoomDatas(String roomId);

    /**
     * 获取麦位的信息
     * @param roomId 房间ID
     */
    void getChatRoomMikeDatas(String roomId);

    /**
     * 获取更多布局item集合
     * @param role 用户在房间的身份 ("admin", "mc", "user_up")
     * @param muteState 房间禁言状态 (0 未禁言)
     * @param followState 是否已关注房主 (0 未关注)
     */
    List<MoreDialogDatas> getMoreLayoutItems(String role, int muteState, int followState);

    /**
     * 设置房间为禁言
     * @param roomId 房间ID
     */
    void setChatRoomMute(String roomId);

    /**
     * 取消房间禁言
     * @param roomId 房间ID
     */
    void cancleChatRoomMute(String roomId);

    /**
     * 单独设置麦位状态
     * @param pitLockState pitLockState
     * @param pitId 麦位ID
     * @param roomId 房间ID
     */
    void setPitLockState(int pitLockState, String pitId, String roomId);

    /**
     * 关闭或打开发言状态
     */
    void clickIsSendMessage(String roomId, boolean isSpeak);

    /**
     * 关闭麦位麦克风
     * @param roomId 房间ID
     * @param position 位置
     * @param userId 用户id
     */
    void closeMike(String roomId, String position, String userId);

    /**
     * 取消关闭麦克风
     * @param roomId 房间ID
     * @param userId 用户id
     */
    void cancelCloseMike(String roomId, String position, String userId);

    /**
     * 用户关闭麦克风
     * @param roomId
     * @param userId
     */
    void userCloseMike(String roomId, String userId);

    /**
     * 用户打开麦克风
     * @param roomId
     * @param userId
     */
    void userOpenMike(String roomId, String userId);

    /**
     * 设置管理员
     */
    void setMc(String roomId, String userId);

    /**
     * 取消管理员
     */
    void cancelMc(String roomId, String userId);

    /**
     * 封禁用户
     * @param roomId
     * @param userId
     */
    void forbiddenOneUser(String roomId, String userId);

    /**
     * 解禁用户
     * @param roomId
     * @param userId
     */
    void cancleForbiddenOneUser(String roomId, String userId);

    /**
     * 获取个人信息数据
     * @param userId
     */
    void getPersonalInformationData(String roomId, String userId, int identity);

    /**
     * 修改聊天房信息
     * @param roomId
     * @param online
     * @param notice
     * @param charm
     * @param charmValue
     * @param favorite
     * @param favoriteValue
     */
    void editChatRoom(String roomId, boolean online,String notice,
                      boolean charm,String charmValue ,
                      boolean favorite,String favoriteValue);

    /**
     * 清楚房间魅力值
     */
    void clearCValue(String roomId);

    /**
     * 魅力值避免瞬间刷增长
     */
    void clickFavoriteValue(String roomId);

    /**
     * 房间公告修改点击
     */
    void clickNotice(String roomId, String notice);

    /**
     * 点击关注
     */
    void clickFollow(String userId, String followType, String groupId, String roomId);

    /**
     * 点击上麦
     * @param roomId
     */
    void startUpperWheat(String roomId);

    /**
     * 获取上麦列表
     * @param draw
     */
    void getUpperWheatList(boolean draw, String userId, String roomId);

    /**
     * 是否是上麦的人
     * @param isUp
     */
    void isUpperWheat(boolean isUp, String roomId, String userId);

    /**
     * 取消上麦
     * @param userId
     * @param roomId
     */
    void clickCancleUpperWheat(String userId, String roomId);

    /**
     * 点击下麦
     * @param userId
     * @param roomId
     */
    void clickDownUpperWheat(String userId, String roomId);

    /**
     * 下麦
     */
    void underMike(String roomId, String position, String userId);

    /**
     * 退出房间
     */
    void exitRoom(String userId, String roomId);

}
