// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The in-memory fitness history that reads answer from. */
final class FitnessStore {

    private static final List<DataPoint> POINTS = new ArrayList<>();

    private FitnessStore() {
    }

    static synchronized void clear() {
        POINTS.clear();
    }

    static synchronized void insert(DataSet dataSet) {
        POINTS.addAll(dataSet.getDataPoints());
    }

    /** Raw points of each read type in the range; per bucket sums of each aggregated type. */
    static synchronized DataReadResponse read(DataReadRequest request, List<DataType> allowedTypes) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        List<DataSet> dataSets = new ArrayList<>();
        for (DataType type : request.getDataTypes()) {
            dataSets.add(collect(type, start, end, allowedTypes));
        }
        List<Bucket> buckets = new ArrayList<>();
        long bucketMillis = request.getBucketDuration(TimeUnit.MILLISECONDS);
        if (!request.getAggregatedDataTypes().isEmpty()) {
            for (long from = start; from < end; from += bucketMillis) {
                long to = Math.min(from + bucketMillis, end);
                List<DataSet> sets = new ArrayList<>();
                for (DataType type : request.getAggregatedDataTypes()) {
                    sets.add(sum(collect(type, from, to, allowedTypes), from, to));
                }
                buckets.add(new Bucket(from, to, sets));
            }
        }
        return new DataReadResponse(dataSets, buckets);
    }

    private static DataSet collect(DataType type, long from, long to, List<DataType> allowedTypes) {
        DataSet.Builder builder = DataSet.builder(type);
        if (allowedTypes != null && !allowedTypes.contains(type)) {
            return builder.build();
        }
        List<DataPoint> points = new ArrayList<>();
        for (DataPoint point : POINTS) {
            long t = point.getStartTime(TimeUnit.MILLISECONDS);
            if (point.getDataType() == type && t >= from && t < to) {
                points.add(point);
            }
        }
        Collections.sort(points, (a, b) -> Long.compare(a.getStartTime(TimeUnit.NANOSECONDS), b.getStartTime(TimeUnit.NANOSECONDS)));
        for (DataPoint point : points) {
            builder.add(point);
        }
        return builder.build();
    }

    /** One point over [from, to) holding the sum of each field; no point when there is no data. */
    private static DataSet sum(DataSet raw, long from, long to) {
        DataSet.Builder builder = DataSet.builder(raw.getDataType());
        if (raw.isEmpty()) {
            return builder.build();
        }
        DataPoint.Builder total = DataPoint.builder(raw.getDataType()).setTimeInterval(from, to, TimeUnit.MILLISECONDS);
        for (Field field : raw.getDataType().getFields()) {
            if (field.getFormat() == Field.FORMAT_INT32) {
                int s = 0;
                for (DataPoint point : raw.getDataPoints()) {
                    s += point.getValue(field).asInt();
                }
                total.setField(field, s);
            } else if (field.getFormat() == Field.FORMAT_FLOAT) {
                // Float fields such as weight and body fat are summed here, whereas Google Fit
                // aggregates those types into summary types with average, max and min fields.
                float s = 0f;
                for (DataPoint point : raw.getDataPoints()) {
                    s += point.getValue(field).asFloat();
                }
                total.setField(field, s);
            }
        }
        return builder.add(total.build()).build();
    }
}
