/*
 * Callbacks through which the presenter returns invitation details and the accept or reject
 * result.
 */
package com.evnodex.banni.view.message;

import com.evnodex.banni.entity.message.ConsortiaDatas;
import com.evnodex.banni.entity.message.ShenQingDatas;

public interface ConsortiaActivityView {
    void getDtas(ConsortiaDatas data);
    void getResult(ShenQingDatas data);
}
