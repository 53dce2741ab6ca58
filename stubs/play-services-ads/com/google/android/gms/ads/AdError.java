// Stand-in for Google Mobile Ads (play-services-ads): the served play-services-ads 25.5.0 keeps its
// API classes in play-services-ads-api, which the registry does not serve. Nothing is loaded here:
// every load request ends in the failure callback ("No fill"), posted on the main thread.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Why an ad request or display failed. */
public class AdError {

    public static final String UNDEFINED_DOMAIN = "undefined";

    private final int code;
    @NonNull
    private final String message;
    @NonNull
    private final String domain;
    @Nullable
    private final AdError cause;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getDomain() {
        return domain;
    }

    @Nullable
    public AdError getCause() {
        return cause;
    }

    @NonNull
    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
