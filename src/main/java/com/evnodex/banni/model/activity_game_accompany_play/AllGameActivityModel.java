/*
 * Contract for fetching every game listed by type, reported through a result listener.
 */
package com.evnodex.banni.model.activity_game_accompany_play;

import androidx.annotation.NonNull;

import com.evnodex.banni.model.RequestResultListener;

public interface AllGameActivityModel {

    void getAllGamesByType(@NonNull RequestResultListener requestResultListener);
}
