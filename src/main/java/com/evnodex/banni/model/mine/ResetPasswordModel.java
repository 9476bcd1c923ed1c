/*
 * Contract for a password reset request that reports through RequestResultListener.
 */
package com.evnodex.banni.model.mine;

import com.evnodex.banni.model.RequestResultListener;

public interface ResetPasswordModel {
    void resetPassword(RequestResultListener requestResultListener,String password);
}
