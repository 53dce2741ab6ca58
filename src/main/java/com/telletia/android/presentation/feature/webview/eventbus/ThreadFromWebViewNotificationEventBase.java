/*
 * Holds the immutable state shared by both web-view notification events: a class-name string, an
 * id string and an optional string map.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public abstract class ThreadFromWebViewNotificationEventBase {
    public final String clazz;
    public final String screenViewId;

    /**
     * Stored by reference and may be null, so readers must check it before use.
     */
    @Nullable
    public final Map<String, String> map;

    public ThreadFromWebViewNotificationEventBase(@NonNull String clazz, String screenViewId, @Nullable Map<String, String> map) {
        this.clazz = clazz;
        this.screenViewId = screenViewId;
        this.map = map;
    }
}
