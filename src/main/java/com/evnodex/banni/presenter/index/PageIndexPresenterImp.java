/*
 * Serves the recommend fragment. initPageDatas(int) loads the index page and forwards it only when
 * the response code is 200, while loadMoreUser and loadMorePlayers page through attention lists.
 * Both paging methods call the same PageModel.attention, each pairing its own literal first
 * argument with its own result class. Page numbers and uid are forwarded unchanged.
 */
package com.evnodex.banni.presenter.index;

import com.evnodex.banni.entity.page.AttentionPlayersDatas;
import com.evnodex.banni.entity.page.AttentionUserDatas;
import com.evnodex.banni.entity.page.PageIndexDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.page.PageModel;
import com.evnodex.banni.model.page.PageModelImp;
import com.evnodex.banni.view.fragment.RecommFragmentView;

public class PageIndexPresenterImp implements PageIndexPresenter {

    private RecommFragmentView recommFragmentView;
    private PageModel pageModel;


    public PageIndexPresenterImp(RecommFragmentView recommFragmentView) {
        this.recommFragmentView = recommFragmentView;
        // One PageModelImp serves the index request and both paging requests.
        pageModel = new PageModelImp();
    }

    @Override
    public void initPageDatas(int type) {

        pageModel.index(new RequestResultListener<PageIndexDatas>() {
            @Override
            public void onSuccess(PageIndexDatas simpleDatas) {
                // A response whose code is not 200 is dropped silently, so the view keeps what it
                // showed before.
                if (200 == simpleDatas.getCode()) {
                    recommFragmentView.initPageDatas(simpleDatas);
                }
            }

            @Override
            public void onError(String msg) {

            }
        },type);
    }

    @Override
    public void loadMoreUser( int page, String uid) {
        // "0" pairs with AttentionUserDatas. The arguments follow attention's order of literal,
        // uid, page; for example, page 2 for uid "u1" sends "0", "u1", 2.
        pageModel.attention(new RequestResultListener<AttentionUserDatas>() {
            @Override
            public void onSuccess(AttentionUserDatas simpleDatas) {
                    recommFragmentView.loadMoreUserDatas(simpleDatas);

            }

            @Override
            public void onError(String msg) {

            }
        }, "0", uid, page);

    }

    @Override
    public void loadMorePlayers( int page, String uid) {
        // This is the same request as loadMoreUser but with "1" and AttentionPlayersDatas as the
        // result type, so swapping the literals would parse into the wrong class.
        pageModel.attention(new RequestResultListener<AttentionPlayersDatas>() {
            @Override
            public void onSuccess(AttentionPlayersDatas simpleDatas) {
                recommFragmentView.loadMorePlayersDatas(simpleDatas);
            }

            @Override
            public void onError(String msg) {

            }
        }, "1", uid, page);

    }

    @Override
    public void initPageDatas() {

    }
}
