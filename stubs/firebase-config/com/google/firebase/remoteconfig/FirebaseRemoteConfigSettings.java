// Stand-in for Firebase Remote Config (firebase-config): the registry does not serve it. The app's
// settings (the minimum fetch interval) are built and handed to FirebaseRemoteConfig, which fetches
// from no server and so keeps none of them.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        @NonNull
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            if (duration < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + duration + " is an invalid argument");
            }
            // The interval is checked but not kept. The library's builder stores it in the
            // settings it builds.
            return this;
        }

        @NonNull
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
