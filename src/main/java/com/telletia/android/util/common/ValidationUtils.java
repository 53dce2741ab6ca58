/*
 * Validation helpers for form input. Most of them read an EditText, reject text that is empty or
 * holds only spaces, then check a length limit or a numeric range. isValidEmail instead checks a
 * CharSequence against the platform e-mail pattern.
 */
package com.telletia.android.util.common;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import androidx.annotation.NonNull;

public class ValidationUtils {

    /**
     * Every character is tested; the text counts as blank when it holds only full-width or ASCII spaces.
     * Any exception while reading the text counts as blank.
     */
    private static boolean containsOnlyEmOrEnWhiteSpace(@NonNull EditText et) {
        try {
            final String inputString = et.getText().toString();
            if (inputString.replace("　", "").replace(" ", "").isEmpty()) {
                return true;
            }
        } catch (final Exception ex) {
            return true;
        }
        return false;
    }

    /**
     * EditTextが空か、Trimした後空に判定する
     */
    public static boolean isEtEmpty(@NonNull EditText et) {
        // The checks run from cheapest to broadest. First comes null or zero length, then
        // String.trim, which strips ASCII spaces and control characters but not the full-width
        // space. The final check catches text made only of full-width spaces.
        return TextUtils.isEmpty(et.getText()) || et.getText().toString().trim().isEmpty()
                || containsOnlyEmOrEnWhiteSpace(et);
    }

    /**
     * Both bounds are inclusive. Text that Double.valueOf cannot parse, including empty text,
     * yields false rather than throwing.
     */
    public static boolean isInRange(final double start, final double end, final EditText editText) {
        try {
            final double number = Double.valueOf(editText.getText().toString());
            return start <= number && number <= end;
        } catch(final NumberFormatException e) {
            return false;
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Only blankness and a 256-character cap are checked here; the format check is isValidEmail.
     */
    public static boolean validMailAddress(@NonNull EditText et) {
        return !isEtEmpty(et) && et.getText().toString().length() <= 256;
    }

    public static boolean validName(@NonNull EditText et) {
        return !isEtEmpty(et) && 1 <= et.getText().toString().length() &&
                et.getText().toString().length() <= 50;
    }

    public static boolean validPassword(@NonNull EditText et) {
        return !isEtEmpty(et) && et.getText().toString().length() <= 60;
    }
}
