// Stand-in for the FIVE ad SDK (com.five_corp.ad): a vendor SDK that no Maven registry serves.
// It only keeps the configuration; no ads are loaded.
package com.five_corp.ad;

import androidx.annotation.NonNull;

public class FiveAdConfig {

    @NonNull
    public final String appId;

    public boolean soundEnabledByDefault = true;

    public FiveAdConfig(@NonNull String appId) {
        this.appId = appId;
    }

    public void enableSoundByDefault(boolean enable) {
        soundEnabledByDefault = enable;
    }
}
