/*
 * Callbacks that report the feedback submission result to the screen.
 */
package com.evnodex.banni.view.mine.contactcustomer;

public interface ContactCustomerView {

    //提交成功
    void showSuccessMessage(String data);

    void showFailMessage(String message);

}
