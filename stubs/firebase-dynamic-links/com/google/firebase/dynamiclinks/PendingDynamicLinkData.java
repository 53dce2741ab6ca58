// Stand-in for Firebase Dynamic Links (firebase-dynamic-links): the served 18.0.0 resolves links
// through the Google Play services app, which a Robolectric host lacks (the task fails and the
// launch flow stops). Here the pending link is only one carried by the intent itself.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import androidx.annotation.Nullable;

/** The deep link a dynamic link led to. */
public class PendingDynamicLinkData {

    @Nullable
    private final Uri link;

    protected PendingDynamicLinkData(@Nullable Uri link) {
        this.link = link;
    }

    @Nullable
    public Uri getLink() {
        return link;
    }
}
