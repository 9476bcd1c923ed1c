/*
 * Wraps the live chat room's server calls: loading room data, applying for and approving mic
 * seats, seat and mic control, mutes, following, editing, clearing gift totals and leaving or
 * closing the room. Each method puts its arguments into a string map of request parameters and
 * sends it with OkHttp3Utils as a GET or POST. It then answers the caller's RequestResultListener,
 * with onSuccess carrying a parsed entity or a server text and onError carrying an error text.
 * Some requests give OkHttp3Utils a target class and forward whatever object it builds. The others
 * take the raw body as a String and read its "code" and "message" here. The class keeps no state
 * of its own between calls, so its methods can be called in any order.
 */
package com.evnodex.banni.model.activity_chat_room;

import android.util.Log;

import com.google.gson.Gson;
import com.evnodex.banni.entity.activity_chat_room.AdminListDatas;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomDatas;
import com.evnodex.banni.entity.activity_chat_room.EditedChatRoomData;
import com.evnodex.banni.entity.activity_chat_room.FavoriteList;
import com.evnodex.banni.entity.activity_chat_room.Notice;
import com.evnodex.banni.entity.activity_chat_room.PitUser;
import com.evnodex.banni.entity.activity_chat_room.StartUpperWheat;
import com.evnodex.banni.entity.activity_chat_room.UpperWheatList;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static final endpoint constants and no instance fields, so any instance behaves the
 * same and no client-side state is shared between calls; the server-side effects of one call, such
 * as a seat change, are what later calls see.
 */
public class ChatLiveRoomActivityModelImp implements ChatLiveRoomActivityModel{
    //直播房间信息
    private static final String LIVE_ROOM_INFO_URL="https://api.liveroom.example/api/page/chatroom";
    //用户申请上麦
    private static final String USER_STAR_WHEAT_URL="https://api.liveroom.example/api/chatroomMikeApply/apply";
    //聊天室上麦列表
    private static final String UPPER_WHEAT_LIST_URL="https://api.liveroom.example/api/chatroomMikeApply/getListByCon";
    //用户取消申请上麦
    private static final String USER_CANCLE_UPPER_WHEAT_URL="https://api.liveroom.example/api/chatroomMikeApply/cancel";
    //礼物打赏列表
    private static final String FAVORITE_LIST_URL = "https://api.liveroom.example/api/chatroom/getReceiveCValueRanking";
    //公告
    private static final String NOTICE_URL = "https://api.liveroom.example/api/chatroom/getById";
    //关注用户
    private static final String CHATROOM_FOLLOW_USER_URL = "https://api.liveroom.example/api/follow/set";
    //拒绝用户上麦
    private static final String APPROVE_OR_REJECT_MIC_SHOW_URL = "https://api.liveroom.example/api/mc/chatroomMikeApply/reject";
    //退出房间
    private static final String EXIT_ROOM_URL = "https://api.liveroom.example/api/chatroom/logout";
    //个人信息
    private static final String PERSONAL_INFORMATION_URL = "https://api.liveroom.example/api/chatroom/selectUser";
    //下麦
    private static final String DOWN_MICK_SHOW_URL = "https://api.liveroom.example/api/chatroomMike/offline";
    //关闭聊天室
    private static final String CLOSE_ROOM_URL = "https://api.liveroom.example/api/mc/chatroom/deleteById";
    //编辑房间
    private static final String EDITED_ROOM_URL = "https://api.liveroom.example/api/mc/chatroom/editById";
    //强制下麦
    private static final String UNDER_MIKE_URL = "https://api.liveroom.example/api/mc/chatroomMike/underMike";
    //主播设置为闭麦
    private static final String SET_A_MC_CLOSE_MIKE_URL = "https://api.liveroom.example/api/mc/chatroomMike/setCloseMike";
    //取消闭麦
    private static final String USER_CANCLE_CLOSE_MICK_URL = "https://api.liveroom.example/api/chatroomMike/cancelCloseMike";
    //主播取消枕闭麦
    private static final String ANCHOR_CANCLE_CLOSE_MIKE_URL = "https://api.liveroom.example/api/mc/chatroomMike/cancelCloseMike";
    //用户关闭闭麦
    private static final String USER_SET_CLOSE_MICK_URL = "https://api.liveroom.example/api/chatroomMike/setCloseMike";
    //从座位中选择一个人作为主播
    private static final String SET_MC_URL = "https://api.liveroom.example/api/mc/chatroomMike/setMc";
    //取消选一个人做主播（直接对他进行下麦处理）
    private static final String ANCHOR_CANCLE_MC_URL = "https://api.liveroom.example/api/mc/chatroomMike/cancelMc";
    //主播删除主播
    private static final String ANCHOR_ADMIN_CANCLE_MC_URL = "https://api.liveroom.example/api/mc/chatroom/cancelMc";
    //禁麦
    private static final String CHATROOM_SET_MUTE_URL = "https://api.liveroom.example/api/mc/chatroom/setChatroomMute";
    //取消禁麦
    private static final String CHATROOM_CANCLE_MUTE_URL = "https://api.liveroom.example/api/mc/chatroom/cancelChatroomMute";
    //设置麦位状态
    private static final String SET_PITLOCK_URL = "https://api.liveroom.example/api/mc/chatroomMike/setLockStatus";
    //清空房间内赠送总金币
    private static final String CLEAR_C_VALUE_URL = "https://api.liveroom.example/api/mc/chatroom/clearCValueById";
    //禁言某人
    private static final String FORBIDDEN_ONE_USER_URL = "https://api.liveroom.example/api/mc/chatroom/setMute";
    //取消禁言某人
    private static final String CANCLE_FORBIDDEN_ONE_USER_URL = "https://api.liveroom.example/api/mc/chatroom/cancelMute";
    //获取该直播间管理员列表
    private static final String GET_ADMIN_LIST_URL = "https://api.liveroom.example/api/chatroomMc/getListByCon";




    /**
     * 获取直播间信息
     * @param roomId
     * @param requestResultListener
     */
    @Override
    public void getChatRoomDatas(String roomId, final RequestResultListener requestResultListener) {
        // The room is looked up by the "id" parameter; getChatRoomMikeDatas sends the same key to
        // the same endpoint.
        Map<String,String> params=new HashMap<>();
        params.put("id",roomId);
        // The body is requested as a plain String so the server code can be checked here before
        // Gson builds ChatRoomDatas; getChatRoomMikeDatas asks OkHttp3Utils for ChatRoomDatas
        // directly and skips this check.
        OkHttp3Utils.getInstance().get(LIVE_ROOM_INFO_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    // The JSONObject constructor throws JSONException for a body that is not a
                    // JSON object, for example an HTML error page; that case goes to the catch
                    // below and the listener gets the exception text.
                    JSONObject jsonObject=new JSONObject(data);
                    LogUtil.e("ABC", "直播间数据:"+jsonObject);
                    // getString throws JSONException when "code" is missing, which also ends in
                    // onError. The code is compared as a string, so the branches below match only
                    // the exact texts "200" and "902".
                    String reponseCode = jsonObject.getString("code");
                    if(reponseCode.equals("200")){
                        Gson gson = new Gson();
                        // Gson reads the whole raw body again rather than a sub-object, so
                        // ChatRoomDatas is mapped from the top level of the reply.
                        ChatRoomDatas chatRoomDatas = gson.fromJson(data, ChatRoomDatas.class);
                        requestResultListener.onSuccess(chatRoomDatas);
                    }else if(reponseCode.equals("902")){
                        // A "902" reply is turned into a fixed closed-room text instead of the
                        // server message, so the caller sees the same text whatever message the
                        // server sent with that code.
                        requestResultListener.onError("聊天室已关闭");
                    }else{
                        // optString returns an empty string when "message" is absent, so onError
                        // can receive "" for an unknown code with no message.
                        requestResultListener.onError(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }

            }

            @Override
            public void dataCallbackError(String errorMsg) {
                // Transport failures reported by OkHttp3Utils are forwarded unchanged. The
                // listener gets them through the same onError(String) as server refusals and
                // cannot tell the two apart by type.
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 获取麦序上的麦序信息
     * @param roomId
     * @param requestResultListener
     */
    @Override
    public void getChatRoomMikeDatas(String roomId, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("id",roomId);
        // No code check is made here. Whatever ChatRoomDatas OkHttp3Utils builds is forwarded, so
        // a closed-room reply, which getChatRoomDatas turns into an error, is not turned into one
        // here.
        OkHttp3Utils.getInstance().get(LIVE_ROOM_INFO_URL, params, ChatRoomDatas.class, this, new OkHttp3Utils.DataCallbackListener<ChatRoomDatas>() {
            @Override
            public void dataCallbackSuccess(ChatRoomDatas data) {
                requestResultListener.onSuccess(data);
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     *  用户点击上麦后的加入上麦列表
     * @param roomId
     * @param requestResultListener
     */
    @Override
    public void startUpperWheat(String roomId, final  RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("chatroom_id",roomId);
        // chatroom_id is the only parameter; the applying user is not sent with the request.
        OkHttp3Utils.getInstance().post(USER_STAR_WHEAT_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                Log.e("上麦Json数据", data);
                // The server code is read from the JSON body. Any code other than "200" or "902",
                // or an unparsable body, is reported through onError.
                String code = "";
                String message = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    code = jsonObject.optString("code");
                    message = jsonObject.optString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Comparing with "200".equals(code) also handles the empty code left by a parse
                // failure. In that case code and message both stay "", the else branch runs, and
                // onError receives the empty message.
                if("200".equals(code)){
                    //调用上麦接口成功
                    Gson gson = new Gson();
                    // As in getChatRoomDatas, Gson maps the full raw body, from its top level,
                    // into StartUpperWheat.
                    StartUpperWheat startUpperWheat = gson.fromJson(data, StartUpperWheat.class);
                    requestResultListener.onSuccess(startUpperWheat);
                }else if("902".equals(code)){
                    // "902" is reported as the user having already applied.
                    requestResultListener.onError("您已经申请过上麦");
                }else{
                    requestResultListener.onError(message);
                }

            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });

    }

    /**
     * 获取麦序的列表信息
     * @param roomId
     * @param status
     * @param requestResultListener
     */
    @Override
    public void getUpperWheatList(String roomId, String status, final RequestResultListener requestResultListener) {
                Map<String,String> params=new HashMap<>();
                params.put("chatroom_id",roomId);
                // The status is sent as given under audit_status, so the caller chooses which
                // application state the returned list is filtered by.
                params.put("audit_status",status);
                // UpperWheatList is built by OkHttp3Utils from the reply and forwarded without a
                // code check in this class.
                OkHttp3Utils.getInstance().get(UPPER_WHEAT_LIST_URL, params, UpperWheatList.class, this, new OkHttp3Utils.DataCallbackListener<UpperWheatList>() {
                    @Override
                    public void dataCallbackSuccess(UpperWheatList data) {
                        requestResultListener.onSuccess(data);
                    }

                    @Override
                    public void dataCallbackError(String errorMsg) {
                        requestResultListener.onError(errorMsg);
                    }
                });


    }

    /**
     * 用户取消上麦
     * @param roomId
     * @param userId
     * @param requestResultListener
     */
    @Override
    public void clickCancleUpperWheat(String roomId, String userId, final  RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        // Both the user and the room are sent, unlike startUpperWheat, which sends only the room.
        params.put("user_id",userId);
        params.put("chatroom_id",roomId);
        OkHttp3Utils.getInstance().post(USER_CANCLE_UPPER_WHEAT_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                // A code 200 body is passed on untouched as a String; any other code or an
                // unparsable body goes to onError.
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    // getInt throws JSONException for a missing or non-numeric code, which ends in
                    // onError with the exception text; a code of 200 is matched numerically here,
                    // not as the string used in getChatRoomDatas.
                    if(200==jsonObject.getInt("code")){
                        // Unlike most methods here, onSuccess receives the whole raw reply text,
                        // not just its message.
                        requestResultListener.onSuccess(data);
                    }else{
                        requestResultListener.onError(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });

    }

    /**
     * 获取用户的打赏列表
     * @param roomId
     * @param requestResultListener
     */
    @Override
    public void clickFavoriteValue(String roomId, final  RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        // The ranking is requested by room id only; no paging or size parameters are sent.
        params.put("id",roomId);
        // FavoriteList is built by OkHttp3Utils and passed through without inspecting any code.
        OkHttp3Utils.getInstance().get(FAVORITE_LIST_URL, params, FavoriteList.class, this, new OkHttp3Utils.DataCallbackListener<FavoriteList>() {
            @Override
            public void dataCallbackSuccess(FavoriteList data) {
                requestResultListener.onSuccess(data);
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });

    }

    /**
     * 获取公告
     * @param roomId
     * @param requestResultListener
     */
    @Override
    public void clickNotice(String roomId, String level, final  RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("id",roomId);
        // level is forwarded unchanged as a string next to the room id; Notice is then built by
        // OkHttp3Utils and passed through as is.
        params.put("level",level);
        OkHttp3Utils.getInstance().get(NOTICE_URL, params, Notice.class, this, new OkHttp3Utils.DataCallbackListener<Notice>() {
            @Override
            public void dataCallbackSuccess(Notice data) {
                requestResultListener.onSuccess(data);
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });

    }

    /**
     * 关注用户
     * @param followTable
     * @param followId
     * @param followStatus
     * @param requestResultListener
     */
    @Override
    public void clickFollow(String followTable, String followId, String followStatus, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("f_table",followTable);
        params.put("f_id",followId);
        // All three values go out exactly as passed, with no check for null or empty strings in
        // this method.
        params.put("status",followStatus);
        OkHttp3Utils.getInstance().post(CHATROOM_FOLLOW_USER_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    // message is read with getString before the branch, so a reply without
                    // "message" throws JSONException and reaches onError even when its code is
                    // 200.
                    String message = jsonObject.getString("message");
                    // "ret" is only read for a 200 reply, so a non-200 reply without "ret" still
                    // delivers its message.
                    if(200==code){
                        // getJSONObject and getString throw if "ret" or its "status" field is
                        // missing, which also ends in the catch and onError.
                        JSONObject ret=jsonObject.getJSONObject("ret");
                        String isTrueFollow = ret.getString("status");
                        requestResultListener.onSuccess(isTrueFollow);
                    }else{
                        // A non-200 reply goes to onSuccess too, carrying the server message.
                        // onSuccess here may hold either the status from ret or a message text,
                        // and the listener has to tell them apart by value; only parse and
                        // transport failures reach onError.
                        requestResultListener.onSuccess(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }

            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });


    }

    /**
     * 同意或拒绝用户上麦
     * @param approve
     * @param roomId
     * @param userId
     * @param requestResultListener
     */
    @Override
    public void isUpperWheat(boolean approve, String roomId, String userId, final  RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        // The applicant is sent under "id", not "user_id", for both approval and rejection.
        params.put("id",userId);
        params.put("chatroom_id",roomId);
        String url;
        // approve true posts to the approve endpoint written inline, false to
        // APPROVE_OR_REJECT_MIC_SHOW_URL; both use the same parameters and the same reply handling
        // below.
        if(approve){
            url = "https://api.liveroom.example/api/mc/chatroomMikeApply/approve";
        }else{
            url =APPROVE_OR_REJECT_MIC_SHOW_URL;
        }
        OkHttp3Utils.getInstance().post(url, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // Code 200 sends the message to onSuccess. A server-side refusal reaches the
                    // caller through onError.
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }

            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });


    }

    /**
     * 退出房间
     * @param roomId
     * @param requestResultListener
     */
    @Override
    public void exitRoom(String roomId, String role, final  RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("id",roomId);
        String exitRoomUrl;
        // Only the exact roles "user" and "mc" post to the logout endpoint. Any other value, null
        // included, posts the same room id to CLOSE_ROOM_URL, because "user".equals(null) is
        // false. A misspelled role therefore sends the close request.
        if(("user".equals(role))||("mc".equals(role))){
            exitRoomUrl = EXIT_ROOM_URL;
        }else{
            exitRoomUrl = CLOSE_ROOM_URL;
        }
        OkHttp3Utils.getInstance().post(exitRoomUrl, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {


            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    String message = jsonObject.getString("message");
                    // The code is not checked here. Any parsable reply that
                    // has a message counts as success.
                    requestResultListener.onSuccess(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // As in the other parsers in this class, a bad body still notifies the
                    // listener, so the exit flow is never left waiting.
                    requestResultListener.onError("退出失败");
                }

            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });

    }

    /**
     * 获取个人信息
     * @param roomId
     * @param userId
     * @param requestResultListener
     */
    @Override
    public void getPersonalInformationData(String roomId, String userId, final  RequestResultListener requestResultListener) {
        // Room and user are sent together; PitUser is built by OkHttp3Utils from the reply and
        // forwarded without a code check.
        Map<String,String> params=new HashMap<>();
        params.put("chatroom_id",roomId);
        params.put("user_id",userId);
        OkHttp3Utils.getInstance().get(PERSONAL_INFORMATION_URL, params,  PitUser.class, this, new OkHttp3Utils.DataCallbackListener<PitUser>() {
            @Override
            public void dataCallbackSuccess(PitUser data) {
                requestResultListener.onSuccess(data);
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                 requestResultListener.onError(errorMsg);
            }
        });

    }

    /**
     * 下麦
     * @param userId
     * @param roomId
     * @param requestResultListener
     */
    @Override
    public void clickDownUpperWheat(String userId, String roomId, final  RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("chatroom_id",roomId);
        params.put("user_id",userId);
        // Posts to the user-side DOWN_MICK_SHOW_URL with room and user only; underMike instead
        // uses the mc endpoint and also sends a seat id.
        OkHttp3Utils.getInstance().post(DOWN_MICK_SHOW_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    // From here on the methods share one pattern: code 200 sends the server
                    // message to onSuccess, any other code sends it to onError, and so does a
                    // parse failure.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }

            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });

    }

    /**
     * 是否发言
     * @param roomId
     * @param requestResultListener
     */
    @Override
    public void clickIsSendMessage(String roomId, boolean sendable, final  RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("chatroom_id",roomId);
        // Whether the room may send messages is the room-wide mute: sendable lifts it, otherwise
        // it is set.
        String sendMessage=sendable ? CHATROOM_CANCLE_MUTE_URL : CHATROOM_SET_MUTE_URL;
        // With sendable true this sends the same URL and parameter as cancleChatRoomMute, with
        // false the same as setChatRoomMute, and the reply is handled the same way as in those two
        // methods.
        OkHttp3Utils.getInstance().post(sendMessage, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }

            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 修改直播间内容
     * @param roomId
     * @param changeName
     * @param roomName
     * @param changeLogo
     * @param logo
     * @param changeNotice
     * @param notice
     * @param requestResultListener
     */
    @Override
    public void editChatRoom(String roomId, boolean changeName, String roomName, boolean changeLogo, String logo, boolean changeNotice, String notice, final  RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        // id is always sent. Each other field is added only when its flag is true, so an unchanged
        // field is left out of the request rather than sent empty. For example, changeName true
        // with the other flags false posts just id and name.
        params.put("id",roomId);
        if(changeName){
            params.put("name",roomName);
        }
        if(changeLogo){
            params.put("logo",logo);
        }
        if(changeNotice){
            // The notice text is sent under the key content_html.
            params.put("content_html", notice);
        }

        // Unlike the other POSTs here, the reply is parsed by OkHttp3Utils into EditedChatRoomData
        // and forwarded without a code check in this class.
        OkHttp3Utils.getInstance().post(EDITED_ROOM_URL, params, EditedChatRoomData.class, this, new OkHttp3Utils.DataCallbackListener<EditedChatRoomData>() {
            @Override
            public void dataCallbackSuccess(EditedChatRoomData data) {
                requestResultListener.onSuccess(data);
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });

    }

    /**
     * 管理员/房主强制下麦
     * @param id
     * @param roomId
     * @param userId
     * @param requestResultListener
     */
    @Override
    public void underMike(String id, String roomId, String userId, final  RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("id",id);
        params.put("chatroom_id",roomId);
        params.put("user_id",userId);
        // Logs the three ids joined by dashes at error level; id 5, room 12 and user 34 print as
        // 5-12-34.
        Log.e("ID", id+"-"+roomId+"-"+userId);
        // The forced removal goes to the mc endpoint UNDER_MIKE_URL with the seat id, the room and
        // the user all set.
        OkHttp3Utils.getInstance().post(UNDER_MIKE_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });

    }

    /**
     * 主播关闭麦
     * @param id
     * @param user_id
     * @param chatroom_id
     * @param requestResultListener
     */
    @Override
    public void closeMike(String id, String user_id, String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("id",id);
        params.put("user_id",user_id);
        params.put("chatroom_id",chatroom_id);
        // Uses SET_A_MC_CLOSE_MIKE_URL with the same three parameters as setCloseMike, so the two
        // methods send identical requests.
        OkHttp3Utils.getInstance().post(SET_A_MC_CLOSE_MIKE_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 主播取消闭麦
     * @param id
     * @param user_id
     * @param chatroom_id
     * @param requestResultListener
     */
    @Override
    public void cancelCloseMike(String id, String user_id, String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("id",id);
        params.put("user_id",user_id);
        params.put("chatroom_id",chatroom_id);
        // Posts to the mc-side cancel endpoint with a seat id; userCancelCloseMike uses the
        // user-side endpoint and sends no id.
        OkHttp3Utils.getInstance().post(ANCHOR_CANCLE_CLOSE_MIKE_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 主播设置闭麦
     * @param id
     * @param user_id
     * @param chatroom_id
     * @param requestResultListener
     */
    @Override
    public void setCloseMike(String id, String user_id, String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("id",id);
        params.put("user_id",user_id);
        params.put("chatroom_id",chatroom_id);
        // Same endpoint and keys as closeMike: seat id, user and room.
        OkHttp3Utils.getInstance().post(SET_A_MC_CLOSE_MIKE_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 用户取消闭麦
     * @param chatroom_id
     * @param user_id
     * @param requestResultListener
     */
    @Override
    public void userCancelCloseMike(String chatroom_id, String user_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("chatroom_id",chatroom_id);
        params.put("user_id",user_id);
        // Only room and user are sent, with no seat id, unlike the mc-side cancelCloseMike.
        OkHttp3Utils.getInstance().post(USER_CANCLE_CLOSE_MICK_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 用户设置闭麦
     * @param chatroom_id
     * @param user_id
     * @param requestResultListener
     */
    @Override
    public void userSetCloseMike(String chatroom_id, String user_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("chatroom_id",chatroom_id);
        params.put("user_id",user_id);
        // The user-side counterpart of userCancelCloseMike with USER_SET_CLOSE_MICK_URL; closeMike
        // and setCloseMike are the mc-side requests.
        OkHttp3Utils.getInstance().post(USER_SET_CLOSE_MICK_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 从座位中选择一个人作为主播
     * @param id
     * @param chatroom_id
     * @param requestResultListener
     */
    @Override
    public void setMc(String id, String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        // The chosen seat is identified by id, not by a user id, together with the room.
        params.put("id",id);
        params.put("chatroom_id",chatroom_id);
        OkHttp3Utils.getInstance().post(SET_MC_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 取消选一个人做主播（直接对他进行下麦处理）
     * @param id
     * @param chatroom_id
     * @param requestResultListener
     */
    @Override
    public void cancelMc(String id, String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        // Identifies the target by seat id as setMc does; adminCancelMc identifies it by user_id
        // on a different endpoint.
        params.put("id",id);
        params.put("chatroom_id",chatroom_id);
        OkHttp3Utils.getInstance().post(ANCHOR_CANCLE_MC_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * Posts user_id and room to ANCHOR_ADMIN_CANCLE_MC_URL, keyed by user rather than by the seat
     * id cancelMc uses; the reply is handled with the same code and message branches.
     */
    @Override
    public void adminCancelMc(String user_id, String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("user_id",user_id);
        params.put("chatroom_id",chatroom_id);
        OkHttp3Utils.getInstance().post(ANCHOR_ADMIN_CANCLE_MC_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 设置全体禁止发言
     * @param chatroom_id
     * @param requestResultListener
     */
    @Override
    public void setChatRoomMute(String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        // Same request as clickIsSendMessage with sendable false: only chatroom_id is posted to
        // CHATROOM_SET_MUTE_URL.
        params.put("chatroom_id",chatroom_id);
        OkHttp3Utils.getInstance().post(CHATROOM_SET_MUTE_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 取消禁麦
     * @param chatroom_id
     * @param requestResultListener
     */
    @Override
    public void cancleChatRoomMute(String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        // Same request as clickIsSendMessage with sendable true: only chatroom_id is posted to
        // CHATROOM_CANCLE_MUTE_URL.
        params.put("chatroom_id",chatroom_id);
        OkHttp3Utils.getInstance().post(CHATROOM_CANCLE_MUTE_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 设置麦位状态
     * @param id
     * @param chatroom_id
     * @param lock_status
     * @param requestResultListener
     */
    @Override
    public void setPitLockState(int id, String chatroom_id, String lock_status, final RequestResultListener requestResultListener) {
        Map<String, String> params = new HashMap<>();
        // The int seat id becomes a decimal string by concatenation, so 3 is sent as "3" and a
        // negative id keeps its minus sign; lock_status is sent exactly as given.
        params.put("id", id + "");
        params.put("chatroom_id", chatroom_id);
        params.put("lock_status", lock_status);
        OkHttp3Utils.getInstance().post(SET_PITLOCK_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });

    }

    /**
     * 清空礼物记录
     * @param chatroom_id
     * @param requestResultListener
     */
    @Override
    public void clearCValue(String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        // Only the room id is sent; on success the listener gets the server message, not any
        // updated total.
        params.put("chatroom_id",chatroom_id);
        OkHttp3Utils.getInstance().post(CLEAR_C_VALUE_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 禁言某人
     * @param user_id
     * @param chatroom_id
     * @param requestResultListener
     */
    @Override
    public void forbiddenOneUser(String user_id, String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        // Targets one user in one room; cancleForbiddenOneUser sends the same two keys to the
        // cancel endpoint.
        params.put("chatroom_id",chatroom_id);
        params.put("user_id",user_id);
        OkHttp3Utils.getInstance().post(FORBIDDEN_ONE_USER_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 取消禁言某人
     * @param user_id
     * @param chatroom_id
     * @param requestResultListener
     */
    @Override
    public void cancleForbiddenOneUser(String user_id, String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("chatroom_id",chatroom_id);
        params.put("user_id",user_id);
        OkHttp3Utils.getInstance().post(CANCLE_FORBIDDEN_ONE_USER_URL, params, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code) {
                        requestResultListener.onSuccess(message);
                    } else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(e.getMessage());
                }
            }
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

    /**
     * 获取管理员列表
     * @param chatroom_id
     * @param requestResultListener
     */
    @Override
    public void getAdminList(String chatroom_id, final RequestResultListener requestResultListener) {
        Map<String,String> params=new HashMap<>();
        params.put("chatroom_id",chatroom_id);
        // page is fixed at "1" and leve at "0", so each call requests that same first page with
        // that same value whatever the room.
        params.put("page","1");
        params.put("leve","0");
        OkHttp3Utils.getInstance().get(GET_ADMIN_LIST_URL, params, AdminListDatas.class, this, new OkHttp3Utils.DataCallbackListener<AdminListDatas >() {
            @Override
            public void dataCallbackSuccess(AdminListDatas data) {
                // AdminListDatas is built by OkHttp3Utils from the reply and forwarded without a
                // code check in this class.
                requestResultListener.onSuccess(data);
            }
            // Transport errors are passed on to the listener.
            @Override
            public void dataCallbackError(String errorMsg) {
                requestResultListener.onError(errorMsg);
            }
        });
    }

}
