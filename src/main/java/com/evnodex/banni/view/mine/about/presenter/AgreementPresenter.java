/*
 * Presenter contract: request agreement data for a given type.
 */
package com.evnodex.banni.view.mine.about.presenter;

public interface AgreementPresenter {
    void getAgreementdata(String type);
}
