// Stand-in for the FIVE ad SDK (com.five_corp.ad): a vendor SDK that no Maven registry serves.
// It only keeps the configuration; no ads are loaded.
package com.five_corp.ad;

import android.content.Context;
import androidx.annotation.NonNull;

public class FiveAd {

    private FiveAd() {
    }

    /** Nothing is fetched; the configuration stays with the caller. */
    public static synchronized void initialize(@NonNull Context context, @NonNull FiveAdConfig config) {
    }
}
