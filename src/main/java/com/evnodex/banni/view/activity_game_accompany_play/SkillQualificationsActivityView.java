/*
 * Callbacks the skill-qualifications presenter uses to hand loaded data and follow results back.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import com.evnodex.banni.entity.activity_game_accompany_play.SkillZizhi;

public interface SkillQualificationsActivityView {
    void showPlayerWithGameData(SkillZizhi skillZizhi, boolean isLoadMore);

    void changeFollowStatus(int follow);
}
