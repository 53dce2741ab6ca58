/*
 * On construction, twenty-two required views are looked up and stored in the blood glucose chart
 * fragment's fields, then twenty-two click targets are wired to three of its handlers. Three
 * period buttons go to onClickChangeRange, eight meal-category buttons and bottom rows go to
 * onClickTimeLine, and eleven time-zone icons, rows and labels go to onClickTimeZone. Each handler
 * receives the tapped view, so it has to tell its cases apart by that view's id. Every click
 * target is also kept in a view_ field of this class so that unbind can take its listener off.
 */
package com.telletia.android.ui.fragment.premium.bloodglucose;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

/**
 * Binds BloodGlucoseCombineChartFragment's annotated views and click handlers in the layout it inflates.
 */
public final class BloodGlucoseCombineChartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields and handlers are bound; unbind nulls it, and that null is the guard
   * against a second unbind.
   */
  private BloodGlucoseCombineChartFragment target;

  /**
   * This and the other view_ fields hold only click targets, one per id, and are set once in the
   * constructor and read only by unbind.
   */
  private View view_btn_1_month;

  private View view_btn_1_week;

  private View view_btn_3_month;

  /**
   * Kept beside view_rl_bottom_after_meal, since both after-meal views call onClickTimeLine and
   * each needs its own listener removed.
   */
  private View view_btn_after_meal;

  private View view_btn_before_meal;

  private View view_btn_before_sleep;

  private View view_btn_un_categorized;

  /**
   * One of eleven time-zone targets: morning, daytime and night each have an icon, a row and a
   * period label, and all has a row and a label.
   */
  private View view_iv_daytime;

  private View view_iv_morning;

  private View view_iv_night;

  private View view_rl_all;

  private View view_rl_bottom_after_meal;

  private View view_rl_bottom_before_meal;

  private View view_rl_bottom_before_sleep;

  private View view_rl_bottom_un_categorized;

  private View view_rl_daytime;

  private View view_rl_morning;

  private View view_rl_night;

  private View view_tv_all;

  private View view_tv_daytime_period;

  private View view_tv_morning_period;

  private View view_tv_night_period;

  @UiThread
  public BloodGlucoseCombineChartFragment_ViewBinding(final BloodGlucoseCombineChartFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn, after its value is first copied into that target's own
    // view_ field.
    View view;
    // findRequiredViewAsType casts to the class given here, so the chart field must be declared as
    // CombinedChart or a supertype.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", com.github.mikephil.charting.charts.CombinedChart.class);
    target.tvGraphYUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_y_unit, "field 'tvGraphYUnit'", android.widget.TextView.class);
    target.tvGraphXUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_x_unit, "field 'tvGraphXUnit'", android.widget.TextView.class);
    // The four category buttons stored here are looked up again by id further down as
    // onClickTimeLine targets; both lookups find the same view in the layout.
    target.btnBeforeMeal = Utils.findRequiredViewAsType(source, R.id.btn_before_meal, "field 'btnBeforeMeal'", android.widget.Button.class);
    target.btnAfterMeal = Utils.findRequiredViewAsType(source, R.id.btn_after_meal, "field 'btnAfterMeal'", android.widget.Button.class);
    target.btnBeforeSleep = Utils.findRequiredViewAsType(source, R.id.btn_before_sleep, "field 'btnBeforeSleep'", android.widget.Button.class);
    target.btnUnCategorized = Utils.findRequiredViewAsType(source, R.id.btn_un_categorized, "field 'btnUnCategorized'", android.widget.Button.class);
    target.tvNoDataChart = Utils.findRequiredViewAsType(source, R.id.tv_no_data_chart, "field 'tvNoDataChart'", android.widget.TextView.class);
    // The period buttons are likewise both fields and onClickChangeRange targets.
    target.btn1Week = Utils.findRequiredViewAsType(source, R.id.btn_1_week, "field 'btn1Week'", android.widget.Button.class);
    target.btn1Month = Utils.findRequiredViewAsType(source, R.id.btn_1_month, "field 'btn1Month'", android.widget.Button.class);
    target.btn3Month = Utils.findRequiredViewAsType(source, R.id.btn_3_month, "field 'btn3Month'", android.widget.Button.class);
    // The rows, the all label, the period labels and the icons stored from here on are the same
    // views wired to onClickTimeZone below.
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", android.widget.RelativeLayout.class);
    target.rlMorning = Utils.findRequiredViewAsType(source, R.id.rl_morning, "field 'rlMorning'", android.widget.RelativeLayout.class);
    target.rlDaytime = Utils.findRequiredViewAsType(source, R.id.rl_daytime, "field 'rlDaytime'", android.widget.RelativeLayout.class);
    target.rlNight = Utils.findRequiredViewAsType(source, R.id.rl_night, "field 'rlNight'", android.widget.RelativeLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", android.widget.TextView.class);
    target.tvMorningPeriod = Utils.findRequiredViewAsType(source, R.id.tv_morning_period, "field 'tvMorningPeriod'", android.widget.TextView.class);
    target.tvDaytimePeriod = Utils.findRequiredViewAsType(source, R.id.tv_daytime_period, "field 'tvDaytimePeriod'", android.widget.TextView.class);
    target.tvNightPeriod = Utils.findRequiredViewAsType(source, R.id.tv_night_period, "field 'tvNightPeriod'", android.widget.TextView.class);
    target.ivMorning = Utils.findRequiredViewAsType(source, R.id.iv_morning, "field 'ivMorning'", android.widget.ImageView.class);
    target.ivDaytime = Utils.findRequiredViewAsType(source, R.id.iv_daytime, "field 'ivDaytime'", android.widget.ImageView.class);
    target.ivNight = Utils.findRequiredViewAsType(source, R.id.iv_night, "field 'ivNight'", android.widget.ImageView.class);
    // Without a type, findRequiredView only checks that the id exists; the string names the
    // handler, so a failed lookup says which method needed the view.
    view = Utils.findRequiredView(source, R.id.btn_1_month, "method 'onClickChangeRange'");
    view_btn_1_month = view;
    // After a click, Butter Knife's debouncing listeners all stay off until a re-enable they post
    // to the main thread has run, so two quick taps, even on two different targets, reach the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickChangeRange is shared by the three period buttons and receives the one that was
        // tapped.
        target.onClickChangeRange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1_week, "method 'onClickChangeRange'");
    view_btn_1_week = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeRange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3_month, "method 'onClickChangeRange'");
    view_btn_3_month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeRange(p0);
      }
    });
    // Targets are wired in alphabetical order of id rather than by group, and that order has no
    // effect on behaviour.
    view = Utils.findRequiredView(source, R.id.btn_after_meal, "method 'onClickTimeLine'");
    view_btn_after_meal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeLine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_before_meal, "method 'onClickTimeLine'");
    view_btn_before_meal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeLine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_before_sleep, "method 'onClickTimeLine'");
    view_btn_before_sleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeLine(p0);
      }
    });
    // The un-categorized button is the fourth category; rl_bottom_un_categorized calls the same
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_un_categorized, "method 'onClickTimeLine'");
    view_btn_un_categorized = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeLine(p0);
      }
    });
    // An icon passes itself, not its row, so for one time zone the handler sees different views
    // for an icon, row or label tap.
    view = Utils.findRequiredView(source, R.id.iv_daytime, "method 'onClickTimeZone'");
    view_iv_daytime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeZone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_morning, "method 'onClickTimeZone'");
    view_iv_morning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeZone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_night, "method 'onClickTimeZone'");
    view_iv_night = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeZone(p0);
      }
    });
    // rl_all and tv_all both stand for all and pass different views to the same handler.
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onClickTimeZone'");
    view_rl_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeZone(p0);
      }
    });
    // Each bottom row passes itself, not its button, so onClickTimeLine must accept the rl_bottom_
    // ids as well as the btn_ ids of the four categories.
    view = Utils.findRequiredView(source, R.id.rl_bottom_after_meal, "method 'onClickTimeLine'");
    view_rl_bottom_after_meal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeLine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_before_meal, "method 'onClickTimeLine'");
    view_rl_bottom_before_meal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeLine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_before_sleep, "method 'onClickTimeLine'");
    view_rl_bottom_before_sleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeLine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_un_categorized, "method 'onClickTimeLine'");
    view_rl_bottom_un_categorized = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeLine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daytime, "method 'onClickTimeZone'");
    view_rl_daytime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeZone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_morning, "method 'onClickTimeZone'");
    view_rl_morning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeZone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_night, "method 'onClickTimeZone'");
    view_rl_night = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeZone(p0);
      }
    });
    // tv_all gets its own listener, which makes it take its own taps, so a tap on the label
    // reaches onClickTimeZone through this listener rather than through the row beneath it.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClickTimeZone'");
    view_tv_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeZone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daytime_period, "method 'onClickTimeZone'");
    view_tv_daytime_period = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeZone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_morning_period, "method 'onClickTimeZone'");
    view_tv_morning_period = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeZone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_night_period, "method 'onClickTimeZone'");
    view_tv_night_period = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeZone(p0);
      }
    });
  }

  /**
   * unbind must follow the constructor and run at most once; the fragment's view fields, such as
   * chart, keep their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BloodGlucoseCombineChartFragment target = this.target;
    // A repeated call finds target already null and throws before any view_ field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No null checks are needed, because a constructor that returned has set every view_ field.
    // Removing each listener stops later taps from calling into the fragment.
    view_btn_1_month.setOnClickListener(null);
    view_btn_1_month = null;

    view_btn_1_week.setOnClickListener(null);
    view_btn_1_week = null;

    view_btn_3_month.setOnClickListener(null);
    view_btn_3_month = null;

    view_btn_after_meal.setOnClickListener(null);
    view_btn_after_meal = null;

    view_btn_before_meal.setOnClickListener(null);
    view_btn_before_meal = null;

    view_btn_before_sleep.setOnClickListener(null);
    view_btn_before_sleep = null;

    view_btn_un_categorized.setOnClickListener(null);
    view_btn_un_categorized = null;

    view_iv_daytime.setOnClickListener(null);
    view_iv_daytime = null;

    view_iv_morning.setOnClickListener(null);
    view_iv_morning = null;

    view_iv_night.setOnClickListener(null);
    view_iv_night = null;

    view_rl_all.setOnClickListener(null);
    view_rl_all = null;

    view_rl_bottom_after_meal.setOnClickListener(null);
    view_rl_bottom_after_meal = null;

    view_rl_bottom_before_meal.setOnClickListener(null);
    view_rl_bottom_before_meal = null;

    view_rl_bottom_before_sleep.setOnClickListener(null);
    view_rl_bottom_before_sleep = null;

    view_rl_bottom_un_categorized.setOnClickListener(null);
    view_rl_bottom_un_categorized = null;

    view_rl_daytime.setOnClickListener(null);
    view_rl_daytime = null;

    view_rl_morning.setOnClickListener(null);
    view_rl_morning = null;

    view_rl_night.setOnClickListener(null);
    view_rl_night = null;

    view_tv_all.setOnClickListener(null);
    view_tv_all = null;

    view_tv_daytime_period.setOnClickListener(null);
    view_tv_daytime_period = null;

    view_tv_morning_period.setOnClickListener(null);
    view_tv_morning_period = null;

    view_tv_night_period.setOnClickListener(null);
    view_tv_night_period = null;
  }
}
