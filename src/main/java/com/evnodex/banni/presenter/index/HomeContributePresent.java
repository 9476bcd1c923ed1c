/*
 * Declares one call that loads contribution data for a user and type.
 */
package com.evnodex.banni.presenter.index;

public interface HomeContributePresent {
    void initHomeConDatas( String uid,int type);
}
