/*
 * Contract for the unlike request on one item id, reporting through RequestResultListener.
 */
package com.evnodex.banni.model.page;

import com.evnodex.banni.model.RequestResultListener;

public interface DontLikeModel {
    void getData(RequestResultListener requestResultListener,String id);
}
