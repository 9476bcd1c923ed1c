package com.uzmap.pkg.uzcore.bridge;

import com.uzmap.pkg.common.util.StringUtil;
import com.uzmap.pkg.uzcore.uzmodule.JsonSource;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonContext implements JsonSource {

	public static final JsonSource EMPTY = new JsonContext();

	private JSONObject json;

	public JsonContext() {

	}

	public JsonContext(JSONObject json) {
		this.json = json;
	}

	public static final JsonSource wrap(JSONObject json) {
		return new JsonContext(json);
	}

	public static final JsonSource parse(String json) {
		if (StringUtil.isEmpty(json)) {
			return EMPTY;
		}
		
		try {
			return wrap(new JSONObject(json));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return EMPTY;
	}
	
	public final Object getRaw(String key) {
		return json != null ? json.opt(key) : null;
	}
	
	@Override
	public JSONObject asJSONObject() {
		return json;
	}

	@Override
	public final boolean isNull(String name) {
		return json != null ? json.isNull(name) : true;
	}

	@Override
	public int length() {
		return json != null ? json.length() : 0;
	}

	@Override
	public Object opt(String name) {
		return getRaw(name);
	}

	@Override
	public final boolean optBoolean(String name) {
		return json != null ? json.optBoolean(name) : false;
	}

	@Override
	public final boolean optBoolean(String name, boolean fallback) {
		return json != null ? json.optBoolean(name, fallback) : fallback;
	}

	@Override
	public final double optDouble(String name) {
		return json != null ? json.optDouble(name) : Double.NaN;
	}

	@Override
	public final double optDouble(String name, double fallback) {
		return json != null ? json.optDouble(name, fallback) : fallback;
	}

	@Override
	public final int optInt(String name) {
		return json != null ? json.optInt(name) : 0;
	}

	@Override
	public final int optInt(String name, int fallback) {
		return json != null ? json.optInt(name, fallback) : fallback;
	}

	@Override
	public final JSONArray optJSONArray(String name) {
		return json != null ? json.optJSONArray(name) : null;
	}

	@Override
	public final JsonArraySource optJSONBundle(String name) {
		JSONArray array = optJSONArray(name);
		if (array != null) {
			return new JsonArrayContext(array);
		}
		
		return null;
	}

	@Override
	public JsonSource optJSONContext(String name) {
		JSONObject opt = optJSONObject(name);
		return opt != null ? new JsonContext(opt) : null;
	}

	@Override
	public final JSONObject optJSONObject(String name) {
		return json != null ? json.optJSONObject(name) : null;
	}

	@Override
	public final long optLong(String name) {
		return json != null ? json.optLong(name) : 0;
	}

	@Override
	public final long optLong(String name, long fallback) {
		return  json != null ? json.optLong(name, fallback) : fallback;
	}

	@Override
	public final String optString(String name) {
		return json != null ? json.optString(name) : "";
	}

	@Override
	public final String optString(String name, String fallback) {
		return json != null ? json.optString(name, fallback) : fallback;
	}
	
	@Override
	public String toString() {
		return json != null ? json.toString() : "{}";
	}

}
