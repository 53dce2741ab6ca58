// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness;

import android.content.Context;
import androidx.annotation.NonNull;

public class FitnessLocal {

    private static final LocalRecordingClient LOCAL_RECORDING_CLIENT = new LocalRecordingClient();

    private FitnessLocal() {
    }

    @NonNull
    public static LocalRecordingClient getLocalRecordingClient(@NonNull Context context) {
        return LOCAL_RECORDING_CLIENT;
    }
}
