/*
 * Empty class marked deprecated; it has no members and implements nothing.
 */
package com.evnodex.banni.presenter.activity_chat_room;

@Deprecated
public class ChatRoomActivityPresenterImp {
}
