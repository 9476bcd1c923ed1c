package com.uzmap.pkg.uzcore;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.uzmap.pkg.common.util.ScriptInterface;
import com.uzmap.pkg.uzcore.bridge.WebHost;
import com.uzmap.pkg.uzcore.data.JsonBundle;

import java.util.Map;

public interface UZWebView extends WebHost {

	void addJavascriptInterface(String
			interfaceName, ScriptInterface bridge);

	void injectScript(String url, String scriptText);

	void setScrollEnabled(boolean enabled);

	boolean canGoBack();

	boolean canGoBackOrForward(int steps);

	boolean canGoForward();

	void clearCache(boolean includeDiskFiles);

	void clearHistory();

	void destroy();

	void pauseView();

	void resumeView();

	Bitmap getFavicon();

	int getProgress();

	String getTitle();

	String getUrl();

	void goBack();

	void goBackOrForward(int steps);

	void goForward();

	void loadData(String data, String mimeType, String encoding);

	void loadDataWithBaseURL(String baseUrl, String data,
			String mimeType, String encoding, String historyUrl);

	void loadUrl(String url,Map<String, String> params);

	boolean pageDown(boolean bottom);

	boolean pageUp(boolean top);

	void pauseTimers();

	void reload();

	void resumeTimers();

	void setHorizontalScrollBarEnabled(boolean enabled);

	void setOverScrollMode(int mode);

	void setVerticalScrollBarEnabled(boolean enabled);

	void stopLoading();

	boolean isBridgeReady();

	JsonBundle getBridge();

	void attachView(View view);

	void addViewWithParams(View view, ViewGroup.LayoutParams params,
			String layoutCode, boolean keyboardResize,
			boolean scrollEnabled);
}
