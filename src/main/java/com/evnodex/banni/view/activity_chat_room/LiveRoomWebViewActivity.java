package com.evnodex.banni.view.activity_chat_room;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.http.URLS;

/**
 * Web page screen (pushes, room ads, bag tickets): loads the String extra "url" under the title
 * in the extra "title", or under the page's own title when that is empty. Back steps through the
 * page history before closing.
 */
public class LiveRoomWebViewActivity extends BaseAppCompatActivity {

    private WebView webView;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_live_room_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initializeView() {
        final String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "" : title);
        webView = findViewById(R.id.web_live_room);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    setTitle(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(toAppServer(url));
        }
    }

    /**
     * The app's web pages live on its own server: an absolute http(s) address is sent to the
     * configured server with the same path and query (as OkHttp3Utils does for requests).
     */
    private static String toAppServer(String url) {
        String moved = URLS.atServerRoot(url.trim());
        return moved == null ? url : moved;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
