/*
 * Contract for submitting a player application, given as string key-value parameters.
 */
package com.evnodex.banni.view.mine.becomegreatgod.presenter;

import java.util.Map;

public interface PlayerApplyPresenter {
    void apply(Map<String,String > params);
}
