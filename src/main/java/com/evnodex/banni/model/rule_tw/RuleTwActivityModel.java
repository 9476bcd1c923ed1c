/*
 * Contract for fetching rule content of a given type, handed back as a raw string through a
 * listener.
 */
package com.evnodex.banni.model.rule_tw;

import com.evnodex.banni.model.RequestResultListener;

/**
 * 规则页面Model层接口类
 */
public interface RuleTwActivityModel {
    void obtainRuleContent(String type, RequestResultListener<String> requestResultListener);
}
