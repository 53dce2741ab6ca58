/*
 * Edit text whose keyboard connection keeps the Enter key's editor action available.
 */
package com.telletia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * IME_FLAG_NO_ENTER_ACTIONを外し、Enterキーのアクションが有効になる様に改良されたEditText
 *
 */
public class ActionEditText extends AppCompatEditText {

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        InputConnection connection = super.onCreateInputConnection(outAttrs);
        int imeOptions = outAttrs.imeOptions;

        // Cleared after super, which fills imeOptions and, for multi-line text, sets this flag;
        // every other bit, such as the action ID, is kept.
        outAttrs.imeOptions = imeOptions & ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;

        return connection;
    }
}
