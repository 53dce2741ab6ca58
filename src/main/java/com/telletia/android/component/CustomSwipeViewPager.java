/*
 * ViewPager whose swiping can be switched off with setIsPagingEnabled; while off, both touch hooks
 * return false without calling ViewPager, so it never sees the touch.
 */
package com.telletia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomSwipeViewPager extends ViewPager {

  private boolean isPagingEnabled = true;
  private float downX;
  private int start = -1;
  private int end = -1;

  public CustomSwipeViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Records x on ACTION_DOWN; on move or up returns true when the finger is now left of that
   * point, e.g. down at 300 and up at 120.
   */
  private boolean wasSwipeToRightEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        return false;
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
        float upX = event.getX();
        return (downX - upX) > 0;
    }
    return false;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    // Tracks the touch-down position; the result is not used
    wasSwipeToRightEvent(event);
    // && short-circuits, so while paging is off the super call is skipped.
    return this.isPagingEnabled && super.onInterceptTouchEvent(event);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    return this.isPagingEnabled && super.onTouchEvent(event);
  }

  public void setIsPagingEnabled(boolean enabled) {
    this.isPagingEnabled = enabled;
  }
}
