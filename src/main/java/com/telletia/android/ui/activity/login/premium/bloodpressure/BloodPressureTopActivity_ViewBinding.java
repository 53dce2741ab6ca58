/*
 * Wires the blood-pressure top screen's views to its activity with Butter Knife. The constructor
 * looks up the title TextView and 21 clickable views in the inflated layout and gives each a
 * debouncing click listener. The cancel button calls clickCancel. The other 20 (the register FAB,
 * four btn_bp buttons, and the row, text and icon of five items) all call the shared onClickButton
 * with the clicked view. Each clicked view is kept in a field so that unbind can later detach its
 * listener.
 */
package com.telletia.android.ui.activity.login.premium.bloodpressure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

/**
 * Implements Unbinder so the owner can undo the bindings. The View fields below are held only so
 * unbind can remove their listeners; the activity does not read them.
 */
public class BloodPressureTopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind clears it first, so a second unbind call
   * throws instead of touching the views again.
   */
  private BloodPressureTopActivity target;

  private View viewBtnCancel;

  private View viewFabRegister;

  private View viewBtnBpList;

  private View viewBtnBpReport;

  private View viewBtnBpOutput;

  private View viewBtnBpSetting;

  private View viewRlDayTransition;

  private View viewRlTemperature;

  private View viewRlTiming;

  private View viewRlWeight;

  private View viewRlNutrients;

  private View viewTvDayTransition;

  private View viewTvTemperature;

  private View viewTvTiming;

  private View viewTvWeight;

  private View viewTvNutrients;

  private View viewIvDayTransition;

  private View viewIvTemperature;

  private View viewIvTiming;

  private View viewIvWeight;

  private View viewIvNutrients;

  /**
   * source must already contain every listed id. findRequiredView throws an IllegalStateException
   * with the given description, such as "method 'onClickButton'", when an id is absent, so the
   * layout must be inflated before this runs.
   */
  public BloodPressureTopActivity_ViewBinding(final BloodPressureTopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the type, so a view with this id that is not a TextView
    // fails here rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    viewBtnCancel = view;
    // Butter Knife's debouncing listener ignores further clicks, on this or any other debouncing
    // listener, until a reset posted to the main thread has run. A fast double tap therefore
    // reaches clickCancel once. The anonymous class captures target, which is why unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    // From here on, every view routes to the same onClickButton. They differ only by the view
    // passed in, whose id the handler can branch on.
    view = Utils.findRequiredView(source, R.id.fab_register, "method 'onClickButton'");
    viewFabRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bp_list, "method 'onClickButton'");
    viewBtnBpList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bp_report, "method 'onClickButton'");
    viewBtnBpReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bp_output, "method 'onClickButton'");
    viewBtnBpOutput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bp_setting, "method 'onClickButton'");
    viewBtnBpSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    // The rl_, tv_ and iv_ views of each of the five items are bound separately. A tap on the
    // container, its text or its icon reaches onClickButton, each under its own id.
    view = Utils.findRequiredView(source, R.id.rl_day_transition, "method 'onClickButton'");
    viewRlDayTransition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_temperature, "method 'onClickButton'");
    viewRlTemperature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_timing, "method 'onClickButton'");
    viewRlTiming = view;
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
    // A text view with its own listener takes taps within its bounds, so those taps arrive with
    // the tv_ id rather than the enclosing rl_ id.
    view = Utils.findRequiredView(source, R.id.tv_day_transition, "method 'onClickButton'");
    viewTvDayTransition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temperature, "method 'onClickButton'");
    viewTvTemperature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timing, "method 'onClickButton'");
    viewTvTiming = view;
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
    // Icons work the same way, so one row can reach the handler under any of three ids.
    view = Utils.findRequiredView(source, R.id.iv_day_transition, "method 'onClickButton'");
    viewIvDayTransition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_temperature, "method 'onClickButton'");
    viewIvTemperature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timing, "method 'onClickButton'");
    viewIvTiming = view;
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
   * Undoes the constructor: clears the activity's bound field and detaches all 21 listeners. It
   * may run once; a second call throws.
   */
  @Override
  public void unbind() {
    BloodPressureTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is touched, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Drops the activity's reference to the title view so it no longer points into the released
    // layout.
    target.tvTitle = null;

    // Each listener holds the activity through the captured target, so a view that outlived the
    // activity would keep it reachable. Each pair below clears the listener first, then the field.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewFabRegister.setOnClickListener(null);
    viewFabRegister = null;
    viewBtnBpList.setOnClickListener(null);
    viewBtnBpList = null;
    viewBtnBpReport.setOnClickListener(null);
    viewBtnBpReport = null;
    viewBtnBpOutput.setOnClickListener(null);
    viewBtnBpOutput = null;
    viewBtnBpSetting.setOnClickListener(null);
    viewBtnBpSetting = null;
    viewRlDayTransition.setOnClickListener(null);
    viewRlDayTransition = null;
    viewRlTemperature.setOnClickListener(null);
    viewRlTemperature = null;
    viewRlTiming.setOnClickListener(null);
    viewRlTiming = null;
    viewRlWeight.setOnClickListener(null);
    viewRlWeight = null;
    viewRlNutrients.setOnClickListener(null);
    viewRlNutrients = null;
    viewTvDayTransition.setOnClickListener(null);
    viewTvDayTransition = null;
    viewTvTemperature.setOnClickListener(null);
    viewTvTemperature = null;
    viewTvTiming.setOnClickListener(null);
    viewTvTiming = null;
    viewTvWeight.setOnClickListener(null);
    viewTvWeight = null;
    viewTvNutrients.setOnClickListener(null);
    viewTvNutrients = null;
    viewIvDayTransition.setOnClickListener(null);
    viewIvDayTransition = null;
    viewIvTemperature.setOnClickListener(null);
    viewIvTemperature = null;
    viewIvTiming.setOnClickListener(null);
    viewIvTiming = null;
    viewIvWeight.setOnClickListener(null);
    viewIvWeight = null;
    viewIvNutrients.setOnClickListener(null);
    viewIvNutrients = null;
  }
}
