/*
 * Connects a BloodPressureSettingActivity to the views under a given root view, and disconnects it
 * again in unbind. The constructor looks up each required view by id, casts it, and stores it in
 * the activity's package-visible fields. It then attaches DebouncingOnClickListeners that forward
 * clicks to the activity's handler methods. All four time views forward to onClickDate with the
 * clicked view cast to a TextView. Each clickable view is also kept here so that unbind can detach
 * its listener, and unbind can succeed only once.
 */
package com.telletia.android.ui.activity.login.premium.bloodpressure;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodPressureSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and clicks. It is set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private BloodPressureSettingActivity target;

  /**
   * This field and the five view fields below it are kept only so that unbind can remove their
   * click listeners later.
   */
  private View viewTvMorningStartTime;

  private View viewTvMorningEndTime;

  private View viewTvNightStartTime;

  private View viewTvNightEndTime;

  private View viewBtnRegister;

  private View viewBtnCancel;

  public BloodPressureSettingActivity_ViewBinding(final BloodPressureSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is not found under source or has the wrong type. The quoted description
    // names the field in that error.
    target.etSystolicBp = Utils.findRequiredViewAsType(source, R.id.et_systolic_bp, "field 'etSystolicBp'", EditText.class);
    target.etDiastolicBp = Utils.findRequiredViewAsType(source, R.id.et_diastolic_bp, "field 'etDiastolicBp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_morning_start_time, "field 'tvMorningStartTime' and method 'onClickDate'");
    target.tvMorningStartTime = Utils.castView(view, R.id.tv_morning_start_time, "field 'tvMorningStartTime'", TextView.class);
    viewTvMorningStartTime = view;
    // Each of the four time views gets its own listener, and all of them call the same
    // onClickDate. castParam turns the clicked View into the TextView parameter that onClickDate
    // expects.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate(Utils.castParam(v, "doClick", 0, "onClickDate", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_morning_end_time, "field 'tvMorningEndTime' and method 'onClickDate'");
    target.tvMorningEndTime = Utils.castView(view, R.id.tv_morning_end_time, "field 'tvMorningEndTime'", TextView.class);
    viewTvMorningEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate(Utils.castParam(v, "doClick", 0, "onClickDate", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_night_start_time, "field 'tvNightStartTime' and method 'onClickDate'");
    target.tvNightStartTime = Utils.castView(view, R.id.tv_night_start_time, "field 'tvNightStartTime'", TextView.class);
    viewTvNightStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate(Utils.castParam(v, "doClick", 0, "onClickDate", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_night_end_time, "field 'tvNightEndTime' and method 'onClickDate'");
    target.tvNightEndTime = Utils.castView(view, R.id.tv_night_end_time, "field 'tvNightEndTime'", TextView.class);
    viewTvNightEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate(Utils.castParam(v, "doClick", 0, "onClickDate", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClickRegister'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    // Register forwards with no argument. onClickRegister reads its fields directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegister();
      }
    });
    // The cancel button is bound only to a method and has no field in the activity, so only the
    // view reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    BloodPressureSettingActivity target = this.target;
    // A second call throws an IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before anything else, so any later call hits the guard above.
    this.target = null;

    // Nulls every view field in the activity so the views are no longer reachable through it after
    // unbinding.
    target.etSystolicBp = null;
    target.etDiastolicBp = null;
    target.tvMorningStartTime = null;
    target.tvMorningEndTime = null;
    target.tvNightStartTime = null;
    target.tvNightEndTime = null;
    target.btnRegister = null;

    // Removing the listeners stops the views from calling back into the activity once bindings are
    // cleared.
    viewTvMorningStartTime.setOnClickListener(null);
    viewTvMorningStartTime = null;
    viewTvMorningEndTime.setOnClickListener(null);
    viewTvMorningEndTime = null;
    viewTvNightStartTime.setOnClickListener(null);
    viewTvNightStartTime = null;
    viewTvNightEndTime.setOnClickListener(null);
    viewTvNightEndTime = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
