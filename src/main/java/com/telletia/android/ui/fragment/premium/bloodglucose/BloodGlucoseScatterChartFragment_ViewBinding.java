/*
 * Binds a blood-glucose scatter-chart fragment's widget fields to views found under a root view,
 * and routes taps on those views to four handler methods on the fragment. The constructor looks up
 * each view by resource id and stores it on the fragment. For each clickable view it also keeps
 * the raw view in a private field and attaches a debouncing listener that calls
 * onClickChangeRange, onClickTimeLine, onClickTimeZone or onClickNutrients with the tapped view.
 * The constructor must run first, and unbind may then run only once: it clears the fragment's
 * fields, detaches each listener and drops the private references.
 */
package com.telletia.android.ui.fragment.premium.bloodglucose;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.github.mikephil.charting.charts.ScatterChart;

public class BloodGlucoseScatterChartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is non-null from construction until unbind, and unbind
   * uses a null value here to detect a second call.
   */
  private BloodGlucoseScatterChartFragment target;

  /**
   * Raw view for the one-week button, kept so unbind can remove its listener even though unbind
   * has already nulled the fragment's own btn1Week field by then; each viewXxx field below follows
   * the same pattern.
   */
  private View viewBtn1Week;

  private View viewBtn1Month;

  private View viewBtn3Month;

  private View viewBtnBeforeMeal;

  private View viewBtnAfterMeal;

  private View viewBtnBeforeSleep;

  private View viewBtnUnCategorized;

  private View viewRlAll;

  private View viewTvAll;

  private View viewRlMorning;

  private View viewTvMorningPeriod;

  private View viewIvMorning;

  private View viewRlDaytime;

  private View viewTvDaytimePeriod;

  private View viewIvDaytime;

  private View viewRlNight;

  private View viewTvNightPeriod;

  private View viewIvNight;

  private View viewRlCalorie;

  private View viewIvCalorie;

  private View viewTvCalorie;

  private View viewRlProtein;

  private View viewIvProtein;

  private View viewTvProtein;

  private View viewRlLipid;

  private View viewIvLipid;

  private View viewTvLipid;

  private View viewRlAc;

  private View viewIvAc;

  private View viewTvAc;

  private View viewRlSalt;

  private View viewIvSalt;

  private View viewTvSalt;

  /**
   * The four bottom containers have no matching field on the fragment, so these private references
   * are the only place the binding holds them until unbind removes their listeners.
   */
  private View viewRlBottomBeforeMeal;

  private View viewRlBottomAfterMeal;

  private View viewRlBottomBeforeSleep;

  private View viewRlBottomUnCategorized;

  /**
   * source is the root view searched for every id; a required lookup that finds no view, or a view
   * of the wrong type, throws, so a layout missing any of these ids fails here rather than later
   * in a handler.
   */
  public BloodGlucoseScatterChartFragment_ViewBinding(final BloodGlucoseScatterChartFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast into the fragment field,
    // stored in a private field and given a listener.
    View view;
    // These five views get no click handler, so lookup and cast are done in one call and no raw
    // reference is kept.
    target.llNutrients = Utils.findRequiredViewAsType(source, R.id.ll_nutrients, "field 'llNutrients'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", ScatterChart.class);
    target.tvNoDataChart = Utils.findRequiredViewAsType(source, R.id.tv_no_data_chart, "field 'tvNoDataChart'", TextView.class);
    target.tvGraphYUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_y_unit, "field 'tvGraphYUnit'", TextView.class);
    target.tvGraphXUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_x_unit, "field 'tvGraphXUnit'", TextView.class);
    // Clickable views are found and cast in two steps because the uncast View is still needed
    // afterwards for the private field and the listener; the description string names both the
    // field and the method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.btn_1_week, "field 'btn1Week' and method 'onClickChangeRange'");
    target.btn1Week = Utils.castView(view, R.id.btn_1_week, "field 'btn1Week'", Button.class);
    viewBtn1Week = view;
    // Butter Knife's DebouncingOnClickListener ignores a repeat click that arrives before the
    // previous one has been dispatched, so a fast double tap runs the handler once instead of
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's final target parameter, not the field, so it
        // keeps reaching the fragment even after unbind nulls this.target; only removing the
        // listener stops it.
        target.onClickChangeRange(v);
      }
    });
    // All three range buttons call the same onClickChangeRange, so that handler has to tell them
    // apart from the view v it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.btn_1_month, "field 'btn1Month' and method 'onClickChangeRange'");
    target.btn1Month = Utils.castView(view, R.id.btn_1_month, "field 'btn1Month'", Button.class);
    viewBtn1Month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeRange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3_month, "field 'btn3Month' and method 'onClickChangeRange'");
    target.btn3Month = Utils.castView(view, R.id.btn_3_month, "field 'btn3Month'", Button.class);
    viewBtn3Month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeRange(v);
      }
    });
    // Four category buttons share onClickTimeLine; the four bottom containers bound at the end
    // also call it, so the handler can receive either a button or one of those containers as v.
    view = Utils.findRequiredView(source, R.id.btn_before_meal, "field 'btnBeforeMeal' and method 'onClickTimeLine'");
    target.btnBeforeMeal = Utils.castView(view, R.id.btn_before_meal, "field 'btnBeforeMeal'", Button.class);
    viewBtnBeforeMeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeLine(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_after_meal, "field 'btnAfterMeal' and method 'onClickTimeLine'");
    target.btnAfterMeal = Utils.castView(view, R.id.btn_after_meal, "field 'btnAfterMeal'", Button.class);
    viewBtnAfterMeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeLine(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_before_sleep, "field 'btnBeforeSleep' and method 'onClickTimeLine'");
    target.btnBeforeSleep = Utils.castView(view, R.id.btn_before_sleep, "field 'btnBeforeSleep'", Button.class);
    viewBtnBeforeSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeLine(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_un_categorized, "field 'btnUnCategorized' and method 'onClickTimeLine'");
    target.btnUnCategorized = Utils.castView(view, R.id.btn_un_categorized, "field 'btnUnCategorized'", Button.class);
    viewBtnUnCategorized = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeLine(v);
      }
    });
    // The all, morning, daytime and night rows each bind their container and their child views to
    // onClickTimeZone, so a tap on any part of a row reaches the same handler with whichever part
    // was tapped as v.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onClickTimeZone'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    viewRlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeZone(v);
      }
    });
    // The text inside the all row gets its own listener; a clickable child consumes its own tap,
    // so without this binding a tap on the text would not reach the handler.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClickTimeZone'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeZone(v);
      }
    });
    // Morning row: container, period text and icon, three views forwarding to onClickTimeZone,
    // which must map any of them back to the morning row.
    view = Utils.findRequiredView(source, R.id.rl_morning, "field 'rlMorning' and method 'onClickTimeZone'");
    target.rlMorning = Utils.castView(view, R.id.rl_morning, "field 'rlMorning'", RelativeLayout.class);
    viewRlMorning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeZone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_morning_period, "field 'tvMorningPeriod' and method 'onClickTimeZone'");
    target.tvMorningPeriod = Utils.castView(view, R.id.tv_morning_period, "field 'tvMorningPeriod'", TextView.class);
    viewTvMorningPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeZone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_morning, "field 'ivMorning' and method 'onClickTimeZone'");
    target.ivMorning = Utils.castView(view, R.id.iv_morning, "field 'ivMorning'", ImageView.class);
    viewIvMorning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeZone(v);
      }
    });
    // Daytime row follows the same container, period text and icon pattern as the morning row.
    view = Utils.findRequiredView(source, R.id.rl_daytime, "field 'rlDaytime' and method 'onClickTimeZone'");
    target.rlDaytime = Utils.castView(view, R.id.rl_daytime, "field 'rlDaytime'", RelativeLayout.class);
    viewRlDaytime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeZone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daytime_period, "field 'tvDaytimePeriod' and method 'onClickTimeZone'");
    target.tvDaytimePeriod = Utils.castView(view, R.id.tv_daytime_period, "field 'tvDaytimePeriod'", TextView.class);
    viewTvDaytimePeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeZone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daytime, "field 'ivDaytime' and method 'onClickTimeZone'");
    target.ivDaytime = Utils.castView(view, R.id.iv_daytime, "field 'ivDaytime'", ImageView.class);
    viewIvDaytime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeZone(v);
      }
    });
    // Night row, again container, period text and icon, all forwarding to onClickTimeZone.
    view = Utils.findRequiredView(source, R.id.rl_night, "field 'rlNight' and method 'onClickTimeZone'");
    target.rlNight = Utils.castView(view, R.id.rl_night, "field 'rlNight'", RelativeLayout.class);
    viewRlNight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeZone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_night_period, "field 'tvNightPeriod' and method 'onClickTimeZone'");
    target.tvNightPeriod = Utils.castView(view, R.id.tv_night_period, "field 'tvNightPeriod'", TextView.class);
    viewTvNightPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeZone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_night, "field 'ivNight' and method 'onClickTimeZone'");
    target.ivNight = Utils.castView(view, R.id.iv_night, "field 'ivNight'", ImageView.class);
    viewIvNight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeZone(v);
      }
    });
    // Five nutrient rows (calorie, protein, lipid, ac and salt) each bind a container, an icon and
    // a text view to onClickNutrients, fifteen views in all; the handler gets one of the three
    // parts and must resolve it to its row.
    view = Utils.findRequiredView(source, R.id.rl_calorie, "field 'rlCalorie' and method 'onClickNutrients'");
    target.rlCalorie = Utils.castView(view, R.id.rl_calorie, "field 'rlCalorie'", RelativeLayout.class);
    viewRlCalorie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calorie, "field 'ivCalorie' and method 'onClickNutrients'");
    target.ivCalorie = Utils.castView(view, R.id.iv_calorie, "field 'ivCalorie'", ImageView.class);
    viewIvCalorie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie' and method 'onClickNutrients'");
    target.tvCalorie = Utils.castView(view, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    viewTvCalorie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    // Protein row, same three-view pattern as the calorie row.
    view = Utils.findRequiredView(source, R.id.rl_protein, "field 'rlProtein' and method 'onClickNutrients'");
    target.rlProtein = Utils.castView(view, R.id.rl_protein, "field 'rlProtein'", RelativeLayout.class);
    viewRlProtein = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_protein, "field 'ivProtein' and method 'onClickNutrients'");
    target.ivProtein = Utils.castView(view, R.id.iv_protein, "field 'ivProtein'", ImageView.class);
    viewIvProtein = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protein, "field 'tvProtein' and method 'onClickNutrients'");
    target.tvProtein = Utils.castView(view, R.id.tv_protein, "field 'tvProtein'", TextView.class);
    viewTvProtein = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    // Lipid row, same three-view pattern.
    view = Utils.findRequiredView(source, R.id.rl_lipid, "field 'rlLipid' and method 'onClickNutrients'");
    target.rlLipid = Utils.castView(view, R.id.rl_lipid, "field 'rlLipid'", RelativeLayout.class);
    viewRlLipid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lipid, "field 'ivLipid' and method 'onClickNutrients'");
    target.ivLipid = Utils.castView(view, R.id.iv_lipid, "field 'ivLipid'", ImageView.class);
    viewIvLipid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lipid, "field 'tvLipid' and method 'onClickNutrients'");
    target.tvLipid = Utils.castView(view, R.id.tv_lipid, "field 'tvLipid'", TextView.class);
    viewTvLipid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    // Row named ac, same container, icon and text pattern, all sent to onClickNutrients.
    view = Utils.findRequiredView(source, R.id.rl_ac, "field 'rlAc' and method 'onClickNutrients'");
    target.rlAc = Utils.castView(view, R.id.rl_ac, "field 'rlAc'", RelativeLayout.class);
    viewRlAc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ac, "field 'ivAc' and method 'onClickNutrients'");
    target.ivAc = Utils.castView(view, R.id.iv_ac, "field 'ivAc'", ImageView.class);
    viewIvAc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ac, "field 'tvAc' and method 'onClickNutrients'");
    target.tvAc = Utils.castView(view, R.id.tv_ac, "field 'tvAc'", TextView.class);
    viewTvAc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    // Salt row, the last of the five nutrient rows.
    view = Utils.findRequiredView(source, R.id.rl_salt, "field 'rlSalt' and method 'onClickNutrients'");
    target.rlSalt = Utils.castView(view, R.id.rl_salt, "field 'rlSalt'", RelativeLayout.class);
    viewRlSalt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_salt, "field 'ivSalt' and method 'onClickNutrients'");
    target.ivSalt = Utils.castView(view, R.id.iv_salt, "field 'ivSalt'", ImageView.class);
    viewIvSalt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salt, "field 'tvSalt' and method 'onClickNutrients'");
    target.tvSalt = Utils.castView(view, R.id.tv_salt, "field 'tvSalt'", TextView.class);
    viewTvSalt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    // Only a method binding: the description names no field, and the fragment gets no reference to
    // this container, just the onClickTimeLine callback with the container as v.
    view = Utils.findRequiredView(source, R.id.rl_bottom_before_meal, "method 'onClickTimeLine'");
    viewRlBottomBeforeMeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeLine(v);
      }
    });
    // Same as the previous container; these four bottom containers are tapped in addition to the
    // four category buttons bound earlier, giving onClickTimeLine eight possible sources.
    view = Utils.findRequiredView(source, R.id.rl_bottom_after_meal, "method 'onClickTimeLine'");
    viewRlBottomAfterMeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeLine(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_before_sleep, "method 'onClickTimeLine'");
    viewRlBottomBeforeSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeLine(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_un_categorized, "method 'onClickTimeLine'");
    viewRlBottomUnCategorized = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTimeLine(v);
      }
    });
  }

  /**
   * Clears this.target before anything else, so a second call fails at the null check instead of
   * touching views twice; the fragment fields are cleared next, and the listeners are removed last
   * through the private copies.
   */
  @Override
  public void unbind() {
    BloodGlucoseScatterChartFragment target = this.target;
    // A repeated unbind throws IllegalStateException with this message, so callers must call it
    // once, for example only where the fragment's view is torn down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that runs after
    // unbind, such as a late callback, must not use them without a null check.
    target.llNutrients = null;
    target.chart = null;
    target.tvNoDataChart = null;
    target.tvGraphYUnit = null;
    target.tvGraphXUnit = null;
    // The three range buttons and four category buttons are nulled on the fragment here, but their
    // listeners are still attached; they are detached below through the viewXxx copies.
    target.btn1Week = null;
    target.btn1Month = null;
    target.btn3Month = null;
    target.btnBeforeMeal = null;
    target.btnAfterMeal = null;
    target.btnBeforeSleep = null;
    target.btnUnCategorized = null;
    // Time-zone row fields are cleared the same way; the views themselves still carry listeners
    // that capture the fragment until the block below runs.
    target.rlAll = null;
    target.tvAll = null;
    target.rlMorning = null;
    target.tvMorningPeriod = null;
    target.ivMorning = null;
    target.rlDaytime = null;
    target.tvDaytimePeriod = null;
    target.ivDaytime = null;
    target.rlNight = null;
    target.tvNightPeriod = null;
    target.ivNight = null;
    // All fifteen nutrient fields are cleared here; the bottom containers have no fragment field,
    // so nothing for them appears in this list.
    target.rlCalorie = null;
    target.ivCalorie = null;
    target.tvCalorie = null;
    target.rlProtein = null;
    target.ivProtein = null;
    target.tvProtein = null;
    target.rlLipid = null;
    target.ivLipid = null;
    target.tvLipid = null;
    target.rlAc = null;
    target.ivAc = null;
    target.tvAc = null;
    target.rlSalt = null;
    target.ivSalt = null;
    target.tvSalt = null;

    // Setting the listener to null removes the object that holds the fragment reference, so a tap
    // on a still-visible view can no longer call a handler on the fragment; each view is then
    // dropped so the binding holds no views either.
    viewBtn1Week.setOnClickListener(null);
    viewBtn1Week = null;
    viewBtn1Month.setOnClickListener(null);
    viewBtn1Month = null;
    viewBtn3Month.setOnClickListener(null);
    viewBtn3Month = null;
    viewBtnBeforeMeal.setOnClickListener(null);
    viewBtnBeforeMeal = null;
    viewBtnAfterMeal.setOnClickListener(null);
    viewBtnAfterMeal = null;
    viewBtnBeforeSleep.setOnClickListener(null);
    viewBtnBeforeSleep = null;
    viewBtnUnCategorized.setOnClickListener(null);
    viewBtnUnCategorized = null;
    // Time-zone listeners removed: container, text and icon for each row, in the same order they
    // were bound.
    viewRlAll.setOnClickListener(null);
    viewRlAll = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewRlMorning.setOnClickListener(null);
    viewRlMorning = null;
    viewTvMorningPeriod.setOnClickListener(null);
    viewTvMorningPeriod = null;
    viewIvMorning.setOnClickListener(null);
    viewIvMorning = null;
    viewRlDaytime.setOnClickListener(null);
    viewRlDaytime = null;
    viewTvDaytimePeriod.setOnClickListener(null);
    viewTvDaytimePeriod = null;
    viewIvDaytime.setOnClickListener(null);
    viewIvDaytime = null;
    viewRlNight.setOnClickListener(null);
    viewRlNight = null;
    viewTvNightPeriod.setOnClickListener(null);
    viewTvNightPeriod = null;
    viewIvNight.setOnClickListener(null);
    viewIvNight = null;
    // Nutrient listeners removed, three per row for the five rows.
    viewRlCalorie.setOnClickListener(null);
    viewRlCalorie = null;
    viewIvCalorie.setOnClickListener(null);
    viewIvCalorie = null;
    viewTvCalorie.setOnClickListener(null);
    viewTvCalorie = null;
    viewRlProtein.setOnClickListener(null);
    viewRlProtein = null;
    viewIvProtein.setOnClickListener(null);
    viewIvProtein = null;
    viewTvProtein.setOnClickListener(null);
    viewTvProtein = null;
    viewRlLipid.setOnClickListener(null);
    viewRlLipid = null;
    viewIvLipid.setOnClickListener(null);
    viewIvLipid = null;
    viewTvLipid.setOnClickListener(null);
    viewTvLipid = null;
    viewRlAc.setOnClickListener(null);
    viewRlAc = null;
    viewIvAc.setOnClickListener(null);
    viewIvAc = null;
    viewTvAc.setOnClickListener(null);
    viewTvAc = null;
    viewRlSalt.setOnClickListener(null);
    viewRlSalt = null;
    viewIvSalt.setOnClickListener(null);
    viewIvSalt = null;
    viewTvSalt.setOnClickListener(null);
    viewTvSalt = null;
    // The bottom containers are cleared last; these private fields were the binding's only
    // reference to them, so after this the binding holds no views and no fragment.
    viewRlBottomBeforeMeal.setOnClickListener(null);
    viewRlBottomBeforeMeal = null;
    viewRlBottomAfterMeal.setOnClickListener(null);
    viewRlBottomAfterMeal = null;
    viewRlBottomBeforeSleep.setOnClickListener(null);
    viewRlBottomBeforeSleep = null;
    viewRlBottomUnCategorized.setOnClickListener(null);
    viewRlBottomUnCategorized = null;
  }
}
