// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness.request;

import androidx.annotation.NonNull;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A read of data recorded on the phone; same shape as {@link DataReadRequest}. */
public final class LocalDataReadRequest extends DataReadRequest {

    private LocalDataReadRequest(List<DataType> dataTypes, List<DataType> aggregatedDataTypes,
                                 long startMillis, long endMillis, long bucketMillis) {
        super(dataTypes, aggregatedDataTypes, startMillis, endMillis, bucketMillis);
    }

    public static final class Builder {
        private final DataReadRequest.Builder builder = new DataReadRequest.Builder();

        @NonNull
        public Builder read(@NonNull DataType dataType) {
            builder.read(dataType);
            return this;
        }

        @NonNull
        public Builder aggregate(@NonNull DataType dataType) {
            builder.aggregate(dataType);
            return this;
        }

        @NonNull
        public Builder setTimeRange(long start, long end, @NonNull TimeUnit timeUnit) {
            builder.setTimeRange(start, end, timeUnit);
            return this;
        }

        @NonNull
        public Builder bucketByTime(int duration, @NonNull TimeUnit timeUnit) {
            builder.bucketByTime(duration, timeUnit);
            return this;
        }

        @NonNull
        public LocalDataReadRequest build() {
            DataReadRequest r = builder.build();
            return new LocalDataReadRequest(new ArrayList<>(r.getDataTypes()), new ArrayList<>(r.getAggregatedDataTypes()),
                    r.getStartTime(TimeUnit.MILLISECONDS), r.getEndTime(TimeUnit.MILLISECONDS),
                    r.getBucketDuration(TimeUnit.MILLISECONDS));
        }
    }
}
