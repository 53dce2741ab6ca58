/*
 * Connects BloodPressureListActivity to its layout. It stores the required container view in the
 * activity and attaches debouncing listeners that call clickCancel and clickOutput, keeping those
 * two views so unbind can detach them.
 */
package com.telletia.android.ui.activity.login.premium.bloodpressure;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodPressureListActivity_ViewBinding implements Unbinder {
  private BloodPressureListActivity target;

  private View viewBtnCancel;

  private View viewIvOutput;

  @UiThread
  public BloodPressureListActivity_ViewBinding(final BloodPressureListActivity target,
      View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_fragment_blood_pressure_list_container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_output, "method 'clickOutput'");
    viewIvOutput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOutput();
      }
    });
  }

  /**
   * Throws if bindings were already cleared; otherwise clears the container field and both
   * listeners, so the views stop referring to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BloodPressureListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewIvOutput.setOnClickListener(null);
    viewIvOutput = null;
  }
}
