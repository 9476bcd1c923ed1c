/*
 * Stand-in for the QQ open SDK (com.tencent.connect.UserInfo): the app uses it only as a field
 * type, so it is a type only.
 */
package com.tencent.connect;

/**
 * QQ user profile query (not available here).
 */
public class UserInfo {
}
