/*
 * Declares two requests: load chat data and decide broadcast-chat visibility.
 */
package com.evnodex.banni.presenter.chat;

public interface ChatPresenter {
   public void setDatas();

    void showBrocastChat();
}
