// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness;

import androidx.annotation.NonNull;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Reads and inserts fitness history (held in memory). */
public class HistoryClient {

    HistoryClient() {
    }

    @NonNull
    public Task<DataReadResponse> readData(@NonNull DataReadRequest request) {
        // Gives a task that is already complete, while Google Fit's task completes later;
        // listeners added afterwards still run, since a completed task calls them at once.
        return Tasks.forResult(FitnessStore.read(request, null));
    }

    /** Adds data to the history, as a data source (here: a test) would. */
    @NonNull
    public Task<Void> insertData(@NonNull DataSet dataSet) {
        FitnessStore.insert(dataSet);
        return Tasks.forResult(null);
    }
}
