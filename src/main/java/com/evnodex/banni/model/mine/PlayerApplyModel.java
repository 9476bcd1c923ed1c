/*
 * Contract for sending a caller-built parameter map to the apply request, with the outcome
 * reported through RequestResultListener.
 */
package com.evnodex.banni.model.mine;

import com.evnodex.banni.model.RequestResultListener;

import java.util.Map;

public interface PlayerApplyModel {
    void apply(RequestResultListener requestResultListener, Map<String,String> param);
}
