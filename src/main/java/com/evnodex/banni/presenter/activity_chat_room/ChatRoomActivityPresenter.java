package com.evnodex.banni.presenter.activity_chat_room;

import com.evnodex.banni.entity.activity_chat_room.MoreDialogDatas;
import com.evnodex.banni.presenter.BasePresenter;

import java.util.List;

/**
 * Contract for the chat room screen presenter. Most methods take the room identifier as _p.
 */
public interface ChatRoomActivityPresenter extends BasePresenter{

    /**
     * 获取聊天室所有界面信息
     */
    void getChatRoomDatas(String roomId);

    /**
     * 获取聊天室麦序信息
     * @param roomId
     */
    void getChatRoomMikeDatas(String roomId);

    /**
     * 获取更多弹窗中的按钮布局列表
     * @param isOwner 是否是房主
     * @param role 管理员/用户
     * @param isHasMc 当前麦上是否有人
     */
    List<MoreDialogDatas> getMoreLayoutItems(String autoId, boolean isOwner, int role, int isHasMc);

    /**
     * 查看用户详细信息
     * @param _p
     * @param uid
     */
    void getPersonalInformationData(String _p, String uid, int type);

    /**
     * 抱下麦
     *
     * @param _p
     * @param userId
     */
    void underMike(String _p, String userId, String index);

    /**
     * 踢出房间
     *
     * @param roomId
     * @param userId
     */
    void exitRoom(String roomId, String userId);

    /**
     * 获取下麦位的信息
     * @param _p
     */
    void setMc(String _p);

    /**
     * 开启/关闭个人静音
     * @param _p
     * @param uId
     */
    void forbiddenOneUser(String _p, String uId);

    /**
     * 开启麦序
     * @param _p
     */
    void startUpperWheat(String _p);

    void cancelMc(String _p);

    void closeMike(String _p, String uId, String index);

    /**
     * Each isEdit flag tells whether the value that follows it should be applied.
     */
    void editChatRoom(String _p, boolean isEditName, String name, boolean isEditNotice, String notice, boolean isEditCover, String cover);

    void clearCValue(String _p);

    void getUpperWheatList(boolean isHasWheat, String _p, String uid);

    void isUpperWheat(boolean isHasMc, String _p);

    void clickDownUpperWheat(String _p, String uId);

    void clickCancleUpperWheat(String _p, String uId);

    void clickFavoriteValue(String _p);

    void setPitLockState(int state, String _p);

    void clickFollow(String _p, String uId, String followType, String friendToken);

    void clickNotice(String p, String noti);

    void clickIsSendMessage(String _p, boolean isSend);

    //更改聊天室的全员静音
    void setChatRoomMute(String _p);

    // 关闭聊天室的全员静音
    void cancleChatRoomMute(String _p);



}
