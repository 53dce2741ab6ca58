/*
 * Immutable value read by WheelIndicatorView. color goes straight to Paint as an ARGB int, and a
 * weight of zero or less draws nothing.
 */
package com.telletia.android.component.wheelindicator;

/**
 * One coloured arc of a WheelIndicatorView; weight is its share of the full circle in percent.
 */
public class WheelIndicatorItem {
    private final float weight;
    private final int color;

    public WheelIndicatorItem(float weight, int color) {
        this.weight = weight;
        this.color = color;
    }

    public float getWeight() {
        return weight;
    }

    public int getColor() {
        return color;
    }
}
