// Stand-in for Google Mobile Ads (play-services-ads): the served play-services-ads 25.5.0 keeps its
// API classes in play-services-ads-api, which the registry does not serve. Nothing is loaded here:
// every load request ends in the failure callback ("No fill"), posted on the main thread.
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods in this stub, unlike the Mobile Ads SDK's InitializationStatus, whose
 * getAdapterStatusMap reports each adapter's state.
 */
public interface InitializationStatus {
}
