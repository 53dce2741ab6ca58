/*
 * Binds UserExerciseCreateOrEditActivity's form fields and buttons. Register and update both go to
 * onClickRegister with the clicked view, the close icon and rl_close both call clickCancel, and
 * delete calls onClickDelete. Each listener view is kept in a field here so that unbind can detach
 * it, and unbind throws if called a second time.
 */
package com.telletia.android.ui.activity.login.exercise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.segmentedlayout.SegmentedGroup;

public final class UserExerciseCreateOrEditActivity_ViewBinding implements Unbinder {
  private UserExerciseCreateOrEditActivity target;

  /**
   * These five views are held only to detach listeners in unbind, and btn_record is the only one
   * also stored on the activity.
   */
  private View btnRecordView;

  private View ivCloseView;

  private View rlCloseView;

  private View btnUpdateView;

  private View btnDeleteView;

  @UiThread
  public UserExerciseCreateOrEditActivity_ViewBinding(final UserExerciseCreateOrEditActivity target,
      View source) {
    this.target = target;

    View view;
    // This lookup is required, so binding throws if the layout lacks btn_record. The optional
    // lookups below instead leave their field null.
    view = Utils.findRequiredView(source, R.id.btn_record, "method 'onClickRegister'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister(p0);
      }
    });
    // These fields stay null when the layout has no such id, so the activity must check them
    // before use.
    target.etExerciseName = Utils.findOptionalViewAsType(source, R.id.et_exercise_name, "field 'etExerciseName'", EditText.class);
    target.etCalorie = Utils.findOptionalViewAsType(source, R.id.et_calorie, "field 'etCalorie'", EditText.class);
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.segmented_create_exercise, "field 'radioGroup'", SegmentedGroup.class);
    target.rbTime = Utils.findOptionalViewAsType(source, R.id.rb_per_a_time, "field 'rbTime'", RadioButton.class);
    target.rbNumber = Utils.findOptionalViewAsType(source, R.id.rb_per_a_number, "field 'rbNumber'", RadioButton.class);
    target.rlBottomRegister = Utils.findOptionalViewAsType(source, R.id.rl_bottom_register, "field 'rlBottomRegister'", RelativeLayout.class);
    target.llBottomEdit = Utils.findOptionalViewAsType(source, R.id.ll_bottom_edit, "field 'llBottomEdit'", LinearLayout.class);
    // The icon and rl_close share one handler, so tapping either one cancels.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickCancel'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'clickCancel'");
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    // Update goes through the same onClickRegister as btn_record, and the handler receives the
    // clicked view, which it can use to tell the two apart.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClickRegister'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserExerciseCreateOrEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields set in the constructor are nulled first. Then each stored view has its listener
    // removed, which drops that listener's captured reference to the activity.
    target.btnRecord = null;
    target.etExerciseName = null;
    target.etCalorie = null;
    target.radioGroup = null;
    target.rbTime = null;
    target.rbNumber = null;
    target.rlBottomRegister = null;
    target.llBottomEdit = null;

    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
