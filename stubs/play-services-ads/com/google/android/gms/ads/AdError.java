// Stand-in for Google Mobile Ads (play-services-ads): the served play-services-ads 25.5.0 keeps its
// API classes in play-services-ads-api, which the registry does not serve. Nothing is loaded here:
// every load request ends in the failure callback ("No fill"), posted on the main thread.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Why an ad request or display failed. */
public class AdError {

    private final int code;
    @NonNull
    private final String message;
    @NonNull
    private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    /** No failure here has an underlying cause. */
    @Nullable
    public AdError getCause() {
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
