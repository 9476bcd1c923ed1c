package com.evnodex.banni.presenter.index;

/**
 * Loads the "don't like" data for the given user.
 */
public interface DontLikePresenter {
    void getDontLikeDatas(String uid);
}
