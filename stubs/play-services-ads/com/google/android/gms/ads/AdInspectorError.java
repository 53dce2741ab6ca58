// Stand-in for Google Mobile Ads (play-services-ads): the served play-services-ads 25.5.0 keeps its
// API classes in play-services-ads-api, which the registry does not serve. Nothing is loaded here:
// every load request ends in the failure callback ("No fill"), posted on the main thread.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Why the ad inspector could not open. */
public final class AdInspectorError extends AdError {

    public AdInspectorError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
