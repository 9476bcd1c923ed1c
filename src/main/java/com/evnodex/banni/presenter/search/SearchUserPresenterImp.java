/*
 * Links a user search view to its own PageModelImp. search forwards the keyword and page, and the
 * listener hands a successful page and the keyword to searchUserComeBack, or shows the error text
 * through toastMessage.
 */
package com.evnodex.banni.presenter.search;

import com.evnodex.banni.entity.page.PageSearchDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.search.SearchUserFragmentView;

public class SearchUserPresenterImp implements SearchUserPresenter {

    private SearchUserFragmentView searchUserFragmentView;
    private PageModel pageSearchModel;
    public SearchUserPresenterImp(SearchUserFragmentView searchUserFragmentView) {
        this.searchUserFragmentView = searchUserFragmentView;
        this.pageSearchModel = new PageModelImp();
    }

    @Override
    public void search(String searchWord,int page) {

        pageSearchModel.search(new RequestResultListener<PageSearchDatas>() {
            @Override
            public void onSuccess(PageSearchDatas datas) {
                // Only code 200 reaches the view. Any other code is dropped, so a search that
                // fails this way gives no feedback unless onError fires.
                if (datas.getCode() == 200)
                    searchUserFragmentView.searchUserComeBack(datas,searchWord);
            }

            @Override
            public void onError(String errorMsg) {
                searchUserFragmentView.toastMessage(errorMsg);
            }
        },searchWord,page);
    }
}
