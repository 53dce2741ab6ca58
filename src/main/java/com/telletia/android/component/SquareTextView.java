/*
 * A TextView that squares its size after normal measuring.
 */
package com.telletia.android.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView as tall as it is wide (a round count badge, for example).
 */
public class SquareTextView extends AppCompatTextView {

  public SquareTextView(Context context) {
    super(context);
  }

  public SquareTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Takes the larger side, so a view 40 wide and 24 tall becomes 40 by 40. The result can exceed
    // the size the parent offered.
    int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
    setMeasuredDimension(size, size);
  }
}
