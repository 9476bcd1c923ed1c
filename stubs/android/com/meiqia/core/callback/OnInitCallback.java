/*
 * Stand-in for the Meiqia customer-service SDK (com.meiqia.core.callback.OnInitCallback): the
 * outcome of MQConfig.init.
 */
package com.meiqia.core.callback;

/**
 * Outcome of the SDK set-up.
 */
public interface OnInitCallback {
    /** Set-up done; {@code clientId} identifies this visitor. */
    void onSuccess(String clientId);

    /** Set-up failed. */
    void onFailure(int code, String message);
}
