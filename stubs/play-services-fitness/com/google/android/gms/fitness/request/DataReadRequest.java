// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness.request;

import androidx.annotation.NonNull;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Which data types to read raw or aggregated, over which time range, in which buckets. */
public class DataReadRequest {

    private final List<DataType> dataTypes;
    private final List<DataType> aggregatedDataTypes;
    private final long startMillis;
    private final long endMillis;
    private final long bucketMillis;

    protected DataReadRequest(List<DataType> dataTypes, List<DataType> aggregatedDataTypes,
                              long startMillis, long endMillis, long bucketMillis) {
        this.dataTypes = Collections.unmodifiableList(dataTypes);
        this.aggregatedDataTypes = Collections.unmodifiableList(aggregatedDataTypes);
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.bucketMillis = bucketMillis;
    }

    @NonNull
    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    @NonNull
    public List<DataType> getAggregatedDataTypes() {
        return aggregatedDataTypes;
    }

    public long getStartTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /** Bucket length in milliseconds, 0 when not bucketed. */
    public long getBucketDuration(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    public static class Builder {
        protected final List<DataType> dataTypes = new ArrayList<>();
        protected final List<DataType> aggregatedDataTypes = new ArrayList<>();
        protected long startMillis;
        protected long endMillis;
        protected long bucketMillis;

        @NonNull
        public Builder read(@NonNull DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        @NonNull
        public Builder aggregate(@NonNull DataType dataType) {
            aggregatedDataTypes.add(dataType);
            return this;
        }

        @NonNull
        public Builder setTimeRange(long start, long end, @NonNull TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(start);
            endMillis = timeUnit.toMillis(end);
            return this;
        }

        @NonNull
        public Builder bucketByTime(int duration, @NonNull TimeUnit timeUnit) {
            bucketMillis = timeUnit.toMillis(duration);
            return this;
        }

        /** Server data is not asked for here; accepted for the caller's sake. */
        @NonNull
        public Builder enableServerQueries() {
            return this;
        }

        /**
         * This build accepts a request that names no data type, read or aggregated, unlike Google
         * Fit's builder, which throws IllegalStateException when none was added.
         */
        @NonNull
        public DataReadRequest build() {
            if (endMillis < startMillis || endMillis == 0) {
                throw new IllegalStateException("Invalid time range");
            }
            if (!aggregatedDataTypes.isEmpty() && bucketMillis <= 0) {
                throw new IllegalStateException("Aggregation requires a bucketing strategy");
            }
            return new DataReadRequest(new ArrayList<>(dataTypes), new ArrayList<>(aggregatedDataTypes),
                    startMillis, endMillis, bucketMillis);
        }
    }
}
