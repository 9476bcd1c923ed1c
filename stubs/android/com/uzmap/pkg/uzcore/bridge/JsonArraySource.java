/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.bridge.JsonArraySource): a JSON array
 * as JsonContext.optJSONBundle returns it. */
package com.uzmap.pkg.uzcore.bridge;

import org.json.JSONArray;

/** A JSON array value. */
public interface JsonArraySource {

    /** The array itself. */
    JSONArray asJSONArray();
}
