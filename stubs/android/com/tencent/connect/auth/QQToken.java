/*
 * Stand-in for the QQ open SDK (com.tencent.connect.auth.QQToken): the credentials of a QQ session;
 * there is never one here, so it holds none.
 */
package com.tencent.connect.auth;

/**
 * Credentials of a QQ session.
 */
public class QQToken {

    public QQToken(String appId) {
    }
}
