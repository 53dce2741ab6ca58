/*
 * Connects BloodPressureGraphActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches debouncing click listeners that call the
 * activity's handlers. The four clickable views are kept here so unbind can remove their
 * listeners, and unbind can clear everything only once.
 */
package com.telletia.android.ui.activity.login.premium.bloodpressure;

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

public class BloodPressureGraphActivity_ViewBinding implements Unbinder {
  private BloodPressureGraphActivity target;

  private View viewBtnGraphLeft;

  private View viewBtnGraphRight;

  private View viewIvCancel;

  private View viewIvOutput;

  @UiThread
  public BloodPressureGraphActivity_ViewBinding(final BloodPressureGraphActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or belongs to a view of another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_graph_fragment_container, "field 'container'", FrameLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_graph, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_graph_title, "field 'tvTitle'", TextView.class);
    // The left and right arrows both call clickChangeButton, which tells them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.btn_graph_left, "field 'btnLeft' and method 'clickChangeButton'");
    target.btnLeft = Utils.castView(view, R.id.btn_graph_left, "field 'btnLeft'", ImageView.class);
    viewBtnGraphLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChangeButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_graph_right, "field 'btnRight' and method 'clickChangeButton'");
    target.btnRight = Utils.castView(view, R.id.btn_graph_right, "field 'btnRight'", ImageView.class);
    viewBtnGraphRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChangeButton(v);
      }
    });
    // The cancel and output views have no field in the activity; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'clickCancel'");
    viewIvCancel = view;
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
   * A second call throws because target is already null. Otherwise the activity's fields are
   * nulled and all four listeners removed, so the views stop referring to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BloodPressureGraphActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvProgress = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.btnLeft = null;
    target.btnRight = null;

    viewBtnGraphLeft.setOnClickListener(null);
    viewBtnGraphLeft = null;
    viewBtnGraphRight.setOnClickListener(null);
    viewBtnGraphRight = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewIvOutput.setOnClickListener(null);
    viewIvOutput = null;
  }
}
