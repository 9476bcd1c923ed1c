/*
 * Loads consortia data for a level and submits an application.
 */
package com.evnodex.banni.presenter.message;

public interface ConsortiaPresenter {

    void init(String level);

    void shenqing(String applyLevel,String reason);

}
