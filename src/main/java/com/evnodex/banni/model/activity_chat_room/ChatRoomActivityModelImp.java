/*
 * Turns chat room actions into HTTP requests and reports each outcome through a
 * RequestResultListener. Each public method builds a HashMap of form fields, appends an endpoint
 * path to the url field, and hands the request to the OkHttp3Utils singleton along with a
 * DataCallbackListener. Calls that name an entity class (ChatRoomDatas, UpperWheatList,
 * FavoriteList, Notice, PitUser, EditedChatRoomData) forward the parsed object unchanged. Most
 * calls typed as String parse the reply here with org.json, check the code field against 200 and
 * pass the message field on. The url field is the only state the methods share, so no call depends
 * on another having run first.
 */
package com.evnodex.banni.model.activity_chat_room;

import android.util.Log;

import com.google.gson.Gson;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomDatas;
import com.evnodex.banni.entity.activity_chat_room.EditedChatRoomData;
import com.evnodex.banni.entity.activity_chat_room.FavoriteList;
import com.evnodex.banni.entity.activity_chat_room.Notice;
import com.evnodex.banni.entity.activity_chat_room.PitUser;
import com.evnodex.banni.entity.activity_chat_room.StartUpperWheat;
import com.evnodex.banni.entity.activity_chat_room.UpperWheatList;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds its own map and anonymous callback. Each callback forwards only to the
 * listener passed into that same call, so requests do not see one another's data.
 */
public class ChatRoomActivityModelImp implements ChatRoomActivityModel {
    /**
     * Each endpoint path is joined to this prefix by plain string concatenation, so the prefix
     * must end with a slash. For example, it plus page/chatroom forms the chat room page request.
     */
    private String url = "https://server.voiceroom.example/api/";
    /**
     * Sends the room id as the id field to page/chatroom. OkHttp3Utils maps the reply into
     * ChatRoomDatas, and that object reaches onSuccess as is.
     */
    @Override
    public void getChatRoomDatas(String liveRoomId, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",liveRoomId);
        OkHttp3Utils.getInstance().get(url+"page/chatroom",map, ChatRoomDatas.class,this,new OkHttp3Utils.DataCallbackListener<ChatRoomDatas>() {
            @Override
            public void dataCallbackSuccess(ChatRoomDatas response) {
                requestResultListener.onSuccess(response);
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Issues the same page/chatroom request as getChatRoomDatas, taking the id from chatRoomId,
     * and gets the same ChatRoomDatas type back.
     */
    @Override
    public void getChatRoomMikeDatas(String chatRoomId, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",chatRoomId);
        OkHttp3Utils.getInstance().get(url+"page/chatroom",map,ChatRoomDatas.class,this,new OkHttp3Utils.DataCallbackListener<ChatRoomDatas>() {
            @Override
            public void dataCallbackSuccess(ChatRoomDatas response) {
                requestResultListener.onSuccess(response);
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Posts chatroom_id to chatroomMikeApply/apply and asks for the reply as a raw String, so the
     * code field can be read before the reply is mapped to an entity.
     */
    @Override
    public void startUpperWheat(String chatRoomId, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("chatroom_id",chatRoomId);
        OkHttp3Utils.getInstance().post(url+"chatroomMikeApply/apply",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                // Logs the raw reply at error level before parsing. Appending the empty literal
                // turns a null reply into the text null for the log.
                Log.e("上麦Json数据",response+"")   ;
                // Code 200 is parsed as StartUpperWheat, code 902 means an earlier apply exists,
                // and any other code or unreadable response goes to onError.
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // getInt throws JSONException when code is missing or not a number, and the
                    // catch below then hands the raw reply to onError.
                    int code=jsonObject.getInt("code");
                    if(200==code){
                        // The reply is parsed a second time, now with Gson, so StartUpperWheat is
                        // filled from the same JSON text whose code was just checked.
                        StartUpperWheat wheat=new Gson().fromJson(response,StartUpperWheat.class);
                        requestResultListener.onSuccess(wheat);
                    }else if(902==code){
                        requestResultListener.onError("您已经申请过上麦");
                    }else{
                        // optString falls back to the whole raw reply when message is absent, so
                        // onError still receives some text in that case.
                        requestResultListener.onError(jsonObject.optString("message",response));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON goes to onError unchanged.
                    requestResultListener.onError(response);
                }
            }

            @Override
            public void dataCallbackError(String result) {
                // Failures reported by OkHttp3Utils itself skip the code checks and pass their
                // text straight to onError.
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Fetches mike apply records for one room, filtered by audit_status. The state value is passed
     * through as given, and the reply is mapped into UpperWheatList.
     */
    @Override
    public void getUpperWheatList(String chatRoomId,String state,final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("chatroom_id",chatRoomId);
        map.put("audit_status",state);
        OkHttp3Utils.getInstance().get(url+"chatroomMikeApply/getListByCon",map,UpperWheatList.class,this,new OkHttp3Utils.DataCallbackListener<UpperWheatList>() {
            @Override
            public void dataCallbackSuccess(UpperWheatList response) {
                requestResultListener.onSuccess(response);
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * The argument order matters: iD is sent as chatroom_id and userId as user_id. The reply goes
     * to onSuccess as a raw String, without code or message being read.
     */
    @Override
    public void clickCancleUpperWheat(String iD, String userId, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("user_id",userId);
        map.put("chatroom_id",iD);
        OkHttp3Utils.getInstance().post(url+"chatroomMikeApply/cancel",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                requestResultListener.onSuccess(response);
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Requests the room's ranking from chatroom/getReceiveCValueRanking, with the room id sent as
     * id, and maps the reply into FavoriteList.
     */
    @Override
    public void clickFavoriteValue(String chatRoomId, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",chatRoomId);
        OkHttp3Utils.getInstance().get(url+"chatroom/getReceiveCValueRanking",map,FavoriteList.class,this,new OkHttp3Utils.DataCallbackListener<FavoriteList>() {
            @Override
            public void dataCallbackSuccess(FavoriteList response) {
                requestResultListener.onSuccess(response);
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Loads the room record from chatroom/getById, sending level together with the id, and returns
     * the result as a Notice.
     */
    @Override
    public void clickNotice(String chatRoomId,String level, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",chatRoomId);
        map.put("level",level);
        OkHttp3Utils.getInstance().get(url + "chatroom/getById", map, Notice.class, this, new OkHttp3Utils.DataCallbackListener<Notice>() {
            @Override
            public void dataCallbackSuccess(Notice response) {
                requestResultListener.onSuccess(response);
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Sends fTable as f_table, userId as f_id and status as status to follow/set. On success the
     * caller receives only the ret.status string, not the whole reply.
     */
    @Override
    public void clickFollow(String fTable, String userId, String status, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("f_table",fTable);
        map.put("f_id",userId);
        map.put("status",status);
        OkHttp3Utils.getInstance().post(url+"follow/set",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                   int code=jsonObject.getInt("code");
                    // message is read before code is checked. A reply without message therefore
                    // throws here, and the raw reply goes to onError even when code is 200.
                    String errorMessage=jsonObject.getString("message");
                    // With code 200 the caller gets the new status string. With any other code the
                    // server message is sent through onError.
                    if(200==code){
                        // A 200 reply that lacks a ret object or ret.status also ends in the
                        // catch. For example, code 200 with ret.status "1" calls onSuccess with
                        // "1".
                        JSONObject jsonObjectRet=jsonObject.getJSONObject("ret");
                        String currentStatus = jsonObjectRet.getString("status");
                        requestResultListener.onSuccess(currentStatus);

                    }else {
                        requestResultListener.onError(errorMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError(response);
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Answers a mike application by its id. When isArgee is true the request is posted to the
     * approve endpoint; when it is false it goes to the reject endpoint. Both endpoints sit under
     * the mc/ prefix and receive the same single id field.
     */
    @Override
    public void isUpperWheat(boolean isArgee, String id,  final RequestResultListener requestResultListener){
        Map<String,String>map=new HashMap<>();
       map.put("id",id);
        String methodUrl;
        if(isArgee){
            methodUrl="mc/chatroomMikeApply/approve";
        }else{
            methodUrl="mc/chatroomMikeApply/reject";
        }
        OkHttp3Utils.getInstance().post(url+methodUrl,map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    // The same message string serves as the success text when code is 200 and as
                    // the error text for any other code.
                    String errorMessage = jsonObject.getString("message");
                    // Code 200 sends the server message to onSuccess, and any other code sends it
                    // to onError.
                    if(200==code){
                        requestResultListener.onSuccess(errorMessage);
                    }else{
                        requestResultListener.onError(errorMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * The role chooses the endpoint. "user" or "mc" leaves through chatroom/logout. Any other role
     * posts to mc/chatroom/deleteById, and that includes null, because equals is called on the
     * literal. For example, role "owner" leads to deleteById.
     */
    @Override
    public void exitRoom(String chatId, String role, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",chatId);
        String methodUrl;
        if("user".equals(role)||"mc".equals(role)){
            methodUrl="chatroom/logout";
        }else{
            methodUrl="mc/chatroom/deleteById";
        }
        OkHttp3Utils.getInstance().post(url+methodUrl, map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // The code field is not read in this method. Any JSON reply that carries a
                    // message goes to onSuccess. Only a reply that is not JSON or has no message
                    // produces the fixed failure text in onError.
                    String message=jsonObject.getString("message");
                    requestResultListener.onSuccess(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    requestResultListener.onError("退出失败");
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }
    //获取个人信息
    @Override
    public void getPersonalInformationData(String chatRoomId, String userId, final RequestResultListener requestResultListener) {
        // Looks up one user's details inside a room through chatroom/selectUser, sending both
        // chatroom_id and user_id, and maps the reply into PitUser.
        Map<String,String>map=new HashMap<>();
        map.put("chatroom_id",chatRoomId);
        map.put("user_id",userId);
        OkHttp3Utils.getInstance().get(url+"chatroom/selectUser",map,PitUser.class,this,new OkHttp3Utils.DataCallbackListener<PitUser>() {
            @Override
            public void dataCallbackSuccess(PitUser response) {
                requestResultListener.onSuccess(response);
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Takes a user off the mike: id is sent as user_id and chatRoomId as chatroom_id, posted to
     * chatroomMike/offline.
     */
    @Override
    public void clickDownUpperWheat(String id, String chatRoomId, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("chatroom_id",chatRoomId);
        map.put("user_id",id);
        OkHttp3Utils.getInstance().post(url+"chatroomMike/offline",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // As in the mc calls below, code 200 passes the server message to onSuccess
                    // and any other code passes the same message to onError.
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Toggles room-wide chat with the endpoints that setChatRoomMute and cancleChatRoomMute use,
     * choosing between them by the isOpen flag.
     */
    @Override
    public void clickIsSendMessage(String id, boolean isOpen, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",id);
        // An open room lifts the room-wide mute, a closed one sets it.
        OkHttp3Utils.getInstance().post(url+(isOpen ? "mc/chatroom/cancelChatroomMute" : "mc/chatroom/setChatroomMute"),map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else {
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }


    /**
     * Each optional field is added only when its flag is set, so unflagged fields are left out of
     * the request. For example, isPicked true, isPickedLogo false and isPickedNotice true give a
     * map holding id, name and content_html.
     */
    @Override
    public void editChatRoom(String chatRoomId, boolean isPicked, String title, boolean isPickedLogo, String logo, boolean isPickedNotice, String notice, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",chatRoomId);
        if(isPicked){
            map.put("name",title);
        }
        if(isPickedLogo){
            map.put("logo",logo);
        }
        if(isPickedNotice){
            map.put("content_html",notice);
        }
        // The reply is mapped into EditedChatRoomData and forwarded to onSuccess without any code
        // check here.
        OkHttp3Utils.getInstance().post(url+"mc/chatroom/editById",map,EditedChatRoomData.class,this,new OkHttp3Utils.DataCallbackListener<EditedChatRoomData>() {
            @Override
            public void dataCallbackSuccess(EditedChatRoomData response) {
                requestResultListener.onSuccess(response);
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Callers pass the room in the second argument, since it is sent as chatroom_id, and the
     * target user in toId, which is sent as user_id. The first argument goes out as id.
     */
    @Override
    public void underMike(String id,String userId, String toId, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",id);
        map.put("chatroom_id",userId);
        map.put("user_id",toId);
        // Logs the three arguments joined by dashes at error level; for example, 12, 34 and 56
        // appear as 12-34-56.
        Log.e("ID",id+"-"+userId+"-"+toId);
        OkHttp3Utils.getInstance().post(url+"mc/chatroomMike/underMike",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * The argument order differs from underMike: toId is the user and chatRoomId the room. Both
     * are sent with id to mc/chatroomMike/setCloseMike.
     */
    @Override
    public void closeMike(String id,  String toId,String chatRoomId, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",id);
        map.put("user_id",toId);
        map.put("chatroom_id",chatRoomId);
        OkHttp3Utils.getInstance().post(url+"mc/chatroomMike/setCloseMike",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Posts only the id to mc/chatroomMike/setMc. The server message is routed by the code field,
     * as in the calls above.
     */
    @Override
    public void setMc(String id, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",id);
        OkHttp3Utils.getInstance().post(url+"mc/chatroomMike/setMc",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Posts the same single id field as setMc, this time to mc/chatroomMike/cancelMc, and routes
     * the message by code in the same way.
     */
    @Override
    public void cancelMc(String id, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",id);
        OkHttp3Utils.getInstance().post(url+"mc/chatroomMike/cancelMc",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Sets the room-wide mute directly. clickIsSendMessage posts to the same endpoint when isOpen
     * is false.
     */
    @Override
    public void setChatRoomMute(String id, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",id);
        OkHttp3Utils.getInstance().post(url+"mc/chatroom/setChatroomMute",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Lifts the room-wide mute. clickIsSendMessage posts to the same endpoint when isOpen is true.
     */
    @Override
    public void cancleChatRoomMute(String id, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",id);
        OkHttp3Utils.getInstance().post(url+"mc/chatroom/cancelChatroomMute",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * pitId is an int and is turned into its decimal text by string concatenation, so pit 3 is
     * sent as id "3". lockState is passed through unchanged as lock_status.
     */
    @Override
    public void setPitLockState(int pitId,String lockState, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",pitId+"");
        map.put("lock_status",lockState);
        OkHttp3Utils.getInstance().post(url+"mc/chatroomMike/setLockStatus",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Posts the room id to mc/chatroom/clearCValueById and routes the server message to onSuccess
     * or onError by the code field.
     */
    @Override
    public void clearCValue(String id, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",id);
        OkHttp3Utils.getInstance().post(url+"mc/chatroom/clearCValueById",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }

    /**
     * Mutes a single user through mc/chatroom/setMute. The second argument, roomId, is sent as id
     * and the first argument, id, as user_id, so callers pass the user first and the room second.
     */
    @Override
    public void forbiddenOneUser(String id,String roomId, final RequestResultListener requestResultListener) {
        Map<String,String>map=new HashMap<>();
        map.put("id",roomId);
        map.put("user_id",id);
        OkHttp3Utils.getInstance().post(url+"mc/chatroom/setMute",map,String.class,this,new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(200==code){
                        requestResultListener.onSuccess(message);
                    }else{
                        requestResultListener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String result) {
                requestResultListener.onError(result);
            }
        });
    }
}
