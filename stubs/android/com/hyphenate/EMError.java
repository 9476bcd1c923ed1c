/* Stand-in for Hyphenate IM SDK 3.x (com.hyphenate.EMError): the error codes the stand-in answers
 * with through EMCallBack/EMValueCallBack.onError and onDisconnected. */
package com.hyphenate;

public class EMError {

    public static final int EM_NO_ERROR = 0;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_NOT_FOUND = 204;
    public static final int MESSAGE_INVALID = 500;
    public static final int CHATROOM_INVALID_ID = 700;
    public static final int CHATROOM_NOT_JOINED = 702;

    private EMError() {
    }
}
