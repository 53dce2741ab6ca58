/*
 * Binds the views of ExerciseEditFragment from the given source view. The constructor fills every
 * view field of the target with a required lookup. It also gives the delete button, the update
 * button and ll_time debounced listeners that call the fragment's click methods. The three clicked
 * views are kept so unbind can remove their listeners, and unbind runs only once, throwing on a
 * second call.
 */
package com.telletia.android.ui.fragment.exercise;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

/**
 * Binds ExerciseEditFragment's annotated views and click handlers in the layout it inflates.
 */
public final class ExerciseEditFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already
   * cleared.
   */
  private ExerciseEditFragment target;

  /**
   * These three fields hold the views that received click listeners, so unbind can detach them
   * without looking them up again.
   */
  private View view_btn_delete;

  private View view_btn_update;

  private View view_ll_time;

  /**
   * Restricted to the UI thread because it reads views and sets listeners on them.
   */
  @UiThread
  public ExerciseEditFragment_ViewBinding(final ExerciseEditFragment target, View source) {
    this.target = target;

    View view;
    // Each ButterKnife lookup throws when the id is missing from source or the view has another
    // class, naming the field in the message. The fragment's layout must therefore contain every
    // one of these ids with the matching view type.
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", android.widget.Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", android.widget.Button.class);
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", android.widget.LinearLayout.class);
    target.tvTpTitleCategory = Utils.findRequiredViewAsType(source, R.id.tv_tp_title_category, "field 'tvTpTitleCategory'", android.widget.TextView.class);
    target.tvTpCategory = Utils.findRequiredViewAsType(source, R.id.tv_tp_category, "field 'tvTpCategory'", android.widget.TextView.class);
    target.tvTpContext = Utils.findRequiredViewAsType(source, R.id.tv_tp_context, "field 'tvTpContext'", android.widget.TextView.class);
    target.tvTpTime = Utils.findRequiredViewAsType(source, R.id.tv_tp_time, "field 'tvTpTime'", android.widget.TextView.class);
    target.tvTpCalorie = Utils.findRequiredViewAsType(source, R.id.tv_tp_calorie, "field 'tvTpCalorie'", android.widget.TextView.class);
    target.llWholeTp = Utils.findRequiredViewAsType(source, R.id.ll_whole_tp, "field 'llWholeTp'", android.widget.LinearLayout.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", android.widget.TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", android.widget.TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", android.widget.TextView.class);
    target.tvVal1 = Utils.findRequiredViewAsType(source, R.id.tv_val1, "field 'tvVal1'", android.widget.TextView.class);
    target.tvVal2 = Utils.findRequiredViewAsType(source, R.id.tv_val2, "field 'tvVal2'", android.widget.TextView.class);
    target.tvVal3 = Utils.findRequiredViewAsType(source, R.id.tv_val3, "field 'tvVal3'", android.widget.TextView.class);
    target.rlFrameExercise = Utils.findRequiredViewAsType(source, R.id.rl_frame_exercise, "field 'rlFrameExercise'", android.widget.RelativeLayout.class);
    target.etExercise = Utils.findRequiredViewAsType(source, R.id.et_exercise, "field 'etExercise'", android.widget.EditText.class);
    target.tvConsumCalories = Utils.findRequiredViewAsType(source, R.id.tv_consum_calories, "field 'tvConsumCalories'", android.widget.TextView.class);
    target.llWholeTrainer = Utils.findRequiredViewAsType(source, R.id.ll_whole_trainer, "field 'llWholeTrainer'", android.widget.LinearLayout.class);
    target.tvNumOfCalorieTrainer = Utils.findRequiredViewAsType(source, R.id.tv_num_of_calorie_trainer, "field 'tvNumOfCalorieTrainer'", android.widget.TextView.class);
    target.tvTrainerCategory = Utils.findRequiredViewAsType(source, R.id.tv_trainer_category, "field 'tvTrainerCategory'", android.widget.TextView.class);
    target.tvTrainerTraining = Utils.findRequiredViewAsType(source, R.id.tv_trainer_training, "field 'tvTrainerTraining'", android.widget.TextView.class);
    target.etTrainerSetCount = Utils.findRequiredViewAsType(source, R.id.et_trainer_set_count, "field 'etTrainerSetCount'", android.widget.TextView.class);
    target.rlManual = Utils.findRequiredViewAsType(source, R.id.rl_manual, "field 'rlManual'", android.widget.RelativeLayout.class);
    target.etCalorie = Utils.findRequiredViewAsType(source, R.id.et_calorie, "field 'etCalorie'", android.widget.EditText.class);
    // Field names and ids need not match: tv_calorie fills tvLabelCalorie, and tvDate uses an id
    // written in camel case.
    target.tvLabelCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvLabelCalorie'", android.widget.TextView.class);
    target.tvUnitCalorie = Utils.findRequiredViewAsType(source, R.id.tv_unit_calorie, "field 'tvUnitCalorie'", android.widget.TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", android.widget.TextView.class);
    // btn_delete is looked up a second time for its listener, and this is the same view already
    // stored in btnDelete.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
    view_btn_delete = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread, so a rapid repeat does not call onClickDelete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClickUpdate'");
    view_btn_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    // ll_time gets only a listener; no target field holds it.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClickTime'");
    view_ll_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseEditFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three listeners are removed; the view fields written into the target stay as they
    // are.
    view_btn_delete.setOnClickListener(null);
    view_btn_delete = null;

    view_btn_update.setOnClickListener(null);
    view_btn_update = null;

    view_ll_time.setOnClickListener(null);
    view_ll_time = null;
  }
}
