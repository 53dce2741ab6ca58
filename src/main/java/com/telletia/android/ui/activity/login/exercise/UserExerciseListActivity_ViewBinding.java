/*
 * Binds UserExerciseListActivity's toolbar views and its three header buttons. Container, toolbar
 * and title are optional and may stay null. The left, second-right and right buttons are required,
 * and each is stored on the activity and given a debounced listener that calls its own handler.
 * unbind nulls all six fields and removes the three listeners, and it throws if the bindings were
 * already cleared.
 */
package com.telletia.android.ui.activity.login.exercise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public final class UserExerciseListActivity_ViewBinding implements Unbinder {
  private UserExerciseListActivity target;

  /**
   * These are kept apart from the activity's fields so that unbind can still reach the views after
   * it nulls those fields on target.
   */
  private View btnLeftView;

  private View btnRightSecondView;

  private View btnRightView;

  @UiThread
  public UserExerciseListActivity_ViewBinding(final UserExerciseListActivity target,
      View source) {
    this.target = target;

    View view;
    target.container = Utils.findOptionalViewAsType(source, R.id.fl_fragment_exercise_edit_container, "field 'container'", FrameLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClickLeft'");
    // castView fails at bind time if the view under btn_left is not a TextView.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_second, "method 'onClickRightSecond'");
    // Despite the btn prefix, this field and btnRight are typed as ImageView, so any other view
    // type under these ids fails the cast.
    target.btnRightSecond = Utils.castView(view, R.id.iv_right_second, "field 'btnRightSecond'", ImageView.class);
    btnRightSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightSecond();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClickRight'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is nulled first, so any second unbind throws
    // rather than touching views that are already cleared.
    UserExerciseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.btnLeft = null;
    target.btnRightSecond = null;
    target.btnRight = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightSecondView.setOnClickListener(null);
    btnRightSecondView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
