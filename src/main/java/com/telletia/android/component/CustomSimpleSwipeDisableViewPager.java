/*
 * A ViewPager subclass that switches off both of its touch paths.
 */
package com.telletia.android.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that never pages by swiping; pages change only through setCurrentItem, and touches
 * pass on to the page's own views.
 */
public class CustomSimpleSwipeDisableViewPager extends ViewPager {

  public CustomSimpleSwipeDisableViewPager(Context context) {
    super(context);
  }

  public CustomSimpleSwipeDisableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    // Never intercepting leaves every gesture with the child views, so the pager never starts a
    // drag.
    return false;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override public boolean onTouchEvent(MotionEvent event) {
    // Returning false also keeps touches that reach the pager itself from scrolling it.
    return false;
  }
}
