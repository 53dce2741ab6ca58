/*
 * Concrete notification event with no additions; its url argument is stored in the base class's
 * screenViewId field.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class ThreadFromWebViewNotificationEvent extends ThreadFromWebViewNotificationEventBase {
    public ThreadFromWebViewNotificationEvent(@NonNull String clazz, String url, @Nullable Map<String, String> map) {
        super(clazz, url, map);
    }
}
