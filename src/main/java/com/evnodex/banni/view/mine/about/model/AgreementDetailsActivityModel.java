/*
 * Contract for fetching agreement content by type, reported through a RequestResultListener.
 */
package com.evnodex.banni.view.mine.about.model;

import com.evnodex.banni.model.RequestResultListener;

public interface AgreementDetailsActivityModel {
    void agreementDetails(RequestResultListener requestResultListener, String type);
}
