/*
 * Immutable holder for a single int id fixed at construction.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

public class ThreadMenuEvent {

    public final int id;

    public ThreadMenuEvent(int id) {
        this.id = id;
    }
}
