/*
 * Connects BloodGlucoseTopActivity to its layout. The constructor looks up the title text view and
 * eighteen clickable views in the given root view. It sends cancel taps to clickCancel and the
 * other seventeen to onClickButton through debouncing listeners, and keeps each clickable view in
 * a field. unbind removes those listeners and clears the fields, the title and the activity
 * reference; it can run only once.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodGlucoseTopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private BloodGlucoseTopActivity target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener later.
   */
  private View viewBtnCancel;

  private View viewBtnBgList;

  private View viewFabRegister;

  private View viewBtnBgOutput;

  private View viewBtnBgReport;

  private View viewBtnBgSetting;

  private View viewIvDayTransition;

  private View viewIvNutrients;

  private View viewIvWeight;

  private View viewIvTimeline;

  private View viewTvNutrients;

  private View viewTvWeight;

  private View viewRlDayTransition;

  private View viewRlNutrients;

  private View viewTvDayTransition;

  private View viewTvTimeline;

  private View viewRlTimeline;

  private View viewRlWeight;

  /**
   * Each lookup uses Utils.findRequiredView, which throws when the id is missing from source; the
   * quoted text names the field or method in that error.
   */
  public BloodGlucoseTopActivity_ViewBinding(final BloodGlucoseTopActivity target, View source) {
    this.target = target;

    View view;
    // Writes directly into the activity's package-private field, checking that the view is a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    viewBtnCancel = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so quick double taps do not close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    // The clicked view is forwarded so onClickButton can branch on its id.
    view = Utils.findRequiredView(source, R.id.fab_register, "method 'onClickButton'");
    viewFabRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bg_list, "method 'onClickButton'");
    viewBtnBgList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bg_report, "method 'onClickButton'");
    viewBtnBgReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bg_output, "method 'onClickButton'");
    viewBtnBgOutput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bg_setting, "method 'onClickButton'");
    viewBtnBgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    // The row, label and icon of each tile each get their own listener, but all of them call the
    // same handler with the view that was touched.
    view = Utils.findRequiredView(source, R.id.rl_day_transition, "method 'onClickButton'");
    viewRlDayTransition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_timeline, "method 'onClickButton'");
    viewRlTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClickButton'");
    viewRlWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nutrients, "method 'onClickButton'");
    viewRlNutrients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_transition, "method 'onClickButton'");
    viewTvDayTransition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeline, "method 'onClickButton'");
    viewTvTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "method 'onClickButton'");
    viewTvWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nutrients, "method 'onClickButton'");
    viewTvNutrients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_day_transition, "method 'onClickButton'");
    viewIvDayTransition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timeline, "method 'onClickButton'");
    viewIvTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weight, "method 'onClickButton'");
    viewIvWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    // Last of the seventeen views routed to onClickButton; the list matches the ids in the
    // activity's click annotation.
    view = Utils.findRequiredView(source, R.id.iv_nutrients, "method 'onClickButton'");
    viewIvNutrients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
  }

  /**
   * Must be called at most once, after the activity no longer needs its views.
   */
  @Override
  public void unbind() {
    BloodGlucoseTopActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners are removed, so the cleared state holds even if a later step
    // fails.
    this.target = null;

    // Clears the activity's title field so it no longer points at a view of the old layout.
    target.tvTitle = null;

    // Removing each listener drops the anonymous class that holds the activity, then the field is
    // cleared; the same pair repeats for all eighteen views.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewFabRegister.setOnClickListener(null);
    viewFabRegister = null;
    viewBtnBgList.setOnClickListener(null);
    viewBtnBgList = null;
    viewBtnBgReport.setOnClickListener(null);
    viewBtnBgReport = null;
    viewBtnBgOutput.setOnClickListener(null);
    viewBtnBgOutput = null;
    viewBtnBgSetting.setOnClickListener(null);
    viewBtnBgSetting = null;
    viewRlDayTransition.setOnClickListener(null);
    viewRlDayTransition = null;
    viewRlTimeline.setOnClickListener(null);
    viewRlTimeline = null;
    viewRlWeight.setOnClickListener(null);
    viewRlWeight = null;
    viewRlNutrients.setOnClickListener(null);
    viewRlNutrients = null;
    viewTvDayTransition.setOnClickListener(null);
    viewTvDayTransition = null;
    viewTvTimeline.setOnClickListener(null);
    viewTvTimeline = null;
    viewTvWeight.setOnClickListener(null);
    viewTvWeight = null;
    viewTvNutrients.setOnClickListener(null);
    viewTvNutrients = null;
    viewIvDayTransition.setOnClickListener(null);
    viewIvDayTransition = null;
    viewIvTimeline.setOnClickListener(null);
    viewIvTimeline = null;
    viewIvWeight.setOnClickListener(null);
    viewIvWeight = null;
    viewIvNutrients.setOnClickListener(null);
    viewIvNutrients = null;
  }
}
