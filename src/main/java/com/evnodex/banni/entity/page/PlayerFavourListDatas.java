package com.evnodex.banni.entity.page;

/**
 * 陪玩魅力榜（page/gameReceiveCValueRanking）。
 * 结构同 {@link PageReceiveCValueRankingDatas}。
 */
public class PlayerFavourListDatas extends PageReceiveCValueRankingDatas {
}
