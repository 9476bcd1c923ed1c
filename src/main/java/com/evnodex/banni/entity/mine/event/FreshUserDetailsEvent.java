package com.evnodex.banni.entity.mine.event;

/**
 * EventBus 事件：个人资料已修改，主页需要重新加载。
 */
public class FreshUserDetailsEvent {
}
