/*
 * An EditText set up in its constructor as a numeric PIN field, with one TextWatcher that drives
 * an optional fade-in and the completion callback. Either setter may be called at any time,
 * because the watcher reads the current callback and flag on every edit. clearAllPinCode empties
 * the field, which runs the watcher again but never fires the callback, since the length is then
 * zero.
 */
package com.telletia.android.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry for the PIN code sent by mail: digits only, PIN_LENGTH of them. When the last digit is
 * typed the filled callback gets the whole code.
 */
public class PinView extends AppCompatEditText {
    public static final int PIN_LENGTH = 6;

    public interface FilledCallback {
        void onFilled(@NonNull String pinCode);
    }

    private FilledCallback filledCallback;
    private boolean animationEnable;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter rejects input past PIN_LENGTH characters, so afterTextChanged sees at
        // most six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        // The spacing is in ems, and 0.5 spreads the digits half a character width apart.
        setLetterSpacing(0.5f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A newly typed digit fades in when animation is on.
                if (animationEnable && count > before) {
                    setAlpha(0.4f);
                    animate().alpha(1f).setDuration(150).start();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly six characters, such as typing the sixth
                // digit. Deleting back to five and typing again fires it a second time.
                if (s.length() == PIN_LENGTH && filledCallback != null) {
                    filledCallback.onFilled(s.toString());
                }
            }
        });
    }

    public void setAnimationEnable(boolean animationEnable) {
        this.animationEnable = animationEnable;
    }

    public void setFilledCallback(FilledCallback filledCallback) {
        this.filledCallback = filledCallback;
    }

    public void clearAllPinCode() {
        setText("");
    }
}
