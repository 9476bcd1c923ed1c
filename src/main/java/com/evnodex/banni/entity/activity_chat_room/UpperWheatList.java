package com.evnodex.banni.entity.activity_chat_room;

/**
 * 上麦申请列表（chatroomMikeApply/getListByCon）。
 * 结构同 {@link AdminListDatas}（每条申请的 id 为申请 id）。
 */
public class UpperWheatList extends AdminListDatas {
}
