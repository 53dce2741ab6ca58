// Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource): the first commit carries some
// of its source files but not the types below, and no registry serves the SDK. Only the members those
// files call, doing plain in-memory work.
package com.ironsource.mediationsdk.model;

/** Settings of one ad network instance. */
public class NetworkSettings {

    private final String providerInstanceName;

    public NetworkSettings(String providerInstanceName) {
        this.providerInstanceName = providerInstanceName;
    }

    public String getProviderInstanceName() {
        return providerInstanceName;
    }
}
