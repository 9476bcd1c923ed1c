/*
 * Connects the chat room screen to its model. Each request method passes its arguments to
 * ChatLiveRoomActivityModel together with an anonymous RequestResultListener, and that listener's
 * callbacks forward the reply or error text to ChatRoomActivityView. The view reference is the
 * only shared state. Every callback checks it for null, so once detachView clears it, late replies
 * are dropped. Three handlers (room data, mike data and room edit) read a response code and treat
 * anything other than 200 as a failure, while many others pass the reply through unchanged.
 * getMoreLayoutItems is the one synchronous method: it builds menu entries locally from role, mute
 * and follow flags.
 */
package com.evnodex.banni.presenter.activity_chat_room;

import android.util.Log;

import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomDatas;
import com.evnodex.banni.entity.activity_chat_room.EditedChatRoomData;
import com.evnodex.banni.entity.activity_chat_room.FavoriteList;
import com.evnodex.banni.entity.activity_chat_room.MoreDialogDatas;
import com.evnodex.banni.entity.activity_chat_room.Notice;
import com.evnodex.banni.entity.activity_chat_room.PitUser;
import com.evnodex.banni.entity.activity_chat_room.StartUpperWheat;
import com.evnodex.banni.entity.activity_chat_room.UpperWheatList;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.activity_chat_room.ChatLiveRoomActivityModel;
import com.evnodex.banni.model.activity_chat_room.ChatLiveRoomActivityModelImp;
import com.evnodex.banni.view.activity_chat_room.ChatRoomActivityView;

import java.util.ArrayList;
import java.util.List;

public class ChatLiveRoomActivityPresenterImp implements ChatLiveRoomActivityPresenter {
    /**
     * Set in the constructor and cleared by detachView. Callbacks read it when the reply arrives,
     * not when the request is sent, so a reply that comes after detach is ignored.
     */
    private ChatRoomActivityView chatRoomActivityView;
    /**
     * Each presenter builds its own ChatLiveRoomActivityModelImp in the constructor, and every
     * request in this class goes through that instance.
     */
    private ChatLiveRoomActivityModel chatRoomActivityModel;

    /**
     * If a null view is passed here, every later callback does nothing.
     */
    public ChatLiveRoomActivityPresenterImp(ChatRoomActivityView chatRoomActivityView) {
        this.chatRoomActivityView = chatRoomActivityView;
        chatRoomActivityModel = new ChatLiveRoomActivityModelImp();
    }

    @Override
    public void getChatRoomDatas(String roomId) {
        // A reply that parses but carries a code other than 200 goes down the same error path as a
        // request failure, but with an empty string, so the view gets no detail for a bad code.
        chatRoomActivityModel.getChatRoomDatas(roomId,new RequestResultListener<ChatRoomDatas>(){
            @Override
            public void onSuccess(ChatRoomDatas roomDatas) {
                // Example: a body with code 500 calls showGetChatRoomDatasErrorState("") and never
                // reaches getChatRoomDatas; only exactly 200 counts as success.
                if (200==roomDatas.getCode()){
                    if (chatRoomActivityView!=null){
                        chatRoomActivityView.getChatRoomDatas(roomDatas);
                    }
                }else {
                    if (chatRoomActivityView!=null){
                        chatRoomActivityView.showGetChatRoomDatasErrorState("");
                    }
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.showGetChatRoomDatasErrorState(errorInfor);
                }
            }
        });
    }

    @Override
    public void getChatRoomMikeDatas(String roomId) {
        // Uses the same code check as getChatRoomDatas and the same error method, so on the view's
        // side a mike data failure looks the same as a room data failure.
        chatRoomActivityModel.getChatRoomMikeDatas(roomId, new RequestResultListener<ChatRoomDatas>() {
            @Override
            public void onSuccess(ChatRoomDatas chatRoomDatas) {
                if (200==chatRoomDatas.getCode()){
                    if (chatRoomActivityView!=null){
                        chatRoomActivityView.getChatRoomMikeDatas(chatRoomDatas);
                    }
                }else {
                    if (chatRoomActivityView!=null){
                        chatRoomActivityView.showGetChatRoomDatasErrorState("");
                    }
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.showGetChatRoomDatasErrorState(errorInfor);
                }
            }
        });
    }

    @Override
    public void startUpperWheat(String userId) {
        // The StartUpperWheat body goes to the view without any code check, so the view decides
        // whether the request succeeded.
        chatRoomActivityModel.startUpperWheat(userId,new RequestResultListener<StartUpperWheat>(){
            @Override
            public void onSuccess(StartUpperWheat upperWheat) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.startUpperWheat(upperWheat);
                }
            }

            @Override
            public void onError(String errorInfor) {
                // The error is logged before the null check, so it still reaches logcat after the
                // view has been detached.
                Log.e("上麦申请提示",errorInfor);
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void getUpperWheatList(boolean isEithter,String pitId, String roomId) {
        // isEithter is not sent to the model. The callback captures it and hands it back to the
        // view with the list, so the view gets the caller's flag alongside the reply.
        chatRoomActivityModel.getUpperWheatList(pitId, roomId, new RequestResultListener<UpperWheatList>() {
            @Override
            public void onSuccess(UpperWheatList upperWheatList) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.getUpperWheatList(isEithter,upperWheatList);
                }
            }

            @Override
            public void onError(String errorInfor) {
                Log.e("上麦申请提示",errorInfor);
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void clickCancleUpperWheat(String roomId, String userId) {
        // On success the view gets a fixed label rather than the server text. On failure the text
        // is logged and then shown as a hint.
        chatRoomActivityModel.clickCancleUpperWheat(roomId, userId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                // The model passes on only a code 200 body, and a refusal reaches onError, so
                // this substring match on the raw response always holds.
                if (result.contains("200")){
                    if (chatRoomActivityView!=null){
                        chatRoomActivityView.clickCancleUpperWheat("操作成功");
                    }
                }
            }

            @Override
            public void onError(String errorInfor) {
                Log.e("上麦申请提示",errorInfor);
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void clickFavoriteValue(String roomId) {
        // The FavoriteList is forwarded unchanged, and any failure becomes a page hint.
        chatRoomActivityModel.clickFavoriteValue(roomId, new RequestResultListener<FavoriteList>() {
            @Override
            public void onSuccess(FavoriteList favoriteList) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.clickFavoriteValue(favoriteList);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void clickNotice(String roomId, String content) {
        // Sends the new notice content and hands the server's Notice object straight to the view.
        chatRoomActivityModel.clickNotice(roomId, content, new RequestResultListener<Notice>() {
            @Override
            public void onSuccess(Notice notice) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.clickNotice(notice);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void clickFollow(String userId, String roomId, String pitId, String followType) {
        // followType is not sent to the model. It travels only to the view, which gets it with
        // both success text and error text through the same setFollowState method, so the view
        // must tell the outcomes apart by the text.
        chatRoomActivityModel.clickFollow(userId, roomId, pitId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                // Every follow reply is logged at error level before the view is updated.
                Log.e("关注/取关",result);
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.setFollowState(result,followType);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.setFollowState(errorInfor,followType);
                }
            }
        });
    }

    @Override
    public void isUpperWheat(boolean isUp, String roomId, String userId) {
        // Inside onSuccess the String parameter isUp shadows the boolean argument of the same
        // name, so there it means the server text, which is shown as a hint just as an error would
        // be.
        chatRoomActivityModel.isUpperWheat(isUp, roomId, userId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String isUp) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(isUp);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void clickDownUpperWheat(String roomId, String userId) {
        // Unlike most methods here, success and failure go to two separate view methods,
        // downWheatSuccess and downWheatError.
        chatRoomActivityModel.clickDownUpperWheat(roomId, userId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.downWheatSuccess(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.downWheatError(errorInfor);
                }
            }
        });
    }

    @Override
    public void exitRoom(String roomId, String userId) {
        // Success text and error text both go to exitRoom, so the view is called either way and
        // must read the text to know which outcome it got.
        chatRoomActivityModel.exitRoom(roomId, userId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.exitRoom(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.exitRoom(errorInfor);
                }
            }
        });
    }

    @Override
    public void detachView() {
        chatRoomActivityView = null;
    }

    @Override
    public List<MoreDialogDatas> getMoreLayoutItems(String role, int muteState, int followState) {
        List<MoreDialogDatas> datas = new ArrayList<>();
        switch (role){
            // admin gets seven entries and no follow entry, so followState has no effect for this
            // role.
            case "admin":
                datas.add(new MoreDialogDatas(R.mipmap.live_room_fenxiang,"分享"));
                datas.add(new MoreDialogDatas(R.mipmap.live_room_rname,"房间昵称"));
                datas.add(new MoreDialogDatas(R.mipmap.live_room_gg,"房间公告"));
                datas.add(new MoreDialogDatas(R.mipmap.live_room_clear,"清空宠爱值"));
                // Any nonzero muteState counts as muted and picks the second label. The icon is
                // the same in both cases.
                if (muteState==0){
                    datas.add(new MoreDialogDatas(R.mipmap.live_room_jinyan,"全员禁言"));
                }else {
                    datas.add(new MoreDialogDatas(R.mipmap.live_room_jinyan,"取消禁言"));
                }
                datas.add(new MoreDialogDatas(R.mipmap.live_room_jylist,"禁言列表"));
                datas.add(new MoreDialogDatas(R.mipmap.live_room_adinlist,"管理员列表"));
                break;
            case "mc":
                datas.add(new MoreDialogDatas(R.mipmap.live_room_clear,"清空宠爱值"));
                if (muteState==0){
                    datas.add(new MoreDialogDatas(R.mipmap.live_room_jinyan,"全员禁言"));
                }else {
                    datas.add(new MoreDialogDatas(R.mipmap.live_room_jinyan,"取消禁言"));
                }
                datas.add(new MoreDialogDatas(R.mipmap.live_room_jylist,"禁言列表"));
                // followState works the same way: 0 gives the first label with live_room_guanzhu,
                // and any other value gives the second label with live_room_yguanzhu.
                if (followState==0){
                    datas.add(new MoreDialogDatas(R.mipmap.live_room_guanzhu,"关注一下"));
                }else {
                    datas.add(new MoreDialogDatas(R.mipmap.live_room_yguanzhu,"已关注"));
                }
                datas.add(new MoreDialogDatas(R.mipmap.live_room_fenxiang,"分享"));
                break;
            // user_up gets only the follow entry and share, so muteState has no effect for this
            // role.
            case "user_up":
                if (followState==0){
                    datas.add(new MoreDialogDatas(R.mipmap.live_room_guanzhu,"关注一下"));
                }else {
                    datas.add(new MoreDialogDatas(R.mipmap.live_room_yguanzhu,"已关注"));
                }
                datas.add(new MoreDialogDatas(R.mipmap.live_room_fenxiang,"分享"));
                break;
        }

        return datas;
    }

    @Override
    public void getPersonalInformationData(String pitId, String userId,int clickPit) {
        chatRoomActivityModel.getPersonalInformationData(pitId, userId, new RequestResultListener<PitUser>() {
            @Override
            public void onSuccess(PitUser pitUser) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.showPersonalInformationDialog(pitUser,clickPit);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void clickIsSendMessage(String message, boolean isCanSend) {

    }

    @Override
    public void editChatRoom(String roomId, boolean isAdvertisement, String notice, boolean isLucky, String name, boolean isJinYan, String password) {
        chatRoomActivityModel.editChatRoom(roomId, isAdvertisement, notice, isLucky, name, isJinYan, password, new RequestResultListener<EditedChatRoomData>() {
            @Override
            public void onSuccess(EditedChatRoomData result) {
                // Example: code 200 passes the whole EditedChatRoomData to updateChatRoomInfor.
                // Any other code shows the body's own message through pageHint, unlike
                // getChatRoomDatas, which sends an empty string.
                if (200==result.getCode()){
                    if (chatRoomActivityView!=null){
                        chatRoomActivityView.updateChatRoomInfor(result);
                    }
                }else {
                    if (chatRoomActivityView!=null){
                        chatRoomActivityView.pageHint(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void underMike(String userId, String pitId, String roomId) {
        chatRoomActivityModel.underMike(userId, pitId, roomId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.dismisPersonalInformationDialogUpdatePit(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void closeMike(String userId, String pitId, String roomId) {
        chatRoomActivityModel.closeMike(userId, pitId, roomId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.dismisPersonalInformationDialogUpdatePit(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void cancelCloseMike(String userId, String pitId, String roomId) {
        chatRoomActivityModel.cancelCloseMike(userId, pitId, roomId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.dismisPersonalInformationDialogUpdatePit(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void userCloseMike(String userId, String roomId) {
        chatRoomActivityModel.userSetCloseMike(userId, roomId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.setUserMike(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });

    }

    @Override
    public void userOpenMike(String userId, String roomId) {
        chatRoomActivityModel.userCancelCloseMike(userId, roomId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.setUserMike(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void setMc(String pitId, String roomId) {
        chatRoomActivityModel.setMc(pitId, roomId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.dismisPersonalInformationDialogUpdatePit(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void cancelMc(String pitId, String roomId) {
        chatRoomActivityModel.cancelMc(pitId, roomId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.dismisPersonalInformationDialogUpdatePit(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.setFollowState(errorInfor,"3");
                }
            }
        });
    }

    @Override
    public void setPitLockState(int pitId, String roomId, String pitNum) {
        chatRoomActivityModel.setPitLockState(pitId, roomId, pitNum, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.setPitLockState(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.setPitLockState(errorInfor);
                }
            }
        });
    }

    @Override
    public void setChatRoomMute(String roomId) {
        chatRoomActivityModel.setChatRoomMute(roomId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.getMuteState(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void cancleChatRoomMute(String roomId) {
        chatRoomActivityModel.cancleChatRoomMute(roomId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.getMuteState(result);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void clearCValue(String roomId) {
        chatRoomActivityModel.clearCValue(roomId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.clearCValue(result,200);
                }
            }

            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.clearCValue(errorInfor,201);
                }
            }
        });
    }

    @Override
    public void forbiddenOneUser(String roomId, String userId) {
        chatRoomActivityModel.forbiddenOneUser(roomId, userId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.forbiddenUserSuccess();
                }
            }
            // Errors are shown to the view as a hint when muting a user fails.
            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }

    @Override
    public void cancleForbiddenOneUser(String roomId, String userId) {
        chatRoomActivityModel.cancleForbiddenOneUser(roomId, userId, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.forbiddenUserSuccess();
                }
            }

            // As with muting, a failed unmute is shown to the view as a hint.
            @Override
            public void onError(String errorInfor) {
                if (chatRoomActivityView!=null){
                    chatRoomActivityView.pageHint(errorInfor);
                }
            }
        });
    }
}
