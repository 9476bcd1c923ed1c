package com.uzmap.pkg.uzcore.bridge;

import android.content.Context;

import com.uzmap.pkg.uzcore.HostRuntime;
import com.uzmap.pkg.uzcore.PluginModule;
import com.uzmap.pkg.uzcore.config.WebConfig;

import org.json.JSONObject;

public interface WebHost {

	void bindHost(HostRuntime runtime, String pluginRoot);
	
	void addPlugin(String name, PluginModule module);
	
	Context getContext();

	boolean invokeModule(int moduleId, JSONObject meta, String params);

	boolean postTaskDelayed(Runnable task, long delayMillis);

	void loadScript(String scriptText);

	boolean isLoaded();
	
	WebConfig getWebSettings();

	void evaluate(String js);

	String getCurrentUrl();
}
