/*
 * Contract for submitting feedback fields and reporting the server's result through a
 * RequestResultListener.
 */
package com.evnodex.banni.view.mine.contactcustomer.model;

import com.evnodex.banni.model.RequestResultListener;

public interface ContactCustomerModel {
    void submitOptionMessage(RequestResultListener requestResultListener, String type, String content, String img, String phoneNum);
}
