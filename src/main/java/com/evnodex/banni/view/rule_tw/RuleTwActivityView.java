/*
 * Callbacks the rule-content presenter uses to drive the rule screen.
 */
package com.evnodex.banni.view.rule_tw;

public interface RuleTwActivityView {

    void showLoading(boolean bShow);

    void showContent(String text);
}
