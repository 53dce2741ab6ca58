/*
 * Maps a chart axis position to a label by truncating the float to an array index, so 2.7 shows
 * the label at index 2.
 */
package com.telletia.android.util.graph;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class CustomXAxisValueFormatterForAWeek implements IAxisValueFormatter {

    private String[] mValues;

    public CustomXAxisValueFormatterForAWeek(String[] values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The sign check runs before truncation because a value like -0.5 would otherwise truncate
        // to index 0 and wrongly show the first label.
        if (value < 0 || mValues.length <= (int) value)
            return "";
        else
            return mValues[(int) value];
    }
}
