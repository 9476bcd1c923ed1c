/*
 * Stand-in for the QQ open SDK (com.tencent.tauth.UiError): why a QQ request failed.
 */
package com.tencent.tauth;

/**
 * A failed QQ request.
 */
public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
