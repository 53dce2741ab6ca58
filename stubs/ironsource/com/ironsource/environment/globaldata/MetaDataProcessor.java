// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.environment.globaldata;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/** Cleans the "md" (meta data) object: empty values are dropped. */
public final class MetaDataProcessor {

    private MetaDataProcessor() {
    }

    /** A copy without null or empty-string values; null for no input or nothing left. */
    public static JSONObject processMetaData(JSONObject metaData) {
        if (metaData == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        Iterator<String> keys = metaData.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = metaData.opt(key);
            if (value == null || value == JSONObject.NULL || "".equals(value)) {
                continue;
            }
            try {
                result.put(key, value);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return result.length() == 0 ? null : result;
    }
}
