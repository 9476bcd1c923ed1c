package com.evnodex.banni.view.mine;

import com.evnodex.banni.entity.page.PageMyDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;

/**
 * Presenter of the "My" page: loads page/my through PageModelImp.my and hands a code-200 reply to
 * MyFragmentView.initMy; any other code or a transport error is shown with toastMessage.
 */
public class PageMyPresenterImp implements PageMyPresenter {

    private MyFragmentView myFragmentView;
    private PageModel pageModel;

    public PageMyPresenterImp(MyFragmentView myFragmentView) {
        this.myFragmentView = myFragmentView;
        pageModel = new PageModelImp();
    }

    @Override
    public void my() {
        pageModel.my(new RequestResultListener<PageMyDatas>() {
            @Override
            public void onSuccess(PageMyDatas pageMyDatas) {
                if (pageMyDatas != null && 200 == pageMyDatas.getCode() && pageMyDatas.getRet() != null) {
                    myFragmentView.initMy(pageMyDatas);
                } else {
                    myFragmentView.toastMessage(pageMyDatas == null ? "" : pageMyDatas.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                myFragmentView.toastMessage(msg);
            }
        });
    }
}
