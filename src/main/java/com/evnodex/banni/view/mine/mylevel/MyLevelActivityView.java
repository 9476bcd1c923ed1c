package com.evnodex.banni.view.mine.mylevel;

/**
 * ProjectName：Banni
 * <p>
 * FileName：MyLevelActivityView.java
 * <p>
 * Describe：界面基层类
 */
public interface MyLevelActivityView {
    /**
     * Callbacks from the presenter that the activity must implement.
     */
    void toastMessage(String mag);
    void initMyLevel(MyLevelActivityDatas data);
}
