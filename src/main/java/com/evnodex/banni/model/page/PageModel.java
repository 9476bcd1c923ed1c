/*
 * Declares the page-level data requests (home feeds, follow lists, search and several ranking
 * lists), each reporting its result or error through RequestResultListener. Paged methods take the
 * page number as an int. The type, fTable and tpl arguments are plain strings whose allowed values
 * are not checked at this level.
 */
package com.evnodex.banni.model.page;

import com.evnodex.banni.model.RequestResultListener;

public interface PageModel {
    void index(RequestResultListener requestResultListener,int page);//首页
    /**
     * fTable decides which result class the implementation parses the reply into; "0" selects the
     * branch commented as players.
     */
    void attention(RequestResultListener requestResultListener,String fTable,String user_id,int page);//关注
    void search(RequestResultListener requestResultListener,String searchWord,int page);//搜索
    void payBValueRanking(RequestResultListener requestResultListener,String type,int page);//贡献榜
    void receiveCValueRanking(RequestResultListener requestResultListener,String type,int page);//好感榜
    void newIndex(RequestResultListener requestResultListener);//首页
    void newPlayIndex(RequestResultListener requestResultListener,String tpl);//首页
    void homePlayerContribute(RequestResultListener requestResultListener,String type,int page);//首页贡献榜
    void homePlayerFavour(RequestResultListener requestResultListener, String type,int  page);//首页玩家好感榜
    void my(RequestResultListener requestResultListener);//我的
    void chatroomContributeRanking(RequestResultListener requestResultListener,String type,int chatroom_id,int page);//聊天id贡献榜
    void chatroomFavourRanking(RequestResultListener requestResultListener,String type,int chatroom_id,int page);//聊天好感
}
