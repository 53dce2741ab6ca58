/*
 * Input filter that accepts an edit only if the whole resulting text parses as an int between the
 * two bounds inclusive; otherwise it returns an empty replacement, dropping the typed characters.
 */
package com.telletia.android.component;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    private boolean isInRange(int a, int b, int c) {
        // Bounds may come in either order: with a=10, b=1, c=5 the second branch checks 5 >= 1 and
        // 5 <= 10.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    public static void setEtDecimal(EditText editText,
                                    int max, int min) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new InputFilterMinMax(min, max)});
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Splices the incoming characters into the current text; with bounds 1 and 100, text
            // "12" plus a typed "3" gives 123, so "" is returned.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input)) return null;
        } catch (NumberFormatException nfe) { }
        return "";
    }
}
