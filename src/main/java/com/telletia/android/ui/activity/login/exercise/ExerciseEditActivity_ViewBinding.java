/*
 * Fills ExerciseEditActivity's container, toolbar and title fields from the given view tree, and
 * unbind clears them again. All three lookups are optional, so a layout without one of these ids
 * leaves that field null instead of failing. The activity therefore has to cope with such nulls.
 */
package com.telletia.android.ui.activity.login.exercise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public final class ExerciseEditActivity_ViewBinding implements Unbinder {
  private ExerciseEditActivity target;

  @UiThread
  public ExerciseEditActivity_ViewBinding(ExerciseEditActivity target, View source) {
    this.target = target;

    target.container = Utils.findOptionalViewAsType(source, R.id.fl_exercise_fragment_container, "field 'container'", FrameLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseEditActivity target = this.target;
    // target is nulled before its fields are cleared, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbar = null;
    target.tvTitle = null;
  }
}
