/*
 * Connects the report activity's views and clicks. The constructor looks up each required view by
 * id, casts it into the matching activity field, and attaches debouncing listeners that forward
 * clicks to onClickButton, clickCancel or clickOutput. It keeps the target and the five clickable
 * views so that unbind can detach those listeners and null every field it set. unbind may run only
 * once.
 */
package com.telletia.android.ui.activity.login.premium.bloodpressure;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodPressureReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private BloodPressureReportActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View btnCancelView;

  private View ivOutputView;

  private View btn1WeekView;

  private View btn1MonthView;

  private View btn3MonthView;

  /**
   * Runs against the inflated source view. A missing or wrongly typed id fails here, with the
   * description string naming the field or method.
   */
  @UiThread
  public BloodPressureReportActivity_ViewBinding(final BloodPressureReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    // The view is fetched untyped and then cast, so the same reference serves as both the Button
    // field and the listener host.
    view = Utils.findRequiredView(source, R.id.btn_1_week, "field 'btn1Week' and method 'onClickButton'");
    target.btn1Week = Utils.castView(view, R.id.btn_1_week, "field 'btn1Week'", Button.class);
    btn1WeekView = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs on the main
    // thread. All three period buttons share onClickButton, which switches on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1_month, "field 'btn1Month' and method 'onClickButton'");
    target.btn1Month = Utils.castView(view, R.id.btn_1_month, "field 'btn1Month'", Button.class);
    btn1MonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3_month, "field 'btn3Month' and method 'onClickButton'");
    target.btn3Month = Utils.castView(view, R.id.btn_3_month, "field 'btn3Month'", Button.class);
    btn3MonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    target.tvBpMorningAverage = Utils.findRequiredViewAsType(source, R.id.tv_bp_morning_average, "field 'tvBpMorningAverage'", TextView.class);
    target.tvBpNightAverage = Utils.findRequiredViewAsType(source, R.id.tv_bp_night_average, "field 'tvBpNightAverage'", TextView.class);
    target.tvBpPulseAverage = Utils.findRequiredViewAsType(source, R.id.tv_bp_pulse_average, "field 'tvBpPulseAverage'", TextView.class);
    target.tvBpMorningMaximum = Utils.findRequiredViewAsType(source, R.id.tv_bp_morning_maximum, "field 'tvBpMorningMaximum'", TextView.class);
    target.tvBpNightMaximum = Utils.findRequiredViewAsType(source, R.id.tv_bp_night_maximum, "field 'tvBpNightMaximum'", TextView.class);
    target.tvBpPulseMaximum = Utils.findRequiredViewAsType(source, R.id.tv_bp_pulse_maximum, "field 'tvBpPulseMaximum'", TextView.class);
    target.tvBpSunny = Utils.findRequiredViewAsType(source, R.id.tv_bp_sunny, "field 'tvBpSunny'", TextView.class);
    target.tvBpCloudy = Utils.findRequiredViewAsType(source, R.id.tv_bp_cloudy, "field 'tvBpCloudy'", TextView.class);
    target.tvBpRain = Utils.findRequiredViewAsType(source, R.id.tv_bp_rain, "field 'tvBpRain'", TextView.class);
    target.tvBpSnow = Utils.findRequiredViewAsType(source, R.id.tv_bp_snow, "field 'tvBpSnow'", TextView.class);
    // Cancel and output are bound only for clicks, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_output, "method 'clickOutput'");
    ivOutputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOutput();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureReportActivity target = this.target;
    // Guards against a second unbind, which would find the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeriod = null;
    target.btn1Week = null;
    target.btn1Month = null;
    target.btn3Month = null;
    target.tvBpMorningAverage = null;
    target.tvBpNightAverage = null;
    target.tvBpPulseAverage = null;
    target.tvBpMorningMaximum = null;
    target.tvBpNightMaximum = null;
    target.tvBpPulseMaximum = null;
    target.tvBpSunny = null;
    target.tvBpCloudy = null;
    target.tvBpRain = null;
    target.tvBpSnow = null;

    // The listeners are removed so the views no longer reach back to the activity through the
    // anonymous listener classes.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivOutputView.setOnClickListener(null);
    ivOutputView = null;
    btn1WeekView.setOnClickListener(null);
    btn1WeekView = null;
    btn1MonthView.setOnClickListener(null);
    btn1MonthView = null;
    btn3MonthView.setOnClickListener(null);
    btn3MonthView = null;
  }
}
