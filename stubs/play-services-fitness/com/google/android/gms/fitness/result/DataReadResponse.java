// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness.result;

import androidx.annotation.NonNull;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import java.util.Collections;
import java.util.List;

/** Raw data sets (for read types) and buckets (for aggregated types). */
public class DataReadResponse {

    private final List<DataSet> dataSets;
    private final List<Bucket> buckets;

    public DataReadResponse(@NonNull List<DataSet> dataSets, @NonNull List<Bucket> buckets) {
        this.dataSets = Collections.unmodifiableList(dataSets);
        this.buckets = Collections.unmodifiableList(buckets);
    }

    @NonNull
    public List<DataSet> getDataSets() {
        return dataSets;
    }

    @NonNull
    public List<Bucket> getBuckets() {
        return buckets;
    }
}
