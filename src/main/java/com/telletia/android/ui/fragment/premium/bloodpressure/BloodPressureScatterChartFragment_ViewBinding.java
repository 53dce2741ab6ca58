/*
 * Connects a blood pressure chart fragment to its inflated layout with ButterKnife and tears that
 * connection down again. The constructor looks up every required view under the given root, stores
 * the typed ones in the fragment's fields, and gives 27 of them debouncing click listeners that
 * call one of three fragment handlers: onClickChangeRange, onClickBottom or onClickNutrients. Each
 * clickable view is also kept in a private field here, so that unbind can detach its listener
 * later. unbind must run at most once, after construction; it nulls the fragment's view fields and
 * then detaches and drops every stored listener view.
 */
package com.telletia.android.ui.fragment.premium.bloodpressure;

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

/**
 * Holds the only references needed to undo the binding. One instance covers one binding of one
 * fragment to one view tree, so a new layout needs a new instance.
 */
public class BloodPressureScatterChartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private BloodPressureScatterChartFragment target;

  /**
   * Each of these holds the same View object that got a listener in the constructor. Most of them
   * are also cast and stored on the fragment, but unbind reads these copies so it does not depend
   * on the fragment's fields still being set.
   */
  private View btn1WeekView;
  private View btn1MonthView;
  private View btn3MonthView;
  private View btnOneDaySbView;
  private View btnOneDayDbView;
  private View btnMoSbView;
  private View btnMoDbView;
  private View btnNightSbView;
  private View btnNightDbView;
  private View rlCalorieView;
  private View ivCalorieView;
  private View tvCalorieView;
  private View rlProteinView;
  private View ivProteinView;
  private View tvProteinView;
  private View rlLipidView;
  private View ivLipidView;
  private View tvLipidView;
  private View rlAcView;
  private View ivAcView;
  private View tvAcView;
  private View rlSaltView;
  private View ivSaltView;
  private View tvSaltView;
  /**
   * These three layouts have no fragment field and only route clicks to onClickBottom. This class
   * holds the only references to them, which unbind needs to remove their listeners.
   */
  private View rlBottomDayView;
  private View rlBottomMorningView;
  private View rlBottomNightView;

  /**
   * Binds in a fixed order, and a missing id or wrong view type makes a ButterKnife Utils call
   * throw. If that happens, the fragment may already hold some earlier views, and no Unbinder is
   * returned to clear them. source must be the root that contains every id used below.
   */
  public BloodPressureScatterChartFragment_ViewBinding(final BloodPressureScatterChartFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and copied into that view's own field before it is
    // overwritten.
    View view;
    // Views bound with findRequiredViewAsType get no listener, so no copy is kept here and unbind
    // only nulls the fragment field.
    target.llNutrients = Utils.findRequiredViewAsType(source, R.id.ll_nutrients, "field 'llNutrients'", LinearLayout.class);
    // Layout id chart1 fills the fragment field chart, typed as the MPAndroidChart ScatterChart.
    // The description string is used only in the error message when the lookup fails.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", ScatterChart.class);
    target.tvNoDataChart = Utils.findRequiredViewAsType(source, R.id.tv_no_data_chart, "field 'tvNoDataChart'", TextView.class);
    target.tvGraphYUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_y_unit, "field 'tvGraphYUnit'", TextView.class);
    target.tvGraphXUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_x_unit, "field 'tvGraphXUnit'", TextView.class);
    // Looked up untyped first, so the same object can be kept for unbind and given a listener. The
    // description names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.btn_1_week, "field 'btn1Week' and method 'onClickChangeRange'");
    // castView throws if the view found is not a Button, before any listener is attached.
    target.btn1Week = Utils.castView(view, R.id.btn_1_week, "field 'btn1Week'", Button.class);
    btn1WeekView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After one accepted click, further clicks on any of these views are dropped until the flag is
    // re-enabled on the next main-thread pass, so quick double taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not this.target. Until unbind removes the
        // listener, the view therefore keeps the fragment reachable even after this.target is
        // cleared.
        target.onClickChangeRange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1_month, "field 'btn1Month' and method 'onClickChangeRange'");
    target.btn1Month = Utils.castView(view, R.id.btn_1_month, "field 'btn1Month'", Button.class);
    btn1MonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeRange(v);
      }
    });
    // All three range buttons share onClickChangeRange. The handler gets the clicked view as v, so
    // it can only tell which range was chosen from that view's id.
    view = Utils.findRequiredView(source, R.id.btn_3_month, "field 'btn3Month' and method 'onClickChangeRange'");
    target.btn3Month = Utils.castView(view, R.id.btn_3_month, "field 'btn3Month'", Button.class);
    btn3MonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeRange(v);
      }
    });
    // Six buttons plus the three bottom layouts bound at the end send clicks to onClickBottom.
    // Changing which ids reach it means changing both this wiring and the handler's checks on v.
    view = Utils.findRequiredView(source, R.id.btn_one_day_sb, "field 'btnOneDaySb' and method 'onClickBottom'");
    target.btnOneDaySb = Utils.castView(view, R.id.btn_one_day_sb, "field 'btnOneDaySb'", Button.class);
    btnOneDaySbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_day_db, "field 'btnOneDayDb' and method 'onClickBottom'");
    target.btnOneDayDb = Utils.castView(view, R.id.btn_one_day_db, "field 'btnOneDayDb'", Button.class);
    btnOneDayDbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mo_sb, "field 'btnMoSb' and method 'onClickBottom'");
    target.btnMoSb = Utils.castView(view, R.id.btn_mo_sb, "field 'btnMoSb'", Button.class);
    btnMoSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mo_db, "field 'btnMoDb' and method 'onClickBottom'");
    target.btnMoDb = Utils.castView(view, R.id.btn_mo_db, "field 'btnMoDb'", Button.class);
    btnMoDbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    // Display-only text views with no handler.
    target.tvMoTimePeriod = Utils.findRequiredViewAsType(source, R.id.tv_mo_time_period, "field 'tvMoTimePeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_night_sb, "field 'btnNightSb' and method 'onClickBottom'");
    target.btnNightSb = Utils.castView(view, R.id.btn_night_sb, "field 'btnNightSb'", Button.class);
    btnNightSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_night_db, "field 'btnNightDb' and method 'onClickBottom'");
    target.btnNightDb = Utils.castView(view, R.id.btn_night_db, "field 'btnNightDb'", Button.class);
    btnNightDbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    target.tvNightTimePeriod = Utils.findRequiredViewAsType(source, R.id.tv_night_time_period, "field 'tvNightTimePeriod'", TextView.class);
    // Each nutrient has three clickable views here: its layout, icon and label. All fifteen call
    // onClickNutrients, and each view reports its own id as v, so the handler sees three different
    // ids for the same nutrient.
    view = Utils.findRequiredView(source, R.id.rl_calorie, "field 'rlCalorie' and method 'onClickNutrients'");
    target.rlCalorie = Utils.castView(view, R.id.rl_calorie, "field 'rlCalorie'", RelativeLayout.class);
    rlCalorieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    // The icon has its own listener separate from its layout's. Adding or removing one of these
    // views means updating the matching field here and the matching line in unbind.
    view = Utils.findRequiredView(source, R.id.iv_calorie, "field 'ivCalorie' and method 'onClickNutrients'");
    target.ivCalorie = Utils.castView(view, R.id.iv_calorie, "field 'ivCalorie'", ImageView.class);
    ivCalorieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie' and method 'onClickNutrients'");
    target.tvCalorie = Utils.castView(view, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    tvCalorieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_protein, "field 'rlProtein' and method 'onClickNutrients'");
    target.rlProtein = Utils.castView(view, R.id.rl_protein, "field 'rlProtein'", RelativeLayout.class);
    rlProteinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_protein, "field 'ivProtein' and method 'onClickNutrients'");
    target.ivProtein = Utils.castView(view, R.id.iv_protein, "field 'ivProtein'", ImageView.class);
    ivProteinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protein, "field 'tvProtein' and method 'onClickNutrients'");
    target.tvProtein = Utils.castView(view, R.id.tv_protein, "field 'tvProtein'", TextView.class);
    tvProteinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lipid, "field 'rlLipid' and method 'onClickNutrients'");
    target.rlLipid = Utils.castView(view, R.id.rl_lipid, "field 'rlLipid'", RelativeLayout.class);
    rlLipidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lipid, "field 'ivLipid' and method 'onClickNutrients'");
    target.ivLipid = Utils.castView(view, R.id.iv_lipid, "field 'ivLipid'", ImageView.class);
    ivLipidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lipid, "field 'tvLipid' and method 'onClickNutrients'");
    target.tvLipid = Utils.castView(view, R.id.tv_lipid, "field 'tvLipid'", TextView.class);
    tvLipidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    // The same three-view pattern repeats for the ac and salt groups below.
    view = Utils.findRequiredView(source, R.id.rl_ac, "field 'rlAc' and method 'onClickNutrients'");
    target.rlAc = Utils.castView(view, R.id.rl_ac, "field 'rlAc'", RelativeLayout.class);
    rlAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ac, "field 'ivAc' and method 'onClickNutrients'");
    target.ivAc = Utils.castView(view, R.id.iv_ac, "field 'ivAc'", ImageView.class);
    ivAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ac, "field 'tvAc' and method 'onClickNutrients'");
    target.tvAc = Utils.castView(view, R.id.tv_ac, "field 'tvAc'", TextView.class);
    tvAcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salt, "field 'rlSalt' and method 'onClickNutrients'");
    target.rlSalt = Utils.castView(view, R.id.rl_salt, "field 'rlSalt'", RelativeLayout.class);
    rlSaltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_salt, "field 'ivSalt' and method 'onClickNutrients'");
    target.ivSalt = Utils.castView(view, R.id.iv_salt, "field 'ivSalt'", ImageView.class);
    ivSaltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salt, "field 'tvSalt' and method 'onClickNutrients'");
    target.tvSalt = Utils.castView(view, R.id.tv_salt, "field 'tvSalt'", TextView.class);
    tvSaltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNutrients(v);
      }
    });
    // The description omits a field because nothing on the fragment is assigned. Only the listener
    // and the copy kept here are set.
    view = Utils.findRequiredView(source, R.id.rl_bottom_day, "method 'onClickBottom'");
    rlBottomDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_morning, "method 'onClickBottom'");
    rlBottomMorningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_night, "method 'onClickBottom'");
    rlBottomNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
  }

  /**
   * Once the Unbinder is obtained, this is its only method. It does the teardown in two passes:
   * fragment fields first, then listeners.
   */
  @Override
  public void unbind() {
    BloodPressureScatterChartFragment target = this.target;
    // A second call fails here instead of hitting null view fields below, because the first call
    // already nulled them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so a call that re-enters or comes later also sees null
    // and throws.
    this.target = null;

    // Nulls only the 31 fields that the constructor assigned, so the fragment no longer points
    // into the old view tree. The three bottom layouts are not fragment fields and are handled in
    // the listener pass.
    target.llNutrients = null;
    target.chart = null;
    target.tvNoDataChart = null;
    target.tvGraphYUnit = null;
    target.tvGraphXUnit = null;
    target.btn1Week = null;
    target.btn1Month = null;
    target.btn3Month = null;
    target.btnOneDaySb = null;
    target.btnOneDayDb = null;
    target.btnMoSb = null;
    target.btnMoDb = null;
    target.tvMoTimePeriod = null;
    target.btnNightSb = null;
    target.btnNightDb = null;
    target.tvNightTimePeriod = null;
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

    // Each listener captures the fragment, so detaching it breaks the link from a view back to the
    // fragment. The stored copy is then dropped so this object holds no views either.
    btn1WeekView.setOnClickListener(null);
    btn1WeekView = null;
    btn1MonthView.setOnClickListener(null);
    btn1MonthView = null;
    btn3MonthView.setOnClickListener(null);
    btn3MonthView = null;
    btnOneDaySbView.setOnClickListener(null);
    btnOneDaySbView = null;
    btnOneDayDbView.setOnClickListener(null);
    btnOneDayDbView = null;
    btnMoSbView.setOnClickListener(null);
    btnMoSbView = null;
    btnMoDbView.setOnClickListener(null);
    btnMoDbView = null;
    btnNightSbView.setOnClickListener(null);
    btnNightSbView = null;
    btnNightDbView.setOnClickListener(null);
    btnNightDbView = null;
    rlCalorieView.setOnClickListener(null);
    rlCalorieView = null;
    ivCalorieView.setOnClickListener(null);
    ivCalorieView = null;
    tvCalorieView.setOnClickListener(null);
    tvCalorieView = null;
    rlProteinView.setOnClickListener(null);
    rlProteinView = null;
    ivProteinView.setOnClickListener(null);
    ivProteinView = null;
    tvProteinView.setOnClickListener(null);
    tvProteinView = null;
    rlLipidView.setOnClickListener(null);
    rlLipidView = null;
    ivLipidView.setOnClickListener(null);
    ivLipidView = null;
    tvLipidView.setOnClickListener(null);
    tvLipidView = null;
    rlAcView.setOnClickListener(null);
    rlAcView = null;
    ivAcView.setOnClickListener(null);
    ivAcView = null;
    tvAcView.setOnClickListener(null);
    tvAcView = null;
    rlSaltView.setOnClickListener(null);
    rlSaltView = null;
    ivSaltView.setOnClickListener(null);
    ivSaltView = null;
    tvSaltView.setOnClickListener(null);
    tvSaltView = null;
    // The last three are the layouts with no fragment field. Skipping them would leave their
    // listeners still referencing the fragment.
    rlBottomDayView.setOnClickListener(null);
    rlBottomDayView = null;
    rlBottomMorningView.setOnClickListener(null);
    rlBottomMorningView = null;
    rlBottomNightView.setOnClickListener(null);
    rlBottomNightView = null;
  }
}
