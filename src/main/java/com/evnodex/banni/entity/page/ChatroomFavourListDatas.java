package com.evnodex.banni.entity.page;

/**
 * 聊天室魅力榜（page/chatroomReceiveCValueRanking）。
 * 结构同 {@link PageReceiveCValueRankingDatas}。
 */
public class ChatroomFavourListDatas extends PageReceiveCValueRankingDatas {
}
