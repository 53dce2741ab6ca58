/*
 * Wires a ViewHolderExercise to its row layout. The constructor looks up four views by id inside
 * the source view and stores them in the holder's fields, and unbind clears them again. Each
 * lookup is required, so a missing id or a view of another type makes ButterKnife throw at
 * construction.
 */
package com.telletia.android.adapter.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class ExerciseAdapter$ViewHolderExercise_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private ExerciseAdapter.ViewHolderExercise target;

  public ExerciseAdapter$ViewHolderExercise_ViewBinding(ExerciseAdapter.ViewHolderExercise target,
      View source) {
    this.target = target;

    target.rlWhole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rlWhole'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_calories, "field 'tvCalories'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseAdapter.ViewHolderExercise target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWhole = null;
    target.tvTitle = null;
    target.tvTimes = null;
    target.tvCalories = null;
  }
}
