/*
 * Shows blood pressure readings as two line series, systolic and diastolic, over fixed time-of-day
 * slots for a week, month or quarter. onCreateView binds views, sets up the chart and starts a
 * network request. A successful JSON reply is parsed into pBloodPressureBase, and the chart is
 * then rebuilt on the UI thread. Pressing a range button records graphPosition in preferences and
 * redraws from the data already loaded, with no new request. Each redraw resets graphMaxVal and
 * graphMinVal and then grows them point by point; the left axis is then fixed to those values plus
 * a 5-unit margin.
 */
package com.telletia.android.ui.fragment.premium.bloodpressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.domain.model.BPTimeData;
import com.telletia.android.domain.model.BPTimeDataByPeriod;
import com.telletia.android.domain.model.BloodPressureBase;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.fragment.graph.BaseGraphFragment;
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.graph.CustomXAxisValueFormatterForAWeek;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BloodPressureCombineChartPeriodOfTimeFragment extends BaseGraphFragment {

    /**
     * Holds every period's data from the last successful response, replaced as a whole by
     * setBloodPressureBase; range switches read from it.
     */
    private BloodPressureBase pBloodPressureBase = new BloodPressureBase();

    /**
     * X-axis labels, loaded in onCreateView; the length also sets how many invisible slots
     * getEmptyDataSet creates.
     */
    private String[] sAryXAxis;

    // 1: week, 2: month, 3: quarter
    private int graphPosition = 1;

    /**
     * Highest systolic and lowest diastolic value plotted so far; 0 means nothing seen yet, which
     * is why setGraphData resets both before each redraw.
     */
    int graphMaxVal = 0;
    int graphMinVal = 0;

    @BindView(R.id.chart1)
    CombinedChart chart;
    @BindView(R.id.tv_no_data_chart)
    TextView tvNoDataChart;
    @BindView(R.id.tv_graph_y_unit)
    TextView tvGraphYUnit;
    @BindView(R.id.tv_graph_x_unit)
    TextView tvGraphXUnit;
    @BindView(R.id.btn_1_week)
    Button btn1Week;
    @BindView(R.id.btn_1_month)
    Button btn1Month;
    @BindView(R.id.btn_3_month)
    Button btn3Month;

    @BindView(R.id.ll_timing_frame)
    LinearLayout llTimingFrame;

    @BindView(R.id.btn_one_day_sb)
    Button btnPeriodOfTimeSb;
    @BindView(R.id.btn_one_day_db)
    Button btnPeriodOfTimeDb;


    @OnClick({
            R.id.btn_1_week,
            R.id.btn_1_month,
            R.id.btn_3_month
    })
    public void onClickChangeRange(View v) {
        // Ids outside the three cases fall to default, which keeps the current graphPosition but
        // still saves it and redraws.
        switch (v.getId()) {
            case R.id.btn_1_week:
                graphPosition = 1;
                changePeriodButtonBackground(getActivity(), true,
                        btn1Week);
                changePeriodButtonBackground(getActivity(), false,
                        btn1Month);
                changePeriodButtonBackground(getActivity(), false,
                        btn3Month);

                break;
            case R.id.btn_1_month:
                graphPosition = 2;
                changePeriodButtonBackground(getActivity(), false,
                        btn1Week);
                changePeriodButtonBackground(getActivity(), true,
                        btn1Month);
                changePeriodButtonBackground(getActivity(), false,
                        btn3Month);
                break;
            case R.id.btn_3_month:
                graphPosition = 3;
                changePeriodButtonBackground(getActivity(), false,
                        btn1Week);
                changePeriodButtonBackground(getActivity(), false,
                        btn1Month);
                changePeriodButtonBackground(getActivity(), true,
                        btn3Month);
                break;

            default:
                break;
        }
        // Saved so initGraphView restores the same range the next time the view is created.
        PreferenceUtils.setInt(getActivity(),
                "PREF_POSITION_BP_GRAPH_CHART",
                graphPosition);

        // The redraw uses cached data only; changeRange hides the progress bar once the chart is
        // rebuilt.
        showProgressBar();
        setGraphData();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parent = inflater.inflate(
                R.layout.fragment_blood_pressure_combine_chart, container, false);

        // Binding must come before initGraphView, which reads the bound views right away.
        ButterKnife.bind(this, parent);

        sAryXAxis = getResources().getStringArray(R.array.ary_bp_period_of_time);

        initGraphView();
        // Asynchronous; the chart has no data until the callback calls updateGraphData.
        getBloodPressureData();

        return parent;
    }

    private void changeRange() {
        // Clearing first removes the previous period's data before setBPData builds the new set.
        chart.clear();
        setBPData();
        dismissProgressBar();
    }

    /**
     * Builds the systolic and diastolic line sets for the selected period, or an empty list when
     * that period has no readings; generateLineData uses that empty list to detect the no-data
     * case.
     */
    private List<ILineDataSet> getILineDataSet() {
        List<ILineDataSet> dataSets = new ArrayList<>();

        BPTimeDataByPeriod modelData;
        List<BPTimeData> timeDatas = null;

        // Any value other than 1 or 2 selects the quarter, including an unexpected value restored
        // from preferences.
        if (graphPosition == 1) {
            modelData = pBloodPressureBase.getWeek();
        } else if (graphPosition == 2) {
            modelData = pBloodPressureBase.getMonth();
        } else {
            modelData = pBloodPressureBase.getQuarter();
        }

        if (modelData != null) {
            timeDatas = modelData.getBPTimeData();
        }

        if (timeDatas == null || timeDatas.size() == 0) {
            return dataSets;
        }

        ArrayList<Entry> systolicYVals = new ArrayList<>();
        ArrayList<Entry> diastolicYVals = new ArrayList<>();

        if (timeDatas.size() > 0) {

            for (int i = 0; i < timeDatas.size(); i++) {
                Integer systolicVal;
                Integer diastolicVal;

                BPTimeData item = timeDatas.get(i);

                systolicVal = item.getSystolicBloodPressure();
                diastolicVal = item.getDiastolicBloodPressure();

                // Both values of one reading share this x position, so they are drawn in the same
                // slot.
                float entryXAxisValue = getChartPosition(item);

                // getChartPosition returns -1 only for a null item, so this check drops only null
                // items; a null value skips just its own series.
                if (systolicVal != null && entryXAxisValue > 0) {
                    systolicYVals.add(new Entry(entryXAxisValue,
                            Float.valueOf(systolicVal)));

                    // Running maximum, e.g. systolic 120, 135, 128 leaves 135, so generateLineData
                    // sets the axis top to 140.
                    if (graphMaxVal == 0 || graphMaxVal < systolicVal) {
                        graphMaxVal = systolicVal;
                    }
                }

                if (diastolicVal != null && entryXAxisValue > 0) {
                    diastolicYVals.add(new Entry(entryXAxisValue,
                            Float.valueOf(diastolicVal)));

                    // Running minimum over diastolic values, e.g. 80 then 72 leaves 72, so the
                    // axis bottom becomes 67.
                    if (graphMinVal == 0 || diastolicVal < graphMinVal) {
                        graphMinVal = diastolicVal;
                    }
                }

            }

        }

        // Both sets are always added once the period has readings, even if every entry was
        // skipped; the labels never appear because setBPData turns the legend off.
        LineDataSet dataSet1 = new LineDataSet(systolicYVals, "高血圧");
        dataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet1.setColor(ResourceUtils.getColor(getActivity(), R.color.color009));
        dataSet1.setDrawValues(false);
        dataSet1.setLineWidth(1.75f);
        dataSet1.setCircleHoleRadius(2.5f);
        dataSet1.setCircleColor(ResourceUtils.getColor(getActivity(), R.color.color009));
        dataSet1.setCircleRadius(5f);
        dataSet1.setFillColor(ResourceUtils.getColor(getActivity(), R.color.feature_colorWhite));
        dataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);


        LineDataSet dataSet2 = new LineDataSet(diastolicYVals, "低血圧");
        dataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet2.setColor(ResourceUtils.getColor(getActivity(), R.color.color8CE));
        dataSet2.setDrawValues(false);
        dataSet2.setLineWidth(1.75f);
        dataSet2.setCircleHoleRadius(2.5f);
        dataSet2.setCircleColor(ResourceUtils.getColor(getActivity(), R.color.color8CE));
        dataSet2.setCircleRadius(5f);
        dataSet2.setFillColor(ResourceUtils.getColor(getActivity(), R.color.feature_colorWhite));
        dataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        dataSets.add(dataSet1);
        dataSets.add(dataSet2);

        return dataSets;
    }

    /**
     * Maps a reading's timezone start to the centre of a slot, so points sit between tick marks
     * where the centred labels are drawn. Starts 0, 3, ..., 18 map to 0.5 through 6.5, e.g. 9
     * gives 3.5. Any other value, such as 21, falls into the last slot at 7.5.
     */
    private float getChartPosition(@Nullable BPTimeData item) {

        if (item == null) {
            return -1f;
        }

        switch (item.getTimezoneStart()) {
            case 0:
                return 0.5f;
            case 3:
                return 1.5f;
            case 6:
                return 2.5f;
            case 9:
                return 3.5f;
            case 12:
                return 4.5f;
            case 15:
                return 5.5f;
            case 18:
                return 6.5f;
            default:
                return 7.5f;
        }

    }

    /**
     * One invisible zero-valued point per label at i + 0.5, so the x range covers every slot even
     * when the real series have few points or none.
     */
    private List<ILineDataSet> getEmptyDataSet() {
        List<ILineDataSet> dataSets = new ArrayList<>();

        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < sAryXAxis.length; i++) {
            // With eight labels this places points at 0.5, 1.5, ..., 7.5, the same centres
            // getChartPosition uses.
            entries.add(new Entry(i + 0.5f, 0f));
        }

        LineDataSet dataSet = new LineDataSet(entries, "empty");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(0);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawCircles(false);

        dataSets.add(dataSet);

        return dataSets;
    }

    private LineData generateLineData() {
        List<ILineDataSet> dataSets = new ArrayList<>();

        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);

        dataSets.addAll(getEmptyDataSet());
        dataSets.addAll(getILineDataSet());

        boolean isNull;
        // The empty set alone gives size 1, so only an empty list from getILineDataSet counts as
        // no data; the count is of sets, not points.
        if (dataSets.size() < 2) {
            isNull = true;
        } else {
            isNull = false;
        }

        tvNoDataChart.setVisibility(isNull ? View.VISIBLE : View.GONE);
        tvGraphYUnit.setText(getString(R.string.unit_brood_pressure_mmhg));
        tvGraphXUnit.setText(getString(R.string.unit_time));
        chart.setVisibility(isNull ? View.GONE : View.VISIBLE);
        // The 5-unit margin keeps the extreme points off the edges; with no data both values are 0
        // and the axis spans -5 to 5.
        chart.getAxisLeft().setAxisMaximum(graphMaxVal + 5f);
        chart.getAxisLeft().setAxisMinimum(graphMinVal - 5f);

        LineData d = new LineData(dataSets);

        String[] ary_time = getResources().getStringArray(R.array.ary_bp_period_of_time);
        chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(
                ary_time));
        // Replaces the fixed count of 8 set in initGraphView with the label array's length.
        chart.getXAxis().setLabelCount(ary_time.length);
        chart.getXAxis().setCenterAxisLabels(true);


        return d;
    }

    private void initGraphView() {
        // This fragment uses the shared layout without the timing frame and shows the two legend
        // buttons as plain colour keys.
        llTimingFrame.setVisibility(View.GONE);

        btnPeriodOfTimeSb.setVisibility(View.VISIBLE);
        btnPeriodOfTimeDb.setVisibility(View.VISIBLE);


        // A stored 0 counts as never saved, so the field's default of 1 (week) stays.
        if (PreferenceUtils.getInt(getActivity(),
                "PREF_POSITION_BP_GRAPH_CHART") != 0) {
            graphPosition = PreferenceUtils.getInt(getActivity(),
                    "PREF_POSITION_BP_GRAPH_CHART");
        }

        // No default case: a restored value outside 1 to 3 leaves the button backgrounds as they
        // were.
        switch (graphPosition) {
            case 1:
                changePeriodButtonBackground(getActivity(),
                        true, btn1Week);
                changePeriodButtonBackground(getActivity(),
                        false, btn1Month);
                changePeriodButtonBackground(getActivity(),
                        false, btn3Month);


                break;
            case 2:
                changePeriodButtonBackground(getActivity(),
                        false, btn1Week);
                changePeriodButtonBackground(getActivity(),
                        true, btn1Month);
                changePeriodButtonBackground(getActivity(),
                        false, btn3Month);

                break;
            case 3:
                changePeriodButtonBackground(getActivity(),
                        false, btn1Week);
                changePeriodButtonBackground(getActivity(),
                        false, btn1Month);
                changePeriodButtonBackground(getActivity(),
                        true, btn3Month);

                break;
        }

        // These colours match the line colours in getILineDataSet, so the buttons act as the
        // series key.
        changePeriodButtonColor(getActivity(), true, btnPeriodOfTimeSb,
                R.color.color009);
        changePeriodButtonColor(getActivity(), true, btnPeriodOfTimeDb,
                R.color.color8CE);

        chart.setDrawingCacheEnabled(false);
        chart.setDescription(null);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setNoDataText("");


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Later overridden in generateLineData by the number of labels.
        xAxis.setLabelCount(8, true);
        xAxis.setGranularity(1f);

    }

    private void setBPData() {
        // generateLineData must run before the chart is configured, because it also sets the axis
        // bounds, the no-data view and the X formatter.
        CombinedData data = new CombinedData();

        data.setData(generateLineData());

        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);

        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.setData(data);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);

        chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(
                sAryXAxis));

        // Forces a redraw with the new data and axis settings.
        chart.invalidate();
    }

    private void getBloodPressureData() {
        // The request path part comes from the fragment arguments under "SUB_URL_PART".
        String subURL = getArguments().getString("SUB_URL_PART");
        showProgressBar();
        if (getActivity() != null) {
            // Every exit path, whether an error result, a parse exception or a failed request,
            // hides the progress bar; on success updateGraphData hides it.
            Networks.postPremiumBloodPressure(getActivity(), subURL, new Networks.NetworksCallback() {

                        @Override
                        public void onFinished(String json) {
                            try {
                                Moshi moshi = ApiClient.jsonConverter;
                                Results results = moshi.adapter(Results.class)
                                        .fromJson(json);

                                // The reply is parsed first only as Results to read its status,
                                // then parsed again from the same JSON as the full type that
                                // matches that status.
                                if (results.getResult().equalsIgnoreCase("ok")) {
                                    // Replaces the cached data for all three periods at once; the
                                    // chart then shows whichever period graphPosition selects.
                                    setBloodPressureBase(BloodPressureCombineChartPeriodOfTimeFragment.this,
                                            moshi.adapter(BloodPressureBase.class)
                                                    .fromJson(json));

                                    updateGraphData(BloodPressureCombineChartPeriodOfTimeFragment.this);

                                } else {
                                    ResultsError res = moshi.adapter(ResultsError.class)
                                            .fromJson(json);
                                    Timber.d("error:" + res.getErrorMessage());
                                    dismissProgressBar();
                                }
                            } catch (Exception e) {
                                Timber.e(e.getMessage());
                                dismissProgressBar();
                            }
                        }

                        @Override
                        public void onFailed() {
                            dismissProgressBar();
                        }

                    }
            );
        } else {
            dismissProgressBar();
        }
    }

    private void setGraphData() {
        graphMaxVal = 0;
        graphMinVal = 0;
        // Activity.runOnUiThread runs changeRange at once if already on the UI thread and
        // otherwise posts it, so chart views are changed only on the main thread.
        getActivity().runOnUiThread(this::changeRange);
    }

    /**
     * Static helpers let the network callback reach fragment state through an explicit reference.
     */
    static void setBloodPressureBase(BloodPressureCombineChartPeriodOfTimeFragment fragment, BloodPressureBase bloodPressureBase) {
        fragment.pBloodPressureBase = bloodPressureBase;
    }

    static void updateGraphData(BloodPressureCombineChartPeriodOfTimeFragment fragment) {
        fragment.setGraphData();
    }
}
