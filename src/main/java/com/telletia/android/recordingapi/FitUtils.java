/*
 * Converts a Google Fit Value into a Float according to its reported format, so callers get one
 * numeric type from int, float or string fields; any other format yields 0.0.
 */
package com.telletia.android.recordingapi;

import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;

public class FitUtils
{
    public static Float getFloatNum(Value val) {
        Float out = 0.0f;
        switch (val.getFormat()) {
            case Field.FORMAT_INT32:
                out = Float.valueOf(val.asInt());
                break;
            case Field.FORMAT_FLOAT:
                out = Float.valueOf(val.asFloat());
                break;
            case Field.FORMAT_STRING:
                // A null string keeps 0.0, while a non-numeric string makes parseFloat throw
                // NumberFormatException to the caller.
                out = val.asString() != null? Float.parseFloat(val.asString()) : out;
                break;
        }
        return out;
    }
}
