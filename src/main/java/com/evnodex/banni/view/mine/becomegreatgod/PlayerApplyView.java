/*
 * Callback contract through which player-apply data and toast messages reach the view.
 */
package com.evnodex.banni.view.mine.becomegreatgod;

import com.evnodex.banni.entity.mine.PlayerApplyData;

public interface PlayerApplyView {

    /**
     * 接口返回数据处理
     *
     * @param data 数据
     */
    void successReturnData(PlayerApplyData data);

    /**
     * 提示信息
     *
     * @param message 提示信息
     */
    void toastMessage(String message);
}
