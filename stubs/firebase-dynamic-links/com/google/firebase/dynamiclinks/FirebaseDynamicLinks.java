// Stand-in for Firebase Dynamic Links (firebase-dynamic-links): the served 18.0.0 resolves links
// through the Google Play services app, which a Robolectric host lacks (the task fails and the
// launch flow stops). Here the pending link is only one carried by the intent itself.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    /** The intent extra under which a dynamic link's data is handed to the app. */
    public static final String EXTRA_DYNAMIC_LINK_DATA = "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA";

    private static FirebaseDynamicLinks instance;

    protected FirebaseDynamicLinks() {
    }

    /**
     * No FirebaseApp is needed here. The library's getInstance uses the default FirebaseApp and
     * throws IllegalStateException when none was initialized.
     */
    @NonNull
    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    /**
     * The pending link carried by the intent (its {@link #EXTRA_DYNAMIC_LINK_DATA} extra, a Uri);
     * succeeds with null when there is none, as the service does.
     */
    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@NonNull Intent intent) {
        Uri link = intent.getParcelableExtra(EXTRA_DYNAMIC_LINK_DATA);
        if (link == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(link));
    }
}
