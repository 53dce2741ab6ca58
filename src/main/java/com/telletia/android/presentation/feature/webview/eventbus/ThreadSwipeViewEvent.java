/*
 * Immutable pair of an int view target and a boolean direction flag, both fixed at construction.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

public class ThreadSwipeViewEvent {

    public final int targetView;
    public final boolean swipeRightToLeft;

    public ThreadSwipeViewEvent(final int targetView, boolean swipeRightToLeft) {
        this.targetView = targetView;
        this.swipeRightToLeft = swipeRightToLeft;
    }
}
