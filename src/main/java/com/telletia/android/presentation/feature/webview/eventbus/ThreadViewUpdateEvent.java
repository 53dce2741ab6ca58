/*
 * Immutable pair of a refresh flag and an int target; the constructor takes refresh first.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

public class ThreadViewUpdateEvent {

    public final boolean refresh;
    public final int target;

    public ThreadViewUpdateEvent(boolean refresh, final int target) {
        this.refresh = refresh;
        this.target = target;
    }
}
