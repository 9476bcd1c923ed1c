/*
 * Implements every PageModel request by building a string parameter map, issuing a GET through the
 * OkHttp3Utils singleton, and passing the parsed entity or the error text to the caller's
 * RequestResultListener. No fields are kept, so each call stands alone and calls may come in any
 * order. Only index and search check the server's code and turn a non-200 reply into onError; the
 * others pass whatever parses straight to onSuccess. search alone receives the body as a raw
 * String and parses it itself: org.json for the status, then Gson for the data.
 */
package com.evnodex.banni.model.page;

import com.google.gson.Gson;
import com.evnodex.banni.entity.page.AttentionPlayersDatas;
import com.evnodex.banni.entity.page.AttentionUserDatas;
import com.evnodex.banni.entity.page.ChatroomContributeListDatas;
import com.evnodex.banni.entity.page.ChatroomFavourListDatas;
import com.evnodex.banni.entity.page.NewHomePageDatas;
import com.evnodex.banni.entity.page.NewHomePlayDatas;
import com.evnodex.banni.entity.page.PageIndexDatas;
import com.evnodex.banni.entity.page.PageMyDatas;
import com.evnodex.banni.entity.page.PagePayBValueRankingDatas;
import com.evnodex.banni.entity.page.PageReceiveCValueRankingDatas;
import com.evnodex.banni.entity.page.PageSearchDatas;
import com.evnodex.banni.entity.page.PlayerContrbuteListDatas;
import com.evnodex.banni.entity.page.PlayerFavourListDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state; each call builds its own map and anonymous callback, so results from overlapping
 * calls reach only the listener passed to that call.
 */
public class PageModelImp implements PageModel {

    @Override
    public void index(final RequestResultListener requestResultListener, int page) {
        // Raw Map and HashMap are used here, so keys and values are not type-checked by the
        // compiler; every value put in is still a String.
        Map map =new HashMap();
        // account_type is sent as "0" on every call from this method; the caller cannot change it.
        map.put("account_type","0");
        // page becomes its decimal text through string concatenation, e.g. page 2 is sent as "2".
        map.put("page",""+page);
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/index"), map, PageIndexDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<PageIndexDatas>() {
                    @Override
                    public void dataCallbackSuccess(PageIndexDatas pageIndexDatas) {
                        // A reply that parses but carries a code other than 200 goes to onError
                        // with the server's message, so the listener only receives PageIndexDatas
                        // when the code is 200.
                        if (pageIndexDatas.getCode()==200) {
                            requestResultListener.onSuccess(pageIndexDatas);
                        }else {
                            requestResultListener.onError(pageIndexDatas.getMessage());
                        }

                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);
                    }
                });


    }

    /**
     * Both branches send the same map to the same follow/getListByCon URL; fTable only decides
     * whether the reply is parsed as AttentionUserDatas or AttentionPlayersDatas. Neither branch
     * checks a status code.
     */
    @Override
    public void attention(final RequestResultListener requestResultListener, String fTable, String user_id, int page) {
        Map map =new HashMap();
        map.put("page",""+page);
        map.put("f_table",fTable);
        map.put("user_id",user_id);
        // level is fixed at "0,1,2" on every follow-list request and cannot be set by the caller.
        map.put("level","0,1,2");
        // Written as "0".equals(fTable), so a null fTable takes the else branch instead of
        // throwing. Any value other than "0", such as "1" or an empty string, also lands in the
        // else branch and is parsed as AttentionPlayersDatas.
        if ("0".equals(fTable)){
            //玩家
            OkHttp3Utils.getInstance().get(URLS.getUrl("follow/getListByCon"), map, AttentionUserDatas.class, this,
                    new OkHttp3Utils.DataCallbackListener<AttentionUserDatas>() {
                        @Override
                        public void dataCallbackSuccess(AttentionUserDatas attentionUserDatas) {
                            requestResultListener.onSuccess(attentionUserDatas);
                        }
                        @Override
                        public void dataCallbackError(String s) {
                            requestResultListener.onError(s);

                        }
                    });
        }else {
            //陪玩
            OkHttp3Utils.getInstance().get(URLS.getUrl("follow/getListByCon"), map, AttentionPlayersDatas.class, this,
                    new OkHttp3Utils.DataCallbackListener<AttentionPlayersDatas>() {
                        @Override
                        public void dataCallbackSuccess(AttentionPlayersDatas attentionPlayersDatas) {
                            requestResultListener.onSuccess(attentionPlayersDatas);
                        }
                        @Override
                        public void dataCallbackError(String s) {
                            requestResultListener.onError(s);

                        }
                    });
        }
    }

    /**
     * The response class is String here, so this method does its own status check and Gson parse,
     * unlike the typed requests around it.
     */
    @Override
    public void search(final RequestResultListener requestResultListener, String searchWord, int page) {
        Map map =new HashMap();
        map.put("search_word",searchWord);
        map.put("page",""+page);
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/search"), map, String.class, this,
                new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String s) {
                        JSONObject object = null;
                        try {
                            // s is already a String, so toString yields the same text; a body that
                            // is not a JSON object makes the constructor throw JSONException,
                            // which the catch below handles.
                            object = new JSONObject(s.toString());
                            // The code is read with getString and compared as text to "200"; a
                            // missing code key makes getString throw JSONException, which ends in
                            // the catch block.
                            if (object.getString("code").equals("200")) {
                                // The same body is parsed twice: org.json only for the status, and
                                // Gson for the typed PageSearchDatas handed to onSuccess.
                                PageSearchDatas datas=new Gson().fromJson(s,PageSearchDatas.class);
                                requestResultListener.onSuccess(datas);
                            }else {
                                // A missing message key also throws, so onError then gets the
                                // exception's message instead of the server's text.
                                String message = object.getString("message");
                                requestResultListener.onError(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // After printing the stack trace, the listener still receives onError
                            // with the exception message, so a malformed body is reported rather
                            // than silently dropped.
                            requestResultListener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);
                    }
                });

        }


    /**
     * Forwards type and page to page/payBValueRanking and parses PagePayBValueRankingDatas; unlike
     * index, a reply whose code is not 200 still goes to onSuccess if it parses.
     */
    @Override
    public void payBValueRanking(final RequestResultListener requestResultListener, String type, int page) {
        Map map =new HashMap();
        map.put("type",type);
        map.put("page",""+page);
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/payBValueRanking"), map, PagePayBValueRankingDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<PagePayBValueRankingDatas>() {
                    @Override
                    public void dataCallbackSuccess(PagePayBValueRankingDatas pageIndexDatas) {
                        requestResultListener.onSuccess(pageIndexDatas);
                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);
                    }
                });

    }

    /**
     * Same shape as payBValueRanking but against page/receiveCValueRanking, parsed into
     * PageReceiveCValueRankingDatas, again with no code check.
     */
    @Override
    public void receiveCValueRanking(final RequestResultListener requestResultListener, String type, int page) {
        Map map =new HashMap();
        map.put("type",type);
        map.put("page",""+page);
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/receiveCValueRanking"), map, PageReceiveCValueRankingDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<PageReceiveCValueRankingDatas>() {
                    @Override
                    public void dataCallbackSuccess(PageReceiveCValueRankingDatas pageReceiveCValueRankingDatas) {
                        requestResultListener.onSuccess(pageReceiveCValueRankingDatas);
                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);
                    }
                });
    }

    /**
     * No parameter map is built; null is passed in the map position, so this method adds no query
     * parameters to page/index/home.
     */
    @Override
    public void newIndex(final RequestResultListener requestResultListener) {
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/index/home"), null, NewHomePageDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<NewHomePageDatas>() {
                    @Override
                    public void dataCallbackSuccess(NewHomePageDatas newHomePageDatas) {
                        requestResultListener.onSuccess(newHomePageDatas);

                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);
                    }
                });
    }

    @Override
    public void newPlayIndex(final RequestResultListener requestResultListener, String tpl) {
        Map<String ,String > param=new HashMap<>();
        // tpl is sent under the key game_id; it is the only value the caller controls in this
        // request.
        param.put("game_id",tpl);
        // gender, is_default, page and level are always present in the map, each with an empty
        // value; the caller cannot set any of them through this method.
        param.put("gender","");
        param.put("is_default","");
        param.put("page","");
        param.put("level","");
        OkHttp3Utils.getInstance().get(URLS.getUrl("playerGame/getListByCon"), param, NewHomePlayDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<NewHomePlayDatas>() {
                    @Override
                    public void dataCallbackSuccess(NewHomePlayDatas newHomePlayDatas) {
                        requestResultListener.onSuccess(newHomePlayDatas);

                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);

                    }
                });

    }

    /**
     * Sends type and page, with page as decimal text, to page/gamePayBValueRanking and hands the
     * parsed PlayerContrbuteListDatas to onSuccess without a code check.
     */
    @Override
    public void homePlayerContribute(final RequestResultListener requestResultListener, String type, int page) {
        Map<String,String> param =new HashMap<>();
        param.put("type",type);
        param.put("page",""+page);
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/gamePayBValueRanking"), param, PlayerContrbuteListDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<PlayerContrbuteListDatas>() {

                    @Override
                    public void dataCallbackSuccess(PlayerContrbuteListDatas playerContrbuteListDatas) {
                        requestResultListener.onSuccess(playerContrbuteListDatas);

                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);
                    }
                });
    }

    /**
     * Mirror of homePlayerContribute against page/gameReceiveCValueRanking, parsed into
     * PlayerFavourListDatas, with the same two keys and no code check.
     */
    @Override
    public void homePlayerFavour(final RequestResultListener requestResultListener, String type,int page) {
        Map<String ,String > param=new HashMap<>();
        param.put("type",type);
        param.put("page",""+page);
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/gameReceiveCValueRanking"), param, PlayerFavourListDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<PlayerFavourListDatas>() {
                    @Override
                    public void dataCallbackSuccess(PlayerFavourListDatas playerFavourListDatas) {
                        requestResultListener.onSuccess(playerFavourListDatas);

                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);

                    }
                });
    }

    /**
     * An empty typed map is sent here, unlike the null in newIndex; the parsed PageMyDatas goes
     * straight to onSuccess without a code check.
     */
    @Override
    public void my(final RequestResultListener requestResultListener) {
        HashMap<String ,String > map=new HashMap<>();
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/my"), map, PageMyDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<PageMyDatas>() {
                    @Override
                    public void dataCallbackSuccess(PageMyDatas pageMyDatas) {
                        requestResultListener.onSuccess(pageMyDatas);

                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);

                    }
                });
    }

    /**
     * Shares its three keys with chatroomFavourRanking; only the URL and the parsed class differ,
     * and neither checks the reply's code.
     */
    @Override
    public void chatroomContributeRanking(final RequestResultListener requestResultListener, String type, int chatroom_id, int page) {
        Map map =new HashMap();
        map.put("type",type);
        map.put("page",""+page);
        // chatroom_id arrives as an int and is turned into text like page, e.g. chatroom_id 15
        // with page 1 is sent as "15" and "1".
        map.put("chatroom_id",""+chatroom_id);
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/chatroomPayBValueRanking"), map, ChatroomContributeListDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<ChatroomContributeListDatas>() {
                    @Override
                    public void dataCallbackSuccess(ChatroomContributeListDatas chatroomContributeListDatas) {
                        requestResultListener.onSuccess(chatroomContributeListDatas);

                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);

                    }
                });
    }

    /**
     * Mirror of chatroomContributeRanking against page/chatroomReceiveCValueRanking, parsed into
     * ChatroomFavourListDatas; the id and page are converted to text the same way.
     */
    @Override
    public void chatroomFavourRanking(final RequestResultListener requestResultListener, String type, int chatroom_id, int page) {
        Map map =new HashMap();
        map.put("type",type);
        map.put("page",""+page);
        map.put("chatroom_id",""+chatroom_id);
        OkHttp3Utils.getInstance().get(URLS.getUrl("page/chatroomReceiveCValueRanking"), map, ChatroomFavourListDatas.class, this,
                new OkHttp3Utils.DataCallbackListener<ChatroomFavourListDatas>() {
                    @Override
                    public void dataCallbackSuccess(ChatroomFavourListDatas chatroomFavourListDatas) {
                        requestResultListener.onSuccess(chatroomFavourListDatas);

                    }

                    @Override
                    public void dataCallbackError(String s) {
                        requestResultListener.onError(s);

                    }
                });
    }
}
