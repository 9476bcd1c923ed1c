package com.evnodex.banni.entity.activity_my;

import com.evnodex.banni.entity.activity_chat_room.RechargeCard;

/**
 * 充值卡列表（rechargeCard/getListByCon）；ret 是数组。结构同 {@link RechargeCard}。
 */
public class RechargeCardBean extends RechargeCard {
}
