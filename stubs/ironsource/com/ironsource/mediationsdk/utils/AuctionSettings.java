// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.mediationsdk.utils;

import org.json.JSONObject;

/** Auction settings of an ad unit, read from its JSON config. */
public class AuctionSettings {

    private final JSONObject config;

    public AuctionSettings(JSONObject config) {
        this.config = config == null ? new JSONObject() : config;
    }

    /** Number of auctions; 0 means bidding is off. */
    public int getAuctionCount() {
        return config.optInt("auctionCount", 0);
    }

    public JSONObject getAdLoadConfig() {
        return config.optJSONObject("adLoadConfig");
    }

    public JSONObject getInstanceLoadConfig() {
        return config.optJSONObject("instanceLoadConfig");
    }

    public boolean isLoadWhileShow() {
        return config.optBoolean("isLoadWhileShow", false);
    }
}
