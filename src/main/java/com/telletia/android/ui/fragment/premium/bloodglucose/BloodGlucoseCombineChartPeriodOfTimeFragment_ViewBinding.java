/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes the three
 * period buttons' clicks to onClickChangeRange. The constructor fills the fields once. Afterwards
 * unbind may be called at most once; it releases the fields and the listeners.
 */
package com.telletia.android.ui.fragment.premium.bloodglucose;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class BloodGlucoseCombineChartPeriodOfTimeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, and null then marks the bindings as released.
     */
    private BloodGlucoseCombineChartPeriodOfTimeFragment target;

    /**
     * Button views are kept here so unbind can remove their listeners after the fragment's own
     * fields are nulled.
     */
    private View viewBtn1Week;
    private View viewBtn1Month;
    private View viewBtn3Month;

    public BloodGlucoseCombineChartPeriodOfTimeFragment_ViewBinding(final BloodGlucoseCombineChartPeriodOfTimeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a wrong view type throws, and the message names
        // the field.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
        target.tvNoDataChart = Utils.findRequiredViewAsType(source, R.id.tv_no_data_chart, "field 'tvNoDataChart'", TextView.class);
        target.tvGraphYUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_y_unit, "field 'tvGraphYUnit'", TextView.class);
        target.tvGraphXUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_x_unit, "field 'tvGraphXUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_1_week, "field 'btn1Week' and method 'onClickChangeRange'");
        target.btn1Week = Utils.castView(view, R.id.btn_1_week, "field 'btn1Week'", Button.class);
        viewBtn1Week = view;
        // The debouncing listener forwards the clicked view, so onClickChangeRange can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickChangeRange(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_1_month, "field 'btn1Month' and method 'onClickChangeRange'");
        target.btn1Month = Utils.castView(view, R.id.btn_1_month, "field 'btn1Month'", Button.class);
        viewBtn1Month = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickChangeRange(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_3_month, "field 'btn3Month' and method 'onClickChangeRange'");
        target.btn3Month = Utils.castView(view, R.id.btn_3_month, "field 'btn3Month'", Button.class);
        viewBtn3Month = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickChangeRange(clicked);
            }
        });
        target.llTimingFrame = Utils.findRequiredViewAsType(source, R.id.ll_timing_frame, "field 'llTimingFrame'", LinearLayout.class);
        target.llTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_timeline, "field 'llTimeLine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BloodGlucoseCombineChartPeriodOfTimeFragment target = this.target;
        if (target == null) {
            // A second unbind throws instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chart = null;
        target.tvNoDataChart = null;
        target.tvGraphYUnit = null;
        target.tvGraphXUnit = null;
        target.btn1Week = null;
        target.btn1Month = null;
        target.btn3Month = null;
        target.llTimingFrame = null;
        target.llTimeLine = null;

        // Removing the listeners drops their references to the fragment, which the anonymous
        // listeners hold through target.
        viewBtn1Week.setOnClickListener(null);
        viewBtn1Week = null;
        viewBtn1Month.setOnClickListener(null);
        viewBtn1Month = null;
        viewBtn3Month.setOnClickListener(null);
        viewBtn3Month = null;
    }

}
