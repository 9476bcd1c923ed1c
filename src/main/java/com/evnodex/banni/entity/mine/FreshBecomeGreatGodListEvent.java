package com.evnodex.banni.entity.mine;

/**
 * EventBus 事件：大神申请已提交，成为大神列表需要刷新。
 */
public class FreshBecomeGreatGodListEvent {
}
