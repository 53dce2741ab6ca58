/*
 * Connects views of an inflated layout to the fields and click handlers of a
 * BloodPressureCombineChartFragment. The constructor looks up each view by id, casts it to the
 * field type, and stores it on the target. For clickable views it also installs a ButterKnife
 * DebouncingOnClickListener that forwards the click to onClickChangeRange or onClickBottom,
 * keeping its own reference to each such view. unbind undoes this: it clears the target's fields
 * and removes every listener, so after it runs the binding holds no views.
 */
package com.telletia.android.ui.fragment.premium.bloodpressure;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class BloodPressureCombineChartFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * call is detected.
     */
    private BloodPressureCombineChartFragment target;

    /**
     * Kept only so unbind can detach the listener; the target's fields are cleared first and
     * cannot be used for that.
     */
    private View btn1WeekClickView;
    private View btn1MonthClickView;
    private View btn3MonthClickView;
    private View btnOneDaySbClickView;
    private View btnOneDayDbClickView;
    private View btnMoSbClickView;
    private View btnMoDbClickView;
    private View btnNightSbClickView;
    private View btnNightDbClickView;
    /**
     * The three row views have no matching field on the target, so these references are the only
     * handle unbind has on them.
     */
    private View rlBottomDayClickView;
    private View rlBottomMorningClickView;
    private View rlBottomNightClickView;

    /**
     * Every lookup is required: a missing id makes the ButterKnife Utils call fail with an
     * exception whose message includes the quoted description, so the layout must contain all of
     * these ids.
     */
    public BloodPressureCombineChartFragment_ViewBinding(final BloodPressureCombineChartFragment target,
                                                         View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the target field, kept in a
        // ClickView field, and then given its listener.
        View view;
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
        target.tvNoDataChart = Utils.findRequiredViewAsType(source, R.id.tv_no_data_chart, "field 'tvNoDataChart'", TextView.class);
        target.tvGraphYUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_y_unit, "field 'tvGraphYUnit'", TextView.class);
        target.tvGraphXUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_x_unit, "field 'tvGraphXUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_1_week, "field 'btn1Week' and method 'onClickChangeRange'");
        target.btn1Week = Utils.castView(view, R.id.btn_1_week, "field 'btn1Week'", Button.class);
        btn1WeekClickView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after an accepted one, then
        // calls doClick; the three range buttons all share onClickChangeRange.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChangeRange(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_1_month, "field 'btn1Month' and method 'onClickChangeRange'");
        target.btn1Month = Utils.castView(view, R.id.btn_1_month, "field 'btn1Month'", Button.class);
        btn1MonthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChangeRange(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_3_month, "field 'btn3Month' and method 'onClickChangeRange'");
        target.btn3Month = Utils.castView(view, R.id.btn_3_month, "field 'btn3Month'", Button.class);
        btn3MonthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChangeRange(p0);
            }
        });
        // From here on, the six buttons and three rows all report to onClickBottom, which receives
        // the clicked view and must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_one_day_sb, "field 'btnOneDaySb' and method 'onClickBottom'");
        target.btnOneDaySb = Utils.castView(view, R.id.btn_one_day_sb, "field 'btnOneDaySb'", Button.class);
        btnOneDaySbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottom(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_one_day_db, "field 'btnOneDayDb' and method 'onClickBottom'");
        target.btnOneDayDb = Utils.castView(view, R.id.btn_one_day_db, "field 'btnOneDayDb'", Button.class);
        btnOneDayDbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottom(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mo_sb, "field 'btnMoSb' and method 'onClickBottom'");
        target.btnMoSb = Utils.castView(view, R.id.btn_mo_sb, "field 'btnMoSb'", Button.class);
        btnMoSbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottom(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mo_db, "field 'btnMoDb' and method 'onClickBottom'");
        target.btnMoDb = Utils.castView(view, R.id.btn_mo_db, "field 'btnMoDb'", Button.class);
        btnMoDbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottom(p0);
            }
        });
        // Plain text views get no listener, so they are found and cast in one call with no
        // ClickView field.
        target.tvMoTimePeriod = Utils.findRequiredViewAsType(source, R.id.tv_mo_time_period, "field 'tvMoTimePeriod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_night_sb, "field 'btnNightSb' and method 'onClickBottom'");
        target.btnNightSb = Utils.castView(view, R.id.btn_night_sb, "field 'btnNightSb'", Button.class);
        btnNightSbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottom(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_night_db, "field 'btnNightDb' and method 'onClickBottom'");
        target.btnNightDb = Utils.castView(view, R.id.btn_night_db, "field 'btnNightDb'", Button.class);
        btnNightDbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottom(p0);
            }
        });
        target.tvNightTimePeriod = Utils.findRequiredViewAsType(source, R.id.tv_night_time_period, "field 'tvNightTimePeriod'", TextView.class);
        // Only a listener is bound here, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.rl_bottom_day, "method 'onClickBottom'");
        rlBottomDayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottom(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bottom_morning, "method 'onClickBottom'");
        rlBottomMorningClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottom(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bottom_night, "method 'onClickBottom'");
        rlBottomNightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottom(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BloodPressureCombineChartFragment target = this.target;
        // A second call finds target already null and returns before touching the ClickView
        // fields, which would be null by then.
        if (target == null) {
            return;
        }
        this.target = null;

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

        // Each listener is removed before its reference is dropped; the listener's closure holds
        // the target, so a view left with it would keep the fragment reachable.
        btn1WeekClickView.setOnClickListener(null);
        btn1WeekClickView = null;
        btn1MonthClickView.setOnClickListener(null);
        btn1MonthClickView = null;
        btn3MonthClickView.setOnClickListener(null);
        btn3MonthClickView = null;
        btnOneDaySbClickView.setOnClickListener(null);
        btnOneDaySbClickView = null;
        btnOneDayDbClickView.setOnClickListener(null);
        btnOneDayDbClickView = null;
        btnMoSbClickView.setOnClickListener(null);
        btnMoSbClickView = null;
        btnMoDbClickView.setOnClickListener(null);
        btnMoDbClickView = null;
        btnNightSbClickView.setOnClickListener(null);
        btnNightSbClickView = null;
        btnNightDbClickView.setOnClickListener(null);
        btnNightDbClickView = null;
        rlBottomDayClickView.setOnClickListener(null);
        rlBottomDayClickView = null;
        rlBottomMorningClickView.setOnClickListener(null);
        rlBottomMorningClickView = null;
        rlBottomNightClickView.setOnClickListener(null);
        rlBottomNightClickView = null;
    }
}
