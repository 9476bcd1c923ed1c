/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.bridge.JsonArrayContext): wraps a
 * JSONArray for JsonContext.optJSONBundle. */
package com.uzmap.pkg.uzcore.bridge;

import org.json.JSONArray;

/** A {@link JsonArraySource} over a JSONArray. */
public class JsonArrayContext implements JsonArraySource {

    private final JSONArray array;

    public JsonArrayContext(JSONArray array) {
        this.array = array;
    }

    @Override
    public JSONArray asJSONArray() {
        return array;
    }

    @Override
    public String toString() {
        return array != null ? array.toString() : "[]";
    }
}
