// Stand-in for the AnyMind AnyManager SDK (com.anymind.anysdk): a vendor SDK that no Maven registry
// serves. Ads are not loaded here; this only builds the request extras the app passes to AdMob.
package com.anymind.anysdk;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;

/** Amazon APS helpers for AdMob requests. */
public final class AnyManagerAPSUtil {

    private static String appKey;

    private AnyManagerAPSUtil() {
    }

    /** Keeps the APS app key; no network set-up is done. */
    public static void initialize(@NonNull Context context, @NonNull String appKey) {
        AnyManagerAPSUtil.appKey = appKey;
    }

    /** Extras naming the APS slot and banner size, for {@code AdRequest.Builder.addNetworkExtrasBundle}. */
    @NonNull
    public static Bundle createAdMobBannerRequestBundle(@NonNull String slotUuid, int width, int height) {
        Bundle bundle = new Bundle();
        bundle.putString("amazon_custom_event_slot_uuid", slotUuid);
        bundle.putInt("amazon_custom_event_width", width);
        bundle.putInt("amazon_custom_event_height", height);
        if (appKey != null) {
            bundle.putString("amazon_custom_event_app_key", appKey);
        }
        return bundle;
    }

    /** The AdMob custom event class the extras are meant for. */
    @NonNull
    public static Class<?> getAPSAdMobCustomEventClass() {
        return APSAdMobCustomEvent.class;
    }

    /** Key of the extras in the request; no custom event runs here. */
    public static final class APSAdMobCustomEvent {
        private APSAdMobCustomEvent() {
        }
    }
}
