/*
 * Immutable event carrying a refresh flag and a non-null type string, both fixed in the
 * constructor.
 */
package com.telletia.android.paid;

import androidx.annotation.NonNull;

public class ThreadFSRegisteredEvent {

    public final boolean refresh;
    public final String type;

    public ThreadFSRegisteredEvent(boolean refresh, @NonNull String type) {
        this.refresh = refresh;
        this.type = type;
    }
}
