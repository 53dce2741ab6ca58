/*
 * Binds the views of a blood pressure chart fragment's layout to that fragment's fields, and sends
 * clicks on its three range buttons to the fragment's onClickChangeRange. The constructor looks up
 * each view in the given source view and assigns it. unbind later clears those fields and the
 * listeners, and may run only once per binding.
 */
package com.telletia.android.ui.fragment.premium.bloodpressure;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class BloodPressureCombineChartPeriodOfTimeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private BloodPressureCombineChartPeriodOfTimeFragment target;

    /**
     * Button views kept only so unbind can detach their click listeners after the fragment's
     * fields are cleared.
     */
    private View btn1WeekView;
    private View btn1MonthView;
    private View btn3MonthView;

    public BloodPressureCombineChartPeriodOfTimeFragment_ViewBinding(BloodPressureCombineChartPeriodOfTimeFragment target,
                                                                     View source) {
        this.target = target;

        // Each findRequired call throws an exception naming the quoted field if the id is absent
        // from source, so the layout must contain all of these ids.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
        target.tvNoDataChart = Utils.findRequiredViewAsType(source, R.id.tv_no_data_chart, "field 'tvNoDataChart'", TextView.class);
        target.tvGraphYUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_y_unit, "field 'tvGraphYUnit'", TextView.class);
        target.tvGraphXUnit = Utils.findRequiredViewAsType(source, R.id.tv_graph_x_unit, "field 'tvGraphXUnit'", TextView.class);
        target.llTimingFrame = Utils.findRequiredViewAsType(source, R.id.ll_timing_frame, "field 'llTimingFrame'", LinearLayout.class);

        View btn1Week;
        // Looked up as a plain View first, so the same instance can be cast into the Button field
        // and also kept for listener removal.
        btn1Week = Utils.findRequiredView(source, R.id.btn_1_week, "field 'btn1Week' and method 'onClickChangeRange'");
        target.btn1Week = Utils.castView(btn1Week, R.id.btn_1_week, "field 'btn1Week'", Button.class);

        btn1WeekView = btn1Week;
        // DebouncingOnClickListener drops clicks that arrive too close together. All three range
        // buttons share one handler, which tells them apart by the view passed in.
        btn1Week.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChangeRange(v);
            }
        });

        View btn1Month;
        btn1Month = Utils.findRequiredView(source, R.id.btn_1_month, "field 'btn1Month' and method 'onClickChangeRange'");
        target.btn1Month = Utils.castView(btn1Month, R.id.btn_1_month, "field 'btn1Month'", Button.class);

        btn1MonthView = btn1Month;
        btn1Month.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChangeRange(v);
            }
        });

        View btn3Month;
        btn3Month = Utils.findRequiredView(source, R.id.btn_3_month, "field 'btn3Month' and method 'onClickChangeRange'");
        target.btn3Month = Utils.castView(btn3Month, R.id.btn_3_month, "field 'btn3Month'", Button.class);

        btn3MonthView = btn3Month;
        btn3Month.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChangeRange(v);
            }
        });

        // These two buttons get fields only; no listener is attached here.
        target.btnPeriodOfTimeSb = Utils.findRequiredViewAsType(source, R.id.btn_period_of_time_sb, "field 'btnPeriodOfTimeSb'", Button.class);
        target.btnPeriodOfTimeDb = Utils.findRequiredViewAsType(source, R.id.btn_period_of_time_db, "field 'btnPeriodOfTimeDb'", Button.class);
    }

    @Override
    public void unbind() {
        BloodPressureCombineChartPeriodOfTimeFragment target = this.target;
        // Copying to a local and nulling this.target first makes a second call fail fast instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chart = null;
        target.tvNoDataChart = null;
        target.tvGraphYUnit = null;
        target.tvGraphXUnit = null;
        target.llTimingFrame = null;
        target.btn1Week = null;
        target.btn1Month = null;
        target.btn3Month = null;
        target.btnPeriodOfTimeSb = null;
        target.btnPeriodOfTimeDb = null;

        // Removing the listeners stops the anonymous listeners, which capture target, from calling
        // into the fragment after unbinding.
        btn1WeekView.setOnClickListener(null);
        btn1WeekView = null;
        btn1MonthView.setOnClickListener(null);
        btn1MonthView = null;
        btn3MonthView.setOnClickListener(null);
        btn3MonthView = null;
    }
}
