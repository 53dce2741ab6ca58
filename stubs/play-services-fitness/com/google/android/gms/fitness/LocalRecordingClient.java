// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness;

import androidx.annotation.NonNull;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.LocalDataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

/** Recording on the phone: reads return the history only for subscribed data types. */
public class LocalRecordingClient {

    private static final List<DataType> SUBSCRIPTIONS = new ArrayList<>();

    LocalRecordingClient() {
    }

    @NonNull
    public Task<Void> subscribe(@NonNull DataType dataType) {
        synchronized (SUBSCRIPTIONS) {
            if (!SUBSCRIPTIONS.contains(dataType)) {
                SUBSCRIPTIONS.add(dataType);
            }
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> unsubscribe(@NonNull DataType dataType) {
        synchronized (SUBSCRIPTIONS) {
            SUBSCRIPTIONS.remove(dataType);
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<DataReadResponse> readData(@NonNull LocalDataReadRequest request) {
        List<DataType> subscribed;
        synchronized (SUBSCRIPTIONS) {
            subscribed = new ArrayList<>(SUBSCRIPTIONS);
        }
        return Tasks.forResult(FitnessStore.read(request, subscribed));
    }
}
