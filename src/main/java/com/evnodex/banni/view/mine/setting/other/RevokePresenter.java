/*
 * Single entry point the settings screen calls to request account deletion.
 */
package com.evnodex.banni.view.mine.setting.other;

public interface RevokePresenter {
    /**
     * 注销
     */
    void revoke();
}
