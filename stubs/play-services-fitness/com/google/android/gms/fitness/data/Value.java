// Stand-in for Google Fit / Recording API (play-services-fitness), shaped as the app calls it: the
// registry does not serve the artifact, and the app's calls do not match the served API anyway.
// Nothing is read from a device or account: data comes only from what a test inserts.
package com.google.android.gms.fitness.data;

import androidx.annotation.Nullable;

/** The value of one field of a data point. */
public final class Value {

    private final int format;
    private int intValue;
    private float floatValue;
    @Nullable
    private String stringValue;

    Value(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public int asInt() {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        return intValue;
    }

    public float asFloat() {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        return floatValue;
    }

    @Nullable
    public String asString() {
        if (format != Field.FORMAT_STRING) {
            throw new IllegalStateException("Value is not in string format");
        }
        return stringValue;
    }

    /**
     * Unlike Google Fit, whose setters throw IllegalStateException on a format mismatch, these
     * setters store the value whatever the format.
     */
    void setInt(int value) {
        intValue = value;
    }

    void setFloat(float value) {
        floatValue = value;
    }

    void setString(@Nullable String value) {
        stringValue = value;
    }
}
