package com.telletia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that cannot be swiped: pages change only through setCurrentItem (the tabs above
 * it), and touches pass on to the page's own views.
 */
public class CustomSimpleSwipeDisableViewPager extends ViewPager {

  public CustomSimpleSwipeDisableViewPager(Context context) {
    super(context);
  }

  public CustomSimpleSwipeDisableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    return false;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    return false;
  }
}
