/*
 * Contract for a revoke request that reports through RequestResultListener.
 */
package com.evnodex.banni.model.mine;

import com.evnodex.banni.model.RequestResultListener;

public interface RevokeModel {
    void revoke(RequestResultListener requestResultListener);
}
