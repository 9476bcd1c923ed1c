package com.evnodex.banni.entity.page;

/**
 * 陪玩贡献榜（page/gamePayBValueRanking）。
 * 结构同 {@link PagePayBValueRankingDatas}。
 */
public class PlayerContrbuteListDatas extends PagePayBValueRankingDatas {
}
