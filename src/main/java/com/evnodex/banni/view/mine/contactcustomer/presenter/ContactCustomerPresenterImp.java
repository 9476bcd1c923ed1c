/*
 * Connects the feedback screen to its model. Each submit call is delegated to
 * ContactCustomerModelImp, and the result comes back to the view as either the server's message or
 * the error text.
 */
package com.evnodex.banni.view.mine.contactcustomer.presenter;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.contactcustomer.ContactCustomerView;
import com.evnodex.banni.view.mine.contactcustomer.FeedBackData;
import com.evnodex.banni.view.mine.contactcustomer.model.ContactCustomerModel;
import com.evnodex.banni.view.mine.contactcustomer.model.ContactCustomerModelImp;

public class ContactCustomerPresenterImp implements ContactCustomerPresenter {

    private ContactCustomerView contactCustomerView;
    /**
     * Always a ContactCustomerModelImp created in the constructor; no other model can be passed
     * in.
     */
    private ContactCustomerModel model;

    public ContactCustomerPresenterImp(ContactCustomerView contactCustomerView) {
        this.contactCustomerView = contactCustomerView;
        model = new ContactCustomerModelImp();
    }

    @Override
    public void submitOptionMessage(String type, String content, String img, String phoneNum) {
        model.submitOptionMessage(new RequestResultListener<FeedBackData>() {
            @Override
            public void onSuccess(FeedBackData data) {
                // Only the message field of the response reaches the view.
                contactCustomerView.showSuccessMessage(data.getMessage());
            }

            @Override
            public void onError(String message) {
                contactCustomerView.showFailMessage(message);
            }
        },type,content,img,phoneNum);
    }
}
