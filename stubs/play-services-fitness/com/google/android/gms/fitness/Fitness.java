// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Fitness {

    private static final HistoryClient HISTORY_CLIENT = new HistoryClient();

    private Fitness() {
    }

    @NonNull
    public static HistoryClient getHistoryClient(@NonNull Context context, @NonNull GoogleSignInAccount account) {
        // Context and account are ignored, so no sign-in or Fit permission is checked, unlike
        // Google Fit.
        return HISTORY_CLIENT;
    }

    /** Forgets the data points tests inserted (a test's call: the next test starts on a fresh phone). */
    public static void reset() {
        FitnessStore.clear();
    }
}
