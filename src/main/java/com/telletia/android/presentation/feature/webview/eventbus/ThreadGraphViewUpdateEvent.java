/*
 * Mutable holder; viewType starts at 0 and refresh at false until a sender sets them.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

public class ThreadGraphViewUpdateEvent {

    public int viewType;
    public boolean refresh;
}
