// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** One reading of a data type over a time interval. */
public final class DataPoint {

    private final DataType dataType;
    private final long startNanos;
    private final long endNanos;
    private final Map<Field, Value> values;

    private DataPoint(DataType dataType, long startNanos, long endNanos, Map<Field, Value> values) {
        this.dataType = dataType;
        this.startNanos = startNanos;
        this.endNanos = endNanos;
        this.values = values;
    }

    @NonNull
    public DataType getDataType() {
        return dataType;
    }

    public long getStartTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    /** The field's value; unset fields read as zero / null. */
    @NonNull
    public Value getValue(@NonNull Field field) {
        // Any field gets a value here, even one the data type does not have; Google Fit's getValue
        // throws IllegalArgumentException for such a field.
        Value value = values.get(field);
        return value != null ? value : new Value(field.getFormat());
    }

    @NonNull
    public static Builder builder(@NonNull DataType dataType) {
        // Keyed by data type alone; Google Fit's DataPoint.builder takes a DataSource, which names
        // the type and the app or device that wrote the data.
        return new Builder(dataType);
    }

    /** Builds a data point (used by tests and by aggregation). */
    public static final class Builder {
        private final DataType dataType;
        private final Map<Field, Value> values = new HashMap<>();
        private long startNanos;
        private long endNanos;

        private Builder(DataType dataType) {
            this.dataType = dataType;
        }

        @NonNull
        public Builder setField(@NonNull Field field, int value) {
            Value v = new Value(field.getFormat());
            v.setInt(value);
            values.put(field, v);
            return this;
        }

        @NonNull
        public Builder setField(@NonNull Field field, float value) {
            Value v = new Value(field.getFormat());
            v.setFloat(value);
            values.put(field, v);
            return this;
        }

        @NonNull
        public Builder setField(@NonNull Field field, @NonNull String value) {
            Value v = new Value(field.getFormat());
            v.setString(value);
            values.put(field, v);
            return this;
        }

        @NonNull
        public Builder setTimeInterval(long startTime, long endTime, @NonNull TimeUnit timeUnit) {
            startNanos = timeUnit.toNanos(startTime);
            endNanos = timeUnit.toNanos(endTime);
            return this;
        }

        @NonNull
        public DataPoint build() {
            return new DataPoint(dataType, startNanos, endNanos, new HashMap<>(values));
        }
    }
}
