/*
 * Callbacks a presenter uses to give the chat screen its loaded data and whether to show the
 * broadcast header.
 */
package com.evnodex.banni.view.chat;

import com.evnodex.banni.entity.chat.ChatDatas;

public interface ChatFragmentView {
    void initDatas(ChatDatas chatDatas);

    void isShowBroCastChat(boolean show);
}
