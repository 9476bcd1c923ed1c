/*
 * Connects a chatroom search view to its own PageModelImp. search hands the keyword and page to
 * the model, and the asynchronous listener passes the result back to the view along with the
 * original keyword, or shows the error text through toastMessage.
 */
package com.evnodex.banni.presenter.search;

import com.evnodex.banni.entity.page.PageSearchDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.search.SearchChatroomFragmentView;

public class SearchChatroomPresenterImp implements SearchChatroomPresenter {

    private SearchChatroomFragmentView searchChatroomFragmentView;
    private PageModel pageModel;

    public SearchChatroomPresenterImp(SearchChatroomFragmentView searchChatroomFragmentView) {
        this.searchChatroomFragmentView = searchChatroomFragmentView;
        this.pageModel = new PageModelImp();
    }

    @Override
    public void search(String searchWord,int page) {

        pageModel.search(new RequestResultListener<PageSearchDatas>() {
            @Override
            public void onSuccess(PageSearchDatas datas) {
                // A response whose code is not 200 is dropped without telling the view, so
                // searchChatroomComeBack only ever receives successful pages.
                if (datas.getCode() == 200)
                    searchChatroomFragmentView.searchChatroomComeBack(datas,searchWord);
            }

            @Override
            public void onError(String errorMsg) {
                searchChatroomFragmentView.toastMessage(errorMsg);
            }
        },searchWord,page);

    }
}
