/*
 * A NumberPicker whose range and input behaviour are fixed in its constructor.
 */
package com.telletia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A NumberPicker for percentages: 0 to 100, no wrap, no keyboard entry.
 */
public class MaterialNumberPicker extends NumberPicker {

  public MaterialNumberPicker(Context context) {
    // Delegates so that both constructors apply the same settings.
    this(context, null);
  }

  public MaterialNumberPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    setMinValue(0);
    setMaxValue(100);
    setWrapSelectorWheel(false);
    // Blocking focus on the inner text field keeps the soft keyboard from opening for typed entry.
    setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
  }
}
