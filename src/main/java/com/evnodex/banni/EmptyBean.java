/*
 * Immutable event holding one int error code, fixed at construction and only read afterwards.
 */
package com.evnodex.banni;

/**
 * EventBus 事件：环信连接断开，error 为断开的错误码（206 为账号在别处登录）。
 */
public class EmptyBean {

    private final int error;

    public EmptyBean(int error) {
        this.error = error;
    }

    public int getError() {
        return error;
    }
}
