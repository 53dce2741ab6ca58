/*
 * Keeps the caret at the end of an EditText when it gains focus, and hides the soft keyboard for
 * an activity.
 */
package com.telletia.android.util.common;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

public class KeyboardUtils {

    /**
     * Shared listener that casts the view, so it may only be attached to EditText views; on focus
     * it moves the cursor to the end of the text.
     */
    public static View.OnFocusChangeListener onFocusChangeListener = (view, hasFocus) -> {
        if (hasFocus) {
            EditText editText = (EditText) view;
            editText.setSelection(editText.getText().length());
        }
    };

    public static void hide(@NonNull Activity activity, View view) {
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        } else {
            // With no view to take a window token from, the keyboard is instead kept hidden
            // through the window's soft input mode.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }
}
