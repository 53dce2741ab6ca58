/*
 * Edit text that shows its hint only while unfocused: the hint read at construction is cleared
 * when focus arrives and put back when focus leaves.
 */
package com.telletia.android.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class HideHintEditText extends AppCompatEditText {
    CharSequence hint;

    public HideHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEditTextBgWhite(context);
        // Read after super has applied the XML attributes, so this holds the layout's hint; later
        // setHint calls do not change what is restored.
        hint = getHint();
    }

    @Override
    protected void onFocusChanged(boolean focus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focus, direction, previouslyFocusedRect);
        setHint(focus ? "" : hint);
    }

    private void setEditTextBgWhite(Context context) {
    }
}
