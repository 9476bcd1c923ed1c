/*
 * Contract for posting a phone number and code and reporting the result.
 */
package com.evnodex.banni.view.mine.setting.youthmodel.model;

import com.evnodex.banni.model.RequestResultListener;

public interface YouthVeriCodeModel {
    void getVerifiCode(String phonenum, String code, RequestResultListener listener);
}
