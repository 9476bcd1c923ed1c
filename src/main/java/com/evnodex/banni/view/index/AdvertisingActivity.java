/*
 * Shows one advertisement's detail screen. `onCreate` reads the ad id from the launching intent
 * and hands it to the presenter. The presenter calls back `initDatas` through
 * `AdvertisingActivityView`. `initDatas` puts the title into the header and the HTML body into the
 * `WebView`. When each page finishes loading, `MyWebViewClient` runs `imgReset`, which injects a
 * script that shrinks oversized images to the screen width.
 */
package com.evnodex.banni.view.index;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.AdvertisingDatas;
import com.evnodex.banni.presenter.index.AdvertisingPresenter;
import com.evnodex.banni.presenter.index.AdvertisingPresenterImp;

/**
 * 广告详情
 */
public class AdvertisingActivity extends AppCompatActivity implements AdvertisingActivityView {

    @BindView(R.id.advertising_finish)
    ImageView mFinish;
    @BindView(R.id.advertising_title)
    TextView mTitle;
    @BindView(R.id.advertising_content)
    WebView webView;
    private AdvertisingPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        UltimateBar.Companion.with(this).statusDark(true).create().drawableBar();
        // Binding must follow `setContentView`, because the view lookups search the decor view and
        // would fail before the layout is inflated.
        ButterKnife.bind(this);

        // The presenter receives this activity as its view, so the loaded data returns
        // asynchronously through `initDatas`.
        mPresenter = new AdvertisingPresenterImp(this);
        //读取intent的值

        String id = getIntent().getStringExtra("id");

        // The id goes to the presenter as read, and is null if the launching intent carried no
        // "id" extra.
        mPresenter.getAdvertisingDatas(id);

    }

    @Override
    public void initDatas(AdvertisingDatas datas) {
        mTitle.setText(datas.getRet().getTitle());

        // 开启javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // The content is an HTML string rather than a URL, so it is loaded directly with the UTF-8
        // encoding.
        webView.loadDataWithBaseURL(null, datas.getRet().getContent_html(), "text/html", "UTF-8", null);
        WebSettings settings = webView.getSettings();
        //设置WEBVIEW单列显示
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 开启javascript
        settings.setJavaScriptEnabled(true);
        //设置支持缩放
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        // 重写WebViewClient
        webView.setWebViewClient(new MyWebViewClient());

    }

    /**
     * WEBVIEW使用中img显示会变大
     */
    private void imgReset() {
        // This `javascript:` URL only runs because JavaScript was enabled in `initDatas`. It caps
        // every img at 100% of the page width with auto height, so the aspect ratio is kept.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    // webViewClient与webView进行交互
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The image reset runs after every finished page, including links opened inside this
            // view.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps link navigation inside this
            // `WebView` instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }
    }


    @OnClick(R.id.advertising_finish)
    public void onViewClicked() {
        finish();
    }

}
