/*
 * Mutable holder; both string fields stay null until a sender assigns them.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

public class ThreadMealDetailEvent {

    public String dateStr;
    public String tag;
}
