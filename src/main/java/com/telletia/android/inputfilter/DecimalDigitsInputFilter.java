/*
 * Android calls filter on every edit with the text being inserted and the range it replaces.
 * Returning null keeps the edit as typed, and returning "" drops it so the field stays as it was.
 */
package com.telletia.android.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the resulting text has at most integerDigits digits before the point,
 * at most fractionDigits after it, and, once it reads as a number, has not already passed the bound
 * that further typing moves away from (max for positive input, min for negative). A lone
 * "-" (when min is negative) or a trailing point stay allowed while typing.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int integerDigits;
    private final int fractionDigits;
    private final double min;
    private final double max;

    public DecimalDigitsInputFilter(int integerDigits, int fractionDigits, double min, double max) {
        this.integerDigits = integerDigits;
        this.fractionDigits = fractionDigits;
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text the field would hold after the edit; dest "12" with "5" inserted at 1
        // gives "152".
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        String digits = result;
        // A leading minus is rejected at once when min is 0 or more; otherwise it is stripped so
        // the digit checks see only the number.
        if (digits.startsWith("-")) {
            if (min >= 0) {
                return "";
            }
            digits = digits.substring(1);
        }
        if (digits.isEmpty()) {
            return null;
        }
        int dot = digits.indexOf('.');
        String integerPart = dot < 0 ? digits : digits.substring(0, dot);
        String fractionPart = dot < 0 ? "" : digits.substring(dot + 1);
        // With integerDigits 3 and fractionDigits 1, "1234" and "1.25" are rejected while "12."
        // passes; when fractionDigits is 0, any point is rejected.
        if (!integerPart.matches("[0-9]*") || !fractionPart.matches("[0-9]*")
                || integerPart.length() > integerDigits || fractionPart.length() > fractionDigits
                || (dot >= 0 && fractionDigits == 0)) {
            return "";
        }
        // A lone point or "-." reaches here and is accepted so typing can go on.
        if (integerPart.isEmpty() && fractionPart.isEmpty()) {
            return null;
        }
        double value = Double.parseDouble((result.startsWith("-") ? "-" : "")
                + (integerPart.isEmpty() ? "0" : integerPart)
                + (fractionPart.isEmpty() ? "" : "." + fractionPart));
        // Only one bound is checked per sign. With min -10 and max 100, "150" and "-15" are
        // rejected and "-5" passes, and with min 20 a typed "5" still passes because only max is
        // checked.
        return (result.startsWith("-") ? value < min : value > max) ? "" : null;
    }
}
