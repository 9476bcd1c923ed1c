/*
 * Declares one call that loads favour data for a user and type.
 */
package com.evnodex.banni.presenter.index;

public interface HomeFavourPresent {
    void initHomeFavDatas(String uid, int type);
}
