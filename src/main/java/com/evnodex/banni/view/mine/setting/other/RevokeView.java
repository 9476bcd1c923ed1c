/*
 * Callbacks through which the presenter reports a finished or failed account deletion request.
 */
package com.evnodex.banni.view.mine.setting.other;

import com.evnodex.banni.entity.mine.RevokeData;

public interface RevokeView {
    /**
     * 注销返回
     */
    public void revokeSuccessMessage(RevokeData data);

    /**
     * 注销失败
     */
    public void revokeErrorMessage(String message);
}
