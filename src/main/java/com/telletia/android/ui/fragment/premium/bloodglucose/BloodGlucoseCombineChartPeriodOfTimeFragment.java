/*
 * Draws a line chart of blood glucose readings for a selectable period of one week, one month or
 * three months. On view creation the chart and period buttons are set up from the saved period,
 * then the readings are requested over the network. A successful reply is stored and the chart is
 * rebuilt on the UI thread. Readings are grouped by their axis date label, spread across that
 * label's unit slot, and drawn with the Y range fitted to their extremes. Changing the period
 * saves it and redraws from the stored reply without a new request.
 */
package com.telletia.android.ui.fragment.premium.bloodglucose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.domain.model.BloodGlucose;
import com.telletia.android.domain.model.BloodGlucoseGraph;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.fragment.graph.BaseGraphFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.graph.CustomXAxisValueFormatterForAWeek;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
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

public class BloodGlucoseCombineChartPeriodOfTimeFragment extends BaseGraphFragment {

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
    @BindView(R.id.ll_timeline)
    LinearLayout llTimeLine;

    private DatabaseHelper db;
    /**
     * Most recent parsed reply; it starts as a fresh object rather than null so getILineDataSet
     * can call it before any reply arrives.
     */
    private BloodGlucoseGraph pBloodGlucoseGraph = new BloodGlucoseGraph();
    /**
     * Selected period: 1 is one week, 2 one month, 3 three months, as the buttons set it; it picks
     * the axis labels and is saved under PREF_POSITION_BG_GRAPH_CHART.
     */
    private int graphPosition = 1;

    /**
     * Highest and lowest reading of the current draw; 0 means not yet set, so setGraphData resets
     * both before each rebuild.
     */
    int graphMaxVal = 0;
    int graphMinVal = 0;

    /**
     * Offset within its slot of the last reading plotted (from 0 up to below 1), added to the
     * X-axis maximum so the last slot's points are not cut off.
     */
    Float lastDataXCoordinate = 0.0f;

    /**
     * Marks exactly one button as selected and persists the choice so the next view creation
     * restores it. It then redraws from the stored reply; no new network request is made.
     */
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
        PreferenceUtils.setInt(getActivity(), "PREF_POSITION_BG_GRAPH_CHART", graphPosition);
        showProgressBar();
        setGraphData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_glucose_combine_chart, container, false);
        // Binding must come before initGraphView, which reads the bound chart and buttons.
        ButterKnife.bind(this, view);

        db = new DatabaseHelper(getActivity());

        // chart setup
        initGraphView();
        // get data
        getBloodGlucoseData();

        return view;
    }

    /**
     * Walks the readings from last to first and groups runs of consecutive readings whose date
     * label falls on the same axis index. Only adjacent readings merge, so an index seen again
     * after a different one starts a new group. A date absent from the label list gets index -1
     * from indexOf. Example: walked labels A, A, B give the groups (index of A, two readings) and
     * (index of B, one reading).
     */
    private List<PerCoordinateBG> generatePerDateBGList(@NonNull List<BloodGlucose> bloodGlucoseDataList) {
        List<PerCoordinateBG> perDateBGList = new ArrayList<>();
        Integer previousDateInt = null;

        // A reading's X slot is the position of its date label in this list.
        List<String> typexPremiumIntervalAxisList = getTypexPremiumIntervalAxis(graphPosition, 0);

        for (int i = bloodGlucoseDataList.size() - 1; i >= 0; i--) {
            String dateTime = getLabelDate(bloodGlucoseDataList.get(i).getMeasureDatetime());

            int currentDateInt = typexPremiumIntervalAxisList.indexOf(dateTime);
            boolean sameXCoordinate = previousDateInt == null ? false : previousDateInt.equals(currentDateInt);
            if (sameXCoordinate) {
                List<BloodGlucose> bloodGlucoseList = perDateBGList.get(perDateBGList.size() - 1).getBloodGlucoseList();
                bloodGlucoseList.add(bloodGlucoseDataList.get(i));
            } else {
                List<BloodGlucose> newBloodGlucoseList = new ArrayList<>();
                newBloodGlucoseList.add(bloodGlucoseDataList.get(i));
                perDateBGList.add(new PerCoordinateBG(currentDateInt, newBloodGlucoseList));
                previousDateInt = currentDateInt;
            }
        }
        return perDateBGList;
    }

    /**
     * Turns groups into chart entries, spreading a group's n readings evenly across its slot:
     * reading i sits at x + i/n. Example: a group at slot 3 with 4 readings lands at 3, 3.25, 3.5
     * and 3.75. Returns null when no reading has a usable level. As side effects it widens
     * graphMaxVal and graphMinVal and sets lastDataXCoordinate, which generateLineData reads
     * afterwards.
     */
    @Nullable
    private LineDataSet generateILineData(@NonNull List<PerCoordinateBG> perDateBGList) {

        ArrayList<Entry> entries = new ArrayList<>();

        for (PerCoordinateBG perCoordinateBG : perDateBGList) {

            // Reset for each group, so the shared-X rule below only joins readings inside one
            // group.
            String previousDateTime = null;
            Float previousXCoordinate = null;

            List<BloodGlucose> bloodGlucoseList = perCoordinateBG.getBloodGlucoseList();
            Float xCoordDiffWithIndex = 1f / bloodGlucoseList.size();

            for (int i = 0; i < bloodGlucoseList.size(); i++) {

                Integer bloodGlucoseLevel = CaloUtils.convertToInteger(bloodGlucoseList.get(i).getBloodGlucoseLevel());

                // A skipped reading still uses up its offset position, because i keeps counting.
                if (bloodGlucoseLevel == null) {
                    continue;
                }
                String dateTime = bloodGlucoseList.get(i).getMeasureDatetime();
                float baseXCoordinate = perCoordinateBG.getXCoordinate();
                Float xCoordOffset = i * xCoordDiffWithIndex;
                float currentXCoordinate = baseXCoordinate;
                // a date that is not on the axis (-1) gets no offset
                if (baseXCoordinate != -1.0f) {
                    currentXCoordinate += xCoordOffset;
                }

                // same coordinate with one-period data
                boolean sameXCoordinate = previousDateTime != null && previousDateTime.equals(dateTime);

                // A reading with exactly the same measure datetime string as the previously placed
                // one reuses that X, so the two stack vertically instead of spreading.
                Float entryXCoordinate = sameXCoordinate ? previousXCoordinate : currentXCoordinate;

                entries.add(new Entry(entryXCoordinate, Float.valueOf(bloodGlucoseLevel)));
                if (!sameXCoordinate) {
                    previousDateTime = dateTime;
                    previousXCoordinate = currentXCoordinate;
                }

                // 0 stands for unset; readings 120, 95 and 140 leave the maximum at 140 and the
                // minimum at 95.
                if (graphMaxVal == 0 || graphMaxVal < bloodGlucoseLevel) {
                    graphMaxVal = bloodGlucoseLevel;
                }
                if (graphMinVal == 0 || graphMinVal > bloodGlucoseLevel) {
                    graphMinVal = bloodGlucoseLevel;
                }

                // Stores the offset only, not the absolute x; after the loops it holds the offset
                // of the last reading processed.
                lastDataXCoordinate = xCoordOffset;
            }

        }

        if (entries.isEmpty()) {
            return null;
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(entries, getString(R.string.txt_timeline));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ResourceUtils.getColor(getActivity(), R.color.colorFF9));
        set1.setLineWidth(1.75f);
        set1.setDrawCircles(true);
        set1.setCircleRadius(3f);
        set1.setCircleColor(ResourceUtils.getColor(getActivity(), R.color.colorFF9));
        set1.setDrawCircleHole(false);
        set1.setDrawValues(false);

        return set1;
    }

    /**
     * Builds the data sets first, because that pass fills graphMaxVal, graphMinVal and
     * lastDataXCoordinate. The axes are then fitted to those values. When no set is produced, the
     * no-data text is shown and the chart is hidden.
     */
    private LineData generateLineData() {

        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);

        // Cleared before getILineDataSet so a period with no readings does not inherit the
        // previous draw's offset.
        lastDataXCoordinate = 0.0f;

        List<ILineDataSet> iLineDataSets = new ArrayList<>(getILineDataSet());
        boolean isNoData = iLineDataSets.size() == 0;
        tvNoDataChart.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        tvGraphYUnit.setText(getString(R.string.unit_brood_glucose_mgdl));
        tvGraphXUnit.setText(getString(R.string.space));

        chart.setVisibility(isNoData ? View.GONE : View.VISIBLE);
        // Pads the Y range by 5 on each side, so readings from 80 to 160 give an axis of 75 to
        // 165. With no data both values are 0, giving -5 to 5 on the hidden chart.
        chart.getAxisLeft().setAxisMaximum(graphMaxVal + 5);
        chart.getAxisLeft().setAxisMinimum(graphMinVal - 5);

        LineData lineData = new LineData(iLineDataSets);

        // Label spacing for each period: 0 for a week, 4 for a month, 12 for three months; any
        // other position falls back to 0.
        int labelInterval = graphPosition == 2 ? 4 : graphPosition == 3 ? 12 : 0;
        List<String> xAxisLabelList = getTypexPremiumIntervalAxis(graphPosition, labelInterval);
        chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(xAxisLabelList.toArray(new String[0])));
        chart.getXAxis().setLabelCount(xAxisLabelList.size());

        // The axis ends past the last label by the last reading's offset; 7 labels with a final
        // offset of 0.5 give a maximum of 7.5.
        chart.getXAxis().setAxisMaximum(xAxisLabelList.size() + lastDataXCoordinate);
        chart.getXAxis().setAxisMinimum(0f);

        return lineData;
    }

    /**
     * Wraps the line data in combined data, applies the display settings, and calls invalidate to
     * force the redraw.
     */
    private void setBloodGlucoseData() {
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
        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.invalidate();
    }

    /**
     * Reduces a datetime to a month/day label using its date part before the first space, so
     * "yyyy-MM-dd HH:mm" becomes "MM/dd". After the dashes are removed the date part needs at
     * least 8 characters, or substring throws.
     */
    private String getLabelDate(String timeDate) {
        String datetimeSplit = timeDate.split(" ")[0].replaceAll("-", "");
        return String.format("%s/%s", datetimeSplit.substring(4, 6), datetimeSplit.substring(6, 8));
    }

    /**
     * Requests the readings for the period string passed in the SUB_URL_PART argument. Each
     * outcome dismisses the progress bar: directly on error, failure or missing activity, and
     * through changeRange on success.
     */
    private void getBloodGlucoseData() {

        String dateType = getArguments().getString("SUB_URL_PART");

        showProgressBar();

        if (getActivity() != null) {
            Networks.postBloodGlucoseGraph(getActivity(), dateType, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String json) {
                    try {
                        Moshi moshi = ApiClient.jsonConverter;
                        Results results = moshi.adapter(Results.class).fromJson(json);
                        // The reply is parsed twice: first as Results to check the status
                        // case-insensitively, then as BloodGlucoseGraph when the status is "ok". A
                        // null result or a parse error lands in the catch.
                        if (results.getResult().toLowerCase().equals("ok")) {
                            pBloodGlucoseGraph = moshi.adapter(BloodGlucoseGraph.class).fromJson(json);
                            setGraphData();
                        } else {
                            ResultsError resultsError = moshi.adapter(ResultsError.class).fromJson(json);
                            Timber.d("error:" + resultsError.getErrorMessage());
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

    /**
     * Returns an empty list when the readings are null or empty, or when no reading had a usable
     * level, and generateLineData treats that as no data. Otherwise the list holds a single set.
     */
    private List<ILineDataSet> getILineDataSet() {
        List<ILineDataSet> iLineDataSets = new ArrayList<>();

        List<BloodGlucose> bloodGlucoseDataList = pBloodGlucoseGraph.getBloodglucoses();

        if (bloodGlucoseDataList != null && bloodGlucoseDataList.size() != 0) {
            List<PerCoordinateBG> perDateCalorieVal = generatePerDateBGList(bloodGlucoseDataList);
            LineDataSet lineDataSet = generateILineData(perDateCalorieVal);
            // add line data set if it isn't null
            if (lineDataSet != null) {
                iLineDataSets.add(lineDataSet);
            }
        }
        return iLineDataSets;
    }

    /**
     * A saved preference of 0 counts as unset and keeps the default one-week period. Any other
     * value is used as-is, and a value outside 1 to 3 highlights no button.
     */
    private void initGraphView() {
        llTimingFrame.setVisibility(View.GONE);
        llTimeLine.setVisibility(View.GONE);
        if (PreferenceUtils.getInt(getActivity(), "PREF_POSITION_BG_GRAPH_CHART") != 0) {
            graphPosition = PreferenceUtils.getInt(getActivity(), "PREF_POSITION_BG_GRAPH_CHART");
        }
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
        // setup chart
        chart.setDrawingCacheEnabled(false);
        chart.setDescription(null);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setNoDataText("");

        // setup axis
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(6, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
    }

    /**
     * Min and max are reset here because generateILineData only widens them; without the reset a
     * new period would keep the previous extremes. Posting to the UI thread lets the network
     * callback call this from whatever thread it runs on, but getActivity must be non-null.
     */
    private void setGraphData() {
        graphMaxVal = 0;
        graphMinVal = 0;
        getActivity().runOnUiThread(this::changeRange);
    }

    private void changeRange() {
        // Drops the previous data before the rebuild so old entries are not drawn under the new
        // ones.
        chart.clear();
        setBloodGlucoseData();
        dismissProgressBar();
    }

    /**
     * One X slot and the readings grouped into it; the list stays mutable because
     * generatePerDateBGList appends to it after construction.
     */
    private static class PerCoordinateBG {
        private List<BloodGlucose> bloodGlucoseList;
        private int xCoordinate;

        private PerCoordinateBG(int xCoordinate, List<BloodGlucose> bloodGlucoseList) {
            this.xCoordinate = xCoordinate;
            this.bloodGlucoseList = bloodGlucoseList;
        }

        private int getXCoordinate() {
            return xCoordinate;
        }

        private List<BloodGlucose> getBloodGlucoseList() {
            return bloodGlucoseList;
        }
    }
}
