// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.mediationsdk.adunit.core.loading;

import org.json.JSONObject;

/** How an ad unit loads: the loading type, its configs and the load timeout. Nothing here reads them. */
public class LoadingData {

    public enum Type {
        MANUAL, MANUAL_WITH_AUTOMATIC_RELOAD, AUTOMATIC_LOAD_WHILE_SHOW, AUTOMATIC_LOAD_AFTER_CLOSE
    }

    public LoadingData(Type loadingType, JSONObject adLoadConfig, JSONObject instanceLoadConfig, long adLoadTimeoutMillis) {
    }
}
