/*
 * A RadioGroup that defaults to horizontal layout.
 */
package com.telletia.android.component.segmentedlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A row of RadioButtons shown as a segmented control: one choice at a time, laid out
 * horizontally unless the layout says otherwise.
 */
public class SegmentedGroup extends RadioGroup {

    public SegmentedGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only an explicit android:orientation in XML overrides the horizontal default. Without
        // this, RadioGroup would lay its buttons out vertically.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(HORIZONTAL);
        }
    }
}
