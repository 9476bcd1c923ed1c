/*
 * Requests system and contribution messages, user info by id, and read marking.
 */
package com.evnodex.banni.presenter.message;

public interface MessagePresenter {

    void systemMessage(int page,String data);

    void contributeMessage(int page,int limit);

    void byIdUserInfo(String user_id);

    void userLookMessage(String msg_id);
}
