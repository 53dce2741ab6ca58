/*
 * Subclass of the notification event base that adds nothing; its separate type lets receivers tell
 * it apart from ThreadFromWebViewNotificationEvent.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class ThreadFromPrBannerWebViewNotificationEvent extends ThreadFromWebViewNotificationEventBase {
    public ThreadFromPrBannerWebViewNotificationEvent(@NonNull String clazz, String url, @Nullable Map<String, String> map) {
        super(clazz, url, map);
    }
}
