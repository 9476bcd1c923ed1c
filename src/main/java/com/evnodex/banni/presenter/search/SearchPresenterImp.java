/*
 * Drives the search activity with two models: PageModelImp for paged keyword results and
 * HotSearchModelImp for the hot-search list. Each method starts an asynchronous request. Its
 * listener hands a code-200 response to the matching view method and sends any error text to
 * toastMessage. The two requests share no state, so they may be issued in any order.
 */
package com.evnodex.banni.presenter.search;

import com.evnodex.banni.entity.hot_search.GetListByConDatas;
import com.evnodex.banni.entity.page.PageSearchDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.hot_search.HotSearchModel;
import com.evnodex.banni.model.hot_search.HotSearchModelImp;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.search.SearchActivityView;

public class SearchPresenterImp implements SearchPresenter {

    private SearchActivityView searchActivityView;
    private PageModel pageModel;
    private HotSearchModel hotSearchModel;

    public SearchPresenterImp(SearchActivityView searchActivityView) {
        this.searchActivityView = searchActivityView;
        this.pageModel = new PageModelImp();
        this.hotSearchModel = new HotSearchModelImp();
    }

    @Override
    public void search(String searchWord,int page) {
        pageModel.search(new RequestResultListener<PageSearchDatas>() {
            @Override
            public void onSuccess(PageSearchDatas datas) {
                // Unlike the fragment presenters, this one does not pass the keyword back, so the
                // view receives only the result data. Any code other than 200 is ignored.
                if (datas.getCode() == 200)
                searchActivityView.searchComeBack(datas);
            }

            @Override
            public void onError(String errorMsg) {
                searchActivityView.toastMessage(errorMsg);
            }
        },searchWord,page);
    }

    @Override
    public void hotSearch(String keywords,int type) {
        hotSearchModel.getListByCon(new RequestResultListener<GetListByConDatas>() {
            @Override
            public void onSuccess(GetListByConDatas datas) {
                // keywords and type go unchanged to getListByCon, and initHotSearch is not called
                // for a reply whose code is not 200.
                if (datas.getCode() == 200){
                    searchActivityView.initHotSearch(datas);
                }
            }

            @Override
            public void onError(String errorMsg) {
                searchActivityView.toastMessage(errorMsg);
            }
        },keywords,type);
    }
}
