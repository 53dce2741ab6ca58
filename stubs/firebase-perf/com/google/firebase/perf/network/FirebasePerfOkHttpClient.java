// Stand-in for Firebase Performance Monitoring (firebase-perf): the registry does not serve it. No
// traces are recorded; the call is simply enqueued.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

/** OkHttp calls wrapped for network traces. */
public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
