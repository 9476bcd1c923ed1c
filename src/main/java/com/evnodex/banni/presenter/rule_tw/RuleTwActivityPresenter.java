/*
 * Fetches rule content for a given rule id.
 */
package com.evnodex.banni.presenter.rule_tw;

public interface RuleTwActivityPresenter {

    void obtainRuleContent(String ruleId);
}
