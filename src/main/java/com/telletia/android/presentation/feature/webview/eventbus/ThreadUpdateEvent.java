/*
 * Immutable pair of a date string, kept as given and unparsed, and an int target.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

public class ThreadUpdateEvent {

    public final String date;
    public final int target;

    public ThreadUpdateEvent(String date, final int target) {
        this.date = date;
        this.target = target;
    }
}
