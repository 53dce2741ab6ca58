// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Data points of one data type. */
public final class DataSet {

    private final DataType dataType;
    private final List<DataPoint> dataPoints;

    private DataSet(DataType dataType, List<DataPoint> dataPoints) {
        this.dataType = dataType;
        this.dataPoints = Collections.unmodifiableList(dataPoints);
    }

    @NonNull
    public DataType getDataType() {
        return dataType;
    }

    @NonNull
    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }

    @NonNull
    public static Builder builder(@NonNull DataType dataType) {
        // Takes a data type, where Google Fit's DataSet.builder takes a DataSource.
        return new Builder(dataType);
    }

    public static final class Builder {
        private final DataType dataType;
        private final List<DataPoint> points = new ArrayList<>();

        private Builder(DataType dataType) {
            this.dataType = dataType;
        }

        @NonNull
        public Builder add(@NonNull DataPoint dataPoint) {
            if (dataPoint.getDataType() != dataType) {
                throw new IllegalArgumentException("Data point of " + dataPoint.getDataType() + " in a data set of " + dataType);
            }
            points.add(dataPoint);
            return this;
        }

        @NonNull
        public DataSet build() {
            return new DataSet(dataType, new ArrayList<>(points));
        }
    }
}
