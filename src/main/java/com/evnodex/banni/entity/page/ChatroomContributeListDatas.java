package com.evnodex.banni.entity.page;

/**
 * 聊天室贡献榜（page/chatroomPayBValueRanking）。
 * 结构同 {@link PagePayBValueRankingDatas}。
 */
public class ChatroomContributeListDatas extends PagePayBValueRankingDatas {
}
