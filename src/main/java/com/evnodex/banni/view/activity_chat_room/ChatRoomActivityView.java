/*
 * Callbacks through which a presenter reports chat-room results to the room screen. They cover
 * room and mike data, the upper-wheat list with its start, cancel and down outcomes, follow, mute,
 * notice, favourites, pit and user actions, and room edits. Failures and simple results arrive as
 * plain strings.
 */
package com.evnodex.banni.view.activity_chat_room;

import com.evnodex.banni.entity.activity_chat_room.ChatRoomDatas;
import com.evnodex.banni.entity.activity_chat_room.EditedChatRoomData;
import com.evnodex.banni.entity.activity_chat_room.FavoriteList;
import com.evnodex.banni.entity.activity_chat_room.Notice;
import com.evnodex.banni.entity.activity_chat_room.PitUser;
import com.evnodex.banni.entity.activity_chat_room.StartUpperWheat;
import com.evnodex.banni.entity.activity_chat_room.UpperWheatList;

public interface ChatRoomActivityView {
    void showGetChatRoomDatasErrorState(String value);//得到聊天室信息失败的提示

    /**
     * isLastPage flags whether this page is the last one of the list.
     */
    void getUpperWheatList(boolean isLastPage, UpperWheatList upperWheatList);

    void startUpperWheat(StartUpperWheat startUpperWheat);

    void clickCancleUpperWheat(String message);

    void downWheatSuccess(String value);

    void downWheatError(String value);

    void pageHint(String value);

    void clickFavoriteValue(FavoriteList favoriteList);

    void exitRoom(String value);

    void getChatRoomDatas(ChatRoomDatas chatRoomDatas);

    void getChatRoomMikeDatas(ChatRoomDatas chatRoomDatas);

    void setFollowState(String identifier, String message);

    void getMuteState(String value);

    void clickNotice(Notice notice);

    void clearCValue(String value, int position);

    void showPersonalInformationDialog(PitUser pitUser, int position);

    void forbiddenUserSuccess();

    void setUserMike(String message);

    void setPitLockState(String message);

    /**
     * The pit position arrives here as a String, unlike the int position used by clearCValue and
     * showPersonalInformationDialog.
     */
    void dismisPersonalInformationDialogUpdatePit(String inCaoPosition);

    void updateChatRoomInfor(EditedChatRoomData editedChatRoomData);
}
