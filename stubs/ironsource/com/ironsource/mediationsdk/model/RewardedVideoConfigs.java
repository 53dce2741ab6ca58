// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.mediationsdk.model;

import com.ironsource.mediationsdk.utils.AuctionSettings;
import org.json.JSONObject;

/** RewardedVideo ad unit settings, read from its JSON config. */
public class RewardedVideoConfigs {

    private final JSONObject config;
    private final AuctionSettings auctionSettings;

    public RewardedVideoConfigs(JSONObject config) {
        this.config = config == null ? new JSONObject() : config;
        this.auctionSettings = new AuctionSettings(this.config.optJSONObject("auction"));
    }

    public AuctionSettings getRewardedVideoAuctionSettings() {
        return auctionSettings;
    }

    public int getInstanceCount() {
        return config.optInt("instanceCount", 0);
    }

    public int getReloadInterval() {
        return config.optInt("reloadInterval", 0);
    }

    public int getRetryDelay() {
        return config.optInt("retryDelay", 0);
    }

    public boolean isAutoLoad() {
        return config.optBoolean("isAutoLoad", false);
    }

    public int getMaxLoadRetries() {
        return config.optInt("maxLoadRetries", 0);
    }

    public boolean isPreloadEnabled() {
        return config.optBoolean("isPreloadEnabled", false);
    }

    public long getLoadTimeoutMillis() {
        return config.optLong("loadTimeoutMillis", 0L);
    }

    public boolean isTrackImpressions() {
        return config.optBoolean("isTrackImpressions", false);
    }

    public boolean getHasLoadedBefore() {
        return config.optBoolean("hasLoadedBefore", false);
    }
}
