/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.uzmodule.JsonSource): read access to a
 * JSON object, as com.uzmap.pkg.uzcore.bridge.JsonContext implements it. */
package com.uzmap.pkg.uzcore.uzmodule;

import com.uzmap.pkg.uzcore.bridge.JsonArraySource;

import org.json.JSONArray;
import org.json.JSONObject;

/** A JSON object's values by name. */
public interface JsonSource {

    JSONObject asJSONObject();

    boolean isNull(String name);

    int length();

    Object opt(String name);

    boolean optBoolean(String name);

    boolean optBoolean(String name, boolean fallback);

    double optDouble(String name);

    double optDouble(String name, double fallback);

    int optInt(String name);

    int optInt(String name, int fallback);

    JSONArray optJSONArray(String name);

    JsonArraySource optJSONBundle(String name);

    JsonSource optJSONContext(String name);

    JSONObject optJSONObject(String name);

    long optLong(String name);

    long optLong(String name, long fallback);

    String optString(String name);

    String optString(String name, String fallback);
}
