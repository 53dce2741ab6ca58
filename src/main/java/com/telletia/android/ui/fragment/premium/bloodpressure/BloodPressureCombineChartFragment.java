/*
 * Fetches a user's blood pressure history from the server and draws it as a line chart, with a
 * systolic and a diastolic line for each enabled series (all day, morning, night) plus two flat
 * target lines. onCreateView restores the saved period and series choices in initGraphView, then
 * getBloodPressureData loads the data. After that, period and series clicks only redraw from the
 * stored response. Every redraw runs setGraphData, changeRange, setBPData, generateLineData and
 * getILineDataSet in turn, and the shared fields graphMaxVal and graphMinVal carry the measured
 * extremes from getILineDataSet to the axis bounds in generateLineData. The choices persist
 * through PreferenceUtils.
 */
package com.telletia.android.ui.fragment.premium.bloodpressure;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.domain.model.BPBaseData;
import com.telletia.android.domain.model.BloodPressureBase;
import com.telletia.android.domain.model.PBPSetting;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.fragment.graph.BaseGraphFragment;
import com.telletia.android.util.common.CaloUtils;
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

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BloodPressureCombineChartFragment extends BaseGraphFragment {

    @BindView(R.id.chart1)
    CombinedChart chart;
    @BindView(R.id.btn_one_day_sb)
    Button btnOneDaySb;
    @BindView(R.id.btn_mo_sb)
    Button btnMoSb;
    @BindView(R.id.btn_night_sb)
    Button btnNightSb;
    @BindView(R.id.btn_one_day_db)
    Button btnOneDayDb;
    @BindView(R.id.btn_mo_db)
    Button btnMoDb;
    @BindView(R.id.btn_night_db)
    Button btnNightDb;
    @BindView(R.id.btn_1_week)
    Button btn1Week;
    @BindView(R.id.btn_1_month)
    Button btn1Month;
    @BindView(R.id.btn_3_month)
    Button btn3Month;
    @BindView(R.id.tv_mo_time_period)
    TextView tvMoTimePeriod;
    @BindView(R.id.tv_night_time_period)
    TextView tvNightTimePeriod;
    @BindView(R.id.tv_graph_y_unit)
    TextView tvGraphYUnit;
    @BindView(R.id.tv_graph_x_unit)
    TextView tvGraphXUnit;
    @BindView(R.id.tv_no_data_chart)
    TextView tvNoDataChart;
    /**
     * Last parsed server response, replaced whole on each successful load. It starts as an empty
     * instance so a click that redraws before the response arrives reads from an object rather
     * than a null field.
     */
    private BloodPressureBase pBloodPressureBase = new BloodPressureBase();
    /**
     * Selected period, persisted under PREF_POSITION_BP_GRAPH_CHART. It picks the point count
     * through getGraphPremiumRange and the x-axis labels, and stays at one week when nothing is
     * saved.
     */
    private int graphPosition = 1;
    /**
     * Visibility of the all-day, morning and night series. Each is restored from its own
     * preference in initGraphView, toggled in onClickBottom and read in generateLineData.
     */
    private boolean flgOneDayClicked = true;
    private boolean flgMoClicked = false;
    private boolean flgNightClicked = false;
    /**
     * Largest measured systolic and smallest measured diastolic value over the enabled series. 0
     * means no value has been seen yet, and both are reset before every redraw.
     */
    int graphMaxVal = 0, graphMinVal = 0;

    /**
     * Views are bound before initGraphView touches the buttons and chart, and the load starts only
     * after the chart is configured.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_blood_pressure_combine_chart, container, false);
        ButterKnife.bind(this, root);
        initGraphView();
        getBloodPressureData();
        return root;
    }

    private void getBloodPressureData() {
        // The fragment must be created with arguments holding SUB_URL_PART, since this is read
        // before any null check.
        String subUrl = getArguments().getString("SUB_URL_PART");
        // The progress bar shown here is dismissed on every outcome. On success it is dismissed
        // after the redraw in changeRange; otherwise it is dismissed directly on an error result,
        // a parsing exception, a failed request or a missing activity.
        showProgressBar();
        if (getActivity() != null) {
            Networks.postPremiumBloodPressure(getActivity(), subUrl, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String response) {
                    try {
                        Results basicResultsData = ApiClient.jsonConverter.adapter(Results.class).fromJson(response);
                        // The response is parsed twice: first as the generic Results to read its
                        // status, then, only when that status is ok in any letter case, as the
                        // full BloodPressureBase. A failure in either parse lands in the catch
                        // below.
                        if (basicResultsData.getResult().equalsIgnoreCase("ok")) {
                            pBloodPressureBase = ApiClient.jsonConverter.adapter(BloodPressureBase.class).fromJson(response);
                            setGraphData();
                        } else {
                            ResultsError result = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(response);
                            Timber.d("error:" + result.getErrorMessage());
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
            });
        } else {
            dismissProgressBar();
        }

    }

    private void initGraphView() {
        // A stored 0 means no period was saved, so the default of one week stays. Any saved value
        // is read a second time and used as is.
        if (PreferenceUtils.getInt(getActivity(), "PREF_POSITION_BP_GRAPH_CHART") != 0) {
            graphPosition = PreferenceUtils.getInt(getActivity(), "PREF_POSITION_BP_GRAPH_CHART");
        }

        // 1: one week, 2: one month, 3: three months
        switch (graphPosition) {
            case 1:
                changePeriodButtonBackground(getActivity(), true, btn1Week);
                changePeriodButtonBackground(getActivity(), false, btn1Month);
                changePeriodButtonBackground(getActivity(), false, btn3Month);
                break;
            case 2:
                changePeriodButtonBackground(getActivity(), false, btn1Week);
                changePeriodButtonBackground(getActivity(), true, btn1Month);
                changePeriodButtonBackground(getActivity(), false, btn3Month);
                break;
            case 3:
                changePeriodButtonBackground(getActivity(), false, btn1Week);
                changePeriodButtonBackground(getActivity(), false, btn1Month);
                changePeriodButtonBackground(getActivity(), true, btn3Month);
                break;
        }

        // Each series flag colors both of its buttons, systolic and diastolic, in the same colors
        // getILineDataSet uses for that series' lines.
        flgOneDayClicked = PreferenceUtils.getBoolean(getActivity(), "PREF_STATUS_BP_GRAPH_ONE_DAY_CLICKED");
        changePeriodButtonColor(getActivity(), flgOneDayClicked, btnOneDaySb, R.color.color009);
        changePeriodButtonColor(getActivity(), flgOneDayClicked, btnOneDayDb, R.color.color8CE);
        flgMoClicked = PreferenceUtils.getBoolean(getActivity(), "PREF_STATUS_BP_GRAPH_MORNING_CLICKED");
        changePeriodButtonColor(getActivity(), flgMoClicked, btnMoSb, R.color.colorDC0);
        changePeriodButtonColor(getActivity(), flgMoClicked, btnMoDb, R.color.colorFF9);
        flgNightClicked = PreferenceUtils.getBoolean(getActivity(), "PREF_STATUS_BP_GRAPH_NIGHT_CLICKED");
        changePeriodButtonColor(getActivity(), flgNightClicked, btnNightSb, R.color.color110);
        changePeriodButtonColor(getActivity(), flgNightClicked, btnNightDb, R.color.color05D);

        // no description text
        chart.setDrawingCacheEnabled(false);
        chart.setDescription(null);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        chart.setNoDataText("");

        YAxis leftAxis = chart.getAxisLeft();
        // Forces exactly six evenly spaced labels between the axis minimum and maximum that
        // generateLineData sets on every redraw.
        leftAxis.setLabelCount(6, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // The right axis stays without labels or grid lines because every data set here binds to
        // the left axis.
        rightAxis.setDrawLabels(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        // This first formatter covers only the view before data arrives; generateLineData replaces
        // it and the label count on each redraw.
        String[] values2 = getTypexAxis(graphPosition);
        CustomXAxisValueFormatterForAWeek formatterWeek = new CustomXAxisValueFormatterForAWeek(values2);
        xAxis.setValueFormatter(formatterWeek); // add day-of-week label to graph
    }

    @OnClick({R.id.btn_1_week, R.id.btn_1_month, R.id.btn_3_month})
    public void onClickChangeRange(View v) {
        switch (v.getId()) {
            case R.id.btn_1_week:
                graphPosition = 1;
                changePeriodButtonBackground(getActivity(), true, btn1Week);
                changePeriodButtonBackground(getActivity(), false, btn1Month);
                changePeriodButtonBackground(getActivity(), false, btn3Month);
                break;
            case R.id.btn_1_month:
                graphPosition = 2;
                changePeriodButtonBackground(getActivity(), false, btn1Week);
                changePeriodButtonBackground(getActivity(), true, btn1Month);
                changePeriodButtonBackground(getActivity(), false, btn3Month);
                break;
            case R.id.btn_3_month:
                graphPosition = 3;
                changePeriodButtonBackground(getActivity(), false, btn1Week);
                changePeriodButtonBackground(getActivity(), false, btn1Month);
                changePeriodButtonBackground(getActivity(), true, btn3Month);
                break;
        }
        PreferenceUtils.setInt(getActivity(), "PREF_POSITION_BP_GRAPH_CHART", graphPosition);
        showProgressBar();
        setGraphData();
    }

    @OnClick({R.id.btn_one_day_sb, R.id.btn_one_day_db, R.id.btn_mo_sb, R.id.btn_mo_db, R.id.btn_night_sb, R.id.btn_night_db, R.id.rl_bottom_day, R.id.rl_bottom_morning, R.id.rl_bottom_night})
    public void onClickBottom(View v) {
        switch (v.getId()) {
            case R.id.rl_bottom_day:
            case R.id.btn_one_day_sb:
            case R.id.btn_one_day_db:
                flgOneDayClicked = !flgOneDayClicked;
                changePeriodButtonColor(getActivity(), flgOneDayClicked, btnOneDaySb, R.color.color009);
                changePeriodButtonColor(getActivity(), flgOneDayClicked, btnOneDayDb, R.color.color8CE);
                PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BP_GRAPH_ONE_DAY_CLICKED", flgOneDayClicked);
                break;
            case R.id.rl_bottom_morning:
            case R.id.btn_mo_db:
            case R.id.btn_mo_sb:
                flgMoClicked = !flgMoClicked;
                changePeriodButtonColor(getActivity(), flgMoClicked, btnMoSb, R.color.colorDC0);
                changePeriodButtonColor(getActivity(), flgMoClicked, btnMoDb, R.color.colorFF9);
                PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BP_GRAPH_MORNING_CLICKED", flgMoClicked);
                break;
            case R.id.rl_bottom_night:
            case R.id.btn_night_sb:
            case R.id.btn_night_db:
                flgNightClicked = !flgNightClicked;
                changePeriodButtonColor(getActivity(), flgNightClicked, btnNightSb, R.color.color110);
                changePeriodButtonColor(getActivity(), flgNightClicked, btnNightDb, R.color.color05D);
                PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BP_GRAPH_NIGHT_CLICKED", flgNightClicked);
                break;
        }
        showProgressBar();
        setGraphData();
    }

    private void changeRange() {
        // The chart is cleared before new data is built, and this is where the progress bar is
        // dismissed once a redraw finishes.
        chart.clear();
        setBPData();
        dismissProgressBar();
    }

    private void setBPData() {
        PBPSetting pbpSetting = pBloodPressureBase.getPBPSetting();
        // Without a setting, the morning and night period labels keep whatever text they had.
        if (pbpSetting != null) {
            tvMoTimePeriod.setText(getString(R.string.txt_graph_time_period_from_to, getTimeWithColon(pbpSetting.getMorningStartTime()), getTimeWithColon(pbpSetting.getMorningEndTime())));
            tvNightTimePeriod.setText(getString(R.string.txt_graph_time_period_from_to, getTimeWithColon(pbpSetting.getNightStartTime()), getTimeWithColon(pbpSetting.getNightEndTime())));

        }

        CombinedData data = new CombinedData();
        // generateLineData also updates the no-data text, chart visibility, axis bounds and x-axis
        // labels, and returns null when the response has no setting.
        data.setData(generateLineData());
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);

        chart.setData(data);
        chart.setDescription(null);

        // hide legend
        chart.getLegend().setEnabled(false);

        chart.invalidate();

    }

    /**
     * Builds the line sets for one redraw: two measured lines per enabled series that has data,
     * then the systolic and diastolic target lines. It also sets the left axis range and x-axis
     * labels to match, and relies on getILineDataSet filling graphMaxVal and graphMinVal before
     * the bounds are computed below.
     */
    private LineData generateLineData() {

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);
        if (flgOneDayClicked) {
            sets.addAll(getILineDataSet(R.id.rl_bottom_day));
        }
        if (flgMoClicked) {
            sets.addAll(getILineDataSet(R.id.rl_bottom_morning));
        }
        if (flgNightClicked) {
            sets.addAll(getILineDataSet(R.id.rl_bottom_night));
        }
        // Emptiness is judged before the target lines are added. So the chart is hidden and the
        // no-data text shown whenever no enabled series has measurements, even if targets exist.
        int empty = sets.size() == 0 ? 1 : 0;
        tvNoDataChart.setVisibility(empty != 0 ? View.VISIBLE : View.GONE);
        tvGraphYUnit.setText(getString(R.string.unit_brood_pressure_mmhg));
        tvGraphXUnit.setText(getString(R.string.space));
        chart.setVisibility(empty == 0 ? View.VISIBLE : View.GONE);
        // set target line.
        PBPSetting mTargetNutrient = pBloodPressureBase.getPBPSetting();
        // This early return comes after the visibility update, so the no-data state is still
        // applied when the setting is missing.
        if (mTargetNutrient == null) return null;
        // SYSTOLIC BLOOD PRESSURE
        ArrayList<Entry> systolicBloodPressure = new ArrayList<>();
        String results = mTargetNutrient.getTargetSystolicBloodPressure();
        // Each target value is repeated at every x position of the period, which draws it as a
        // horizontal line across the chart.
        for (int indexWeek = 0; indexWeek < getGraphPremiumRange(graphPosition); indexWeek++) {
            systolicBloodPressure.add(new Entry(indexWeek, CaloUtils.convertToFloat(results)));
        }

        // LINE DATA SET.
        LineDataSet set;
        // LINE DATA DIASTOLIC BLOOD PRESSURE
        ArrayList<Entry> diastolicBloodPressure = new ArrayList<>();
        String bloodPressure = mTargetNutrient.getTargetDiastolicBloodPressure();
        for (int indexWeek = 0; indexWeek < getGraphPremiumRange(graphPosition); indexWeek++) {
            diastolicBloodPressure.add(new Entry(indexWeek, CaloUtils.convertToFloat(bloodPressure)));
        }

        // Both target lines share the border color and draw no circles or values. This keeps them
        // apart from the measured lines, which have per-series colors and circles.
        set = new LineDataSet(systolicBloodPressure, "目標高血圧");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ResourceUtils.getColor(getActivity(), R.color.colorBorder));
        set.setLineWidth(1.75f);
        set.setFillAlpha(65);
        set.setFillColor(ResourceUtils.getColor(getActivity(), R.color.colorBorder));
        set.setDrawCircleHole(false);
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setDrawValues(false);
        set.setDrawCircles(false);
        sets.add(set);
        set = new LineDataSet(diastolicBloodPressure, "目標低血圧");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ResourceUtils.getColor(getActivity(), R.color.colorBorder));
        set.setLineWidth(1.75f);
        set.setFillAlpha(65);
        set.setFillColor(ResourceUtils.getColor(getActivity(), R.color.colorBorder));
        set.setDrawCircleHole(false);
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setDrawValues(false);
        set.setDrawCircles(false);
        sets.add(set);

        // Bounds cover the measured values and the target values, padded by 5. For example, a
        // systolic max of 142 and a diastolic min of 78, with both targets between them, give an
        // axis of 73 to 147. A target of 0 is treated as no value.
        float targetMax = CaloUtils.convertToFloat(results);
        float targetMin = CaloUtils.convertToFloat(bloodPressure);
        // When no diastolic value was measured (graphMinVal 0), the target is used even if it is
        // 0. For example, a target of 80 with no data gives a minimum of 75, while a target of 70
        // below a measured minimum of 78 gives 65.
        float axisMin = (graphMinVal == 0 || (targetMin > 0 && targetMin < graphMinVal)) ? targetMin : graphMinVal;
        chart.getAxisLeft().setAxisMaximum(Math.max(graphMaxVal, targetMax) + 5f);
        chart.getAxisLeft().setAxisMinimum(axisMin - 5f);

        LineData data = new LineData(sets);

        int typexPremiumIntervalAxis;
        // The interval passed to getTypexPremiumIntervalAxis depends on the period: 4 for one
        // month, 12 for three months, and 0 for one week or any other value.
        switch (graphPosition) {
            case 2:
                typexPremiumIntervalAxis = 4;
                break;
            case 3:
                typexPremiumIntervalAxis = 12;
                break;
            default:
                typexPremiumIntervalAxis = 0;
                break;
        }

        String[] values = getTypexPremiumIntervalAxis(graphPosition, typexPremiumIntervalAxis).toArray(new String[0]);
        chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(values));
        // Requests one axis label per returned string, so every string has its own slot on the
        // x-axis.
        chart.getXAxis().setLabelCount(values.length);

        return data;
    }


    /**
     * Returns the systolic and diastolic line sets for one series, chosen by the row id passed in:
     * the all-day row reads getAll, the morning row getMorning, and any other id getNight. Along
     * the way it widens the shared graphMaxVal and graphMinVal, so calls for several series
     * together yield bounds that span all of them.
     */
    private List<ILineDataSet> getILineDataSet(int originCode) {
        List<BPBaseData> series;
        List<ILineDataSet> sets = new ArrayList<>();
        if (originCode == R.id.rl_bottom_day) {

            series = pBloodPressureBase.getAll();
        } else if (originCode == R.id.rl_bottom_morning) {
            series = pBloodPressureBase.getMorning();
        } else {
            series = pBloodPressureBase.getNight();
        }
        // A missing or empty series yields no sets at all, which generateLineData treats as that
        // series having no data.
        if (series == null || series.size() == 0) {
            return sets;
        }

        ArrayList<Entry> seriesTarget = new ArrayList<>();
        if (series.size() > 0) {
            for (int indexWeek = 0; indexWeek < getGraphPremiumRange(graphPosition); indexWeek++) {
                // The series is read backwards from the point count. With a count of 7, x 0 takes
                // element 6 and x 6 takes element 0, so element 0 ends up at the right edge. The
                // series needs at least that many elements.
                Integer systolicBloodPressure = series.get(getGraphPremiumRange(graphPosition) - indexWeek - 1).getSystolicBloodPressure();
                // A null reading adds no entry, leaving that x without a point rather than
                // plotting zero.
                if (systolicBloodPressure != null) {
                    seriesTarget.add(new Entry(indexWeek, Float.valueOf(systolicBloodPressure)));
                    if (graphMaxVal == 0 || graphMaxVal < systolicBloodPressure) {
                        graphMaxVal = systolicBloodPressure;
                    }
                }

            }
        }
        ArrayList<Entry> seriesTarget2 = new ArrayList<>();
        if (series.size() > 0) {
            for (int indexWeek = 0; indexWeek < getGraphPremiumRange(graphPosition); indexWeek++) {
                Integer diastolicBloodPressure = series.get(getGraphPremiumRange(graphPosition) - indexWeek - 1).getDiastolicBloodPressure();
                if (diastolicBloodPressure != null) {
                    seriesTarget2.add(new Entry(indexWeek, Float.valueOf(diastolicBloodPressure)));
                    // Only diastolic readings lower the minimum and only systolic readings raise
                    // the maximum. So the axis spans from the lowest diastolic to the highest
                    // systolic value.
                    if (graphMinVal == 0 || diastolicBloodPressure < graphMinVal) {
                        graphMinVal = diastolicBloodPressure;
                    }
                }
            }
        }
        // These colors match the systolic and diastolic buttons colored for the same series in
        // initGraphView and onClickBottom.
        int resId = 0;
        if (originCode == R.id.rl_bottom_day) {
            resId = R.color.color009;
        } else if (originCode == R.id.rl_bottom_morning) {
            resId = R.color.colorDC0;
        } else {
            resId = R.color.color110;
        }

        int resId2 = 0;
        if (originCode == R.id.rl_bottom_day) {
            resId2 = R.color.color8CE;
        } else if (originCode == R.id.rl_bottom_morning) {
            resId2 = R.color.colorFF9;
        } else {
            resId2 = R.color.color05D;
        }

        LineDataSet one;
        one = new LineDataSet(seriesTarget, "高血圧");
        one.setAxisDependency(YAxis.AxisDependency.LEFT);
        one.setColor(ResourceUtils.getColor(getActivity(), resId));
        one.setLineWidth(1.75f);
        one.setDrawCircles(true);
        one.setCircleRadius(3f);
        one.setCircleColor(ResourceUtils.getColor(getActivity(), resId));
        one.setDrawCircleHole(false);
        one.setDrawValues(false);
        sets.add(one);
        LineDataSet two;
        two = new LineDataSet(seriesTarget2, "低血圧");
        two.setAxisDependency(YAxis.AxisDependency.LEFT);
        two.setColor(ResourceUtils.getColor(getActivity(), resId2));
        two.setLineWidth(1.75f);
        two.setDrawCircles(true);
        two.setCircleRadius(3f);
        two.setCircleColor(ResourceUtils.getColor(getActivity(), resId2));
        two.setDrawCircleHole(false);
        two.setDrawValues(false);
        sets.add(two);

        return sets;
    }

    /**
     * Resets the bounds so values from a previous period or series choice don't widen the new
     * axis, then posts changeRange to the UI thread. runOnUiThread runs it at once when already on
     * that thread, as from the click handlers.
     */
    private void setGraphData() {
        /**First init graphMaxVal and graphMinVal when setGraphData()**/
        graphMaxVal = 0;
        graphMinVal = 0;
        getActivity().runOnUiThread(this::changeRange);
    }

}
