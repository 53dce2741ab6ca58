// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.environment.globaldata;

import android.content.Context;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads SDK-wide values by key from an in-memory store, which nothing here fills. */
public class GlobalDataReader {

    private static final Map<String, Object> DATA = new ConcurrentHashMap<>();

    /** The stored values of the given keys; absent keys are left out. */
    public JSONObject getDataByKeys(List<String> keys) {
        return readDataByKeys(new JSONObject(DATA), keys.toArray(new String[0]));
    }

    /** The values a source supplies: the stored values of its keys. */
    public JSONObject buildAuctionSource(Context context, AuctionSources.AuctionSource source) {
        return readDataByKeys(new JSONObject(DATA), source.getKeys());
    }

    /** The given keys of the source, or null when there is no source. */
    public static JSONObject readDataByKeys(JSONObject source, String... keys) {
        if (source == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        for (String key : keys) {
            Object value = source.opt(key);
            if (value != null) {
                try {
                    result.put(key, value);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return result;
    }
}
