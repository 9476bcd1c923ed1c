/*
 * Entry point the feedback screen calls to submit a feedback message.
 */
package com.evnodex.banni.view.mine.contactcustomer.presenter;

public interface ContactCustomerPresenter {
    void submitOptionMessage(String type,String content,String img,String phoneNum);
}
