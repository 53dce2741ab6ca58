/*
 * Connects BloodGlucoseReportActivity's bound fields and click methods to views under a source
 * view. The constructor looks up each required view by id and writes it into the target's fields.
 * It adds debouncing click listeners to the three period buttons (all routed to onClickButton),
 * the cancel button and the output icon. The clickable views are also kept in this object's
 * fields, so that unbind can detach their listeners. unbind clears the target first and then its
 * field references and listeners, and a second call throws.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodGlucoseReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private BloodGlucoseReportActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View viewBtn1Week;

  private View viewBtn1Month;

  private View viewBtn3Month;

  private View viewBtnCancel;

  private View viewIvOutput;

  public BloodGlucoseReportActivity_ViewBinding(final BloodGlucoseReportActivity target,
      View source) {
    this.target = target;

    // A single local is reused for every view that needs both a lookup and a listener.
    View view;
    // The description string names the field for the library's error message when the id is absent
    // or the view has the wrong type.
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    // Lookup and cast are separate steps, because the same view both fills a field and receives a
    // listener, and its description names both.
    view = Utils.findRequiredView(source, R.id.btn_1_week, "field 'btn1Week' and method 'onClickButton'");
    target.btn1Week = Utils.castView(view, R.id.btn_1_week, "field 'btn1Week'", Button.class);
    viewBtn1Week = view;
    // DebouncingOnClickListener filters rapid repeated taps. It passes the clicked view on, so
    // onClickButton can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1_month, "field 'btn1Month' and method 'onClickButton'");
    target.btn1Month = Utils.castView(view, R.id.btn_1_month, "field 'btn1Month'", Button.class);
    viewBtn1Month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3_month, "field 'btn3Month' and method 'onClickButton'");
    target.btn3Month = Utils.castView(view, R.id.btn_3_month, "field 'btn3Month'", Button.class);
    viewBtn3Month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    // The 24 grid cells are only assigned to fields; they get no listeners and so have no entry
    // among the kept views.
    target.tvAverageAllBeforeMeal = Utils.findRequiredViewAsType(source, R.id.tv_average_all_before_meal, "field 'tvAverageAllBeforeMeal'", TextView.class);
    target.tvAverageAllAfterMeal = Utils.findRequiredViewAsType(source, R.id.tv_average_all_after_meal, "field 'tvAverageAllAfterMeal'", TextView.class);
    target.tvAverageAllBeforeSleep = Utils.findRequiredViewAsType(source, R.id.tv_average_all_before_sleep, "field 'tvAverageAllBeforeSleep'", TextView.class);
    target.tvAverageMorningBeforeMeal = Utils.findRequiredViewAsType(source, R.id.tv_average_morning_before_meal, "field 'tvAverageMorningBeforeMeal'", TextView.class);
    target.tvAverageMorningAfterMeal = Utils.findRequiredViewAsType(source, R.id.tv_average_morning_after_meal, "field 'tvAverageMorningAfterMeal'", TextView.class);
    target.tvAverageMorningBeforeSleep = Utils.findRequiredViewAsType(source, R.id.tv_average_morning_before_sleep, "field 'tvAverageMorningBeforeSleep'", TextView.class);
    target.tvAverageDaytimeBeforeMeal = Utils.findRequiredViewAsType(source, R.id.tv_average_daytime_before_meal, "field 'tvAverageDaytimeBeforeMeal'", TextView.class);
    target.tvAverageDaytimeAfterMeal = Utils.findRequiredViewAsType(source, R.id.tv_average_daytime_after_meal, "field 'tvAverageDaytimeAfterMeal'", TextView.class);
    target.tvAverageDaytimeBeforeSleep = Utils.findRequiredViewAsType(source, R.id.tv_average_daytime_before_sleep, "field 'tvAverageDaytimeBeforeSleep'", TextView.class);
    target.tvAverageNightBeforeMeal = Utils.findRequiredViewAsType(source, R.id.tv_average_night_before_meal, "field 'tvAverageNightBeforeMeal'", TextView.class);
    target.tvAverageNightAfterMeal = Utils.findRequiredViewAsType(source, R.id.tv_average_night_after_meal, "field 'tvAverageNightAfterMeal'", TextView.class);
    target.tvAverageNightBeforeSleep = Utils.findRequiredViewAsType(source, R.id.tv_average_night_before_sleep, "field 'tvAverageNightBeforeSleep'", TextView.class);
    target.tvMaximumAllBeforeMeal = Utils.findRequiredViewAsType(source, R.id.tv_maximum_all_before_meal, "field 'tvMaximumAllBeforeMeal'", TextView.class);
    target.tvMaximumAllAfterMeal = Utils.findRequiredViewAsType(source, R.id.tv_maximum_all_after_meal, "field 'tvMaximumAllAfterMeal'", TextView.class);
    target.tvMaximumAllBeforeSleep = Utils.findRequiredViewAsType(source, R.id.tv_maximum_all_before_sleep, "field 'tvMaximumAllBeforeSleep'", TextView.class);
    target.tvMaximumMorningBeforeMeal = Utils.findRequiredViewAsType(source, R.id.tv_maximum_morning_before_meal, "field 'tvMaximumMorningBeforeMeal'", TextView.class);
    target.tvMaximumMorningAfterMeal = Utils.findRequiredViewAsType(source, R.id.tv_maximum_morning_after_meal, "field 'tvMaximumMorningAfterMeal'", TextView.class);
    target.tvMaximumMorningBeforeSleep = Utils.findRequiredViewAsType(source, R.id.tv_maximum_morning_before_sleep, "field 'tvMaximumMorningBeforeSleep'", TextView.class);
    target.tvMaximumDaytimeBeforeMeal = Utils.findRequiredViewAsType(source, R.id.tv_maximum_daytime_before_meal, "field 'tvMaximumDaytimeBeforeMeal'", TextView.class);
    target.tvMaximumDaytimeAfterMeal = Utils.findRequiredViewAsType(source, R.id.tv_maximum_daytime_after_meal, "field 'tvMaximumDaytimeAfterMeal'", TextView.class);
    target.tvMaximumDaytimeBeforeSleep = Utils.findRequiredViewAsType(source, R.id.tv_maximum_daytime_before_sleep, "field 'tvMaximumDaytimeBeforeSleep'", TextView.class);
    target.tvMaximumNightBeforeMeal = Utils.findRequiredViewAsType(source, R.id.tv_maximum_night_before_meal, "field 'tvMaximumNightBeforeMeal'", TextView.class);
    target.tvMaximumNightAfterMeal = Utils.findRequiredViewAsType(source, R.id.tv_maximum_night_after_meal, "field 'tvMaximumNightAfterMeal'", TextView.class);
    target.tvMaximumNightBeforeSleep = Utils.findRequiredViewAsType(source, R.id.tv_maximum_night_before_sleep, "field 'tvMaximumNightBeforeSleep'", TextView.class);
    // The cancel button and output icon fill no activity field, so only the view is kept here for
    // unbind, and their handlers take no arguments.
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

  @Override
  @CallSuper
  public void unbind() {
    BloodGlucoseReportActivity target = this.target;
    // Calling unbind twice fails here instead of touching a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeated call hits the guard above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views.
    target.tvPeriod = null;
    target.btn1Week = null;
    target.btn1Month = null;
    target.btn3Month = null;
    target.tvAverageAllBeforeMeal = null;
    target.tvAverageAllAfterMeal = null;
    target.tvAverageAllBeforeSleep = null;
    target.tvAverageMorningBeforeMeal = null;
    target.tvAverageMorningAfterMeal = null;
    target.tvAverageMorningBeforeSleep = null;
    target.tvAverageDaytimeBeforeMeal = null;
    target.tvAverageDaytimeAfterMeal = null;
    target.tvAverageDaytimeBeforeSleep = null;
    target.tvAverageNightBeforeMeal = null;
    target.tvAverageNightAfterMeal = null;
    target.tvAverageNightBeforeSleep = null;
    target.tvMaximumAllBeforeMeal = null;
    target.tvMaximumAllAfterMeal = null;
    target.tvMaximumAllBeforeSleep = null;
    target.tvMaximumMorningBeforeMeal = null;
    target.tvMaximumMorningAfterMeal = null;
    target.tvMaximumMorningBeforeSleep = null;
    target.tvMaximumDaytimeBeforeMeal = null;
    target.tvMaximumDaytimeAfterMeal = null;
    target.tvMaximumDaytimeBeforeSleep = null;
    target.tvMaximumNightBeforeMeal = null;
    target.tvMaximumNightAfterMeal = null;
    target.tvMaximumNightBeforeSleep = null;

    // Each listener is detached before its reference is dropped, so the view can no longer call
    // back into the activity.
    viewBtn1Week.setOnClickListener(null);
    viewBtn1Week = null;
    viewBtn1Month.setOnClickListener(null);
    viewBtn1Month = null;
    viewBtn3Month.setOnClickListener(null);
    viewBtn3Month = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewIvOutput.setOnClickListener(null);
    viewIvOutput = null;
  }
}
