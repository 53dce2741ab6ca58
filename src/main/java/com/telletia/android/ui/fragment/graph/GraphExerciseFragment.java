/*
 * Shows a combined chart of calorie bars and a red line on a second axis, plus a list of the same
 * records, all taken from one server response and then viewed through a range mode that cycles on
 * each button press. onCreateView sets up the list and chart styling and sends the request. A
 * response whose status is ok is parsed into listAll on the UI thread, then changeRange runs. Each
 * changeRange advances graphPosition, copies a window of listAll into list, gives list to a new
 * adapter and redraws the chart from it. The range button runs the same changeRange after a
 * mode-dependent delay posted on handler, which onDestroyView clears.
 */
package com.telletia.android.ui.fragment.graph;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.adapter.graph.GraphBasicAdapter;
import com.telletia.android.adapter.util.DividerItemDecoration;
import com.telletia.android.adapter.util.RecyclerTouchListener;
import com.telletia.android.api.ApiClient;
import com.telletia.android.domain.model.GraphModel;
import com.telletia.android.domain.model.GraphResult;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.graph.CustomXAxisValueFormatterForAWeek;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class GraphExerciseFragment extends BaseGraphFragment {

    /**
     * Running extremes of the line values for the current mode, with 0 meaning not yet set;
     * changeRange resets both before each redraw so the previous mode's extremes don't leak into
     * the right axis bounds.
     */
    float graphWMaxVal = 0;
    float graphWMinVal = 0;

    /**
     * Last response body, read by the UI-thread runnable in setGraphData.
     */
    private String jsonStr_;
    /**
     * Current range mode, cycled 1, 2, 3, 4, 1 by getGraphData; it starts at 0, so the first load
     * lands on mode 1.
     */
    private int graphPosition;

    /**
     * Created in onCreateView, so delayed range changes run on that thread.
     */
    private Handler handler;

    @BindView(R.id.tv_graph_title)
    TextView tvGraphTitle;
    @BindView(R.id.chart1)
    CombinedChart chart;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btn_change_range)
    Button btnChangeRange;

    /**
     * The progress bar shown here stays up until changeRange dismisses it.
     */
    @OnClick(R.id.btn_change_range)
    public void onClickChangeRange() {
        showProgressBar();
        handler.postDelayed(new DelayHandler(), getTimeDelayMills(graphPosition));
    }

    /**
     * Posted by onClickChangeRange; it reaches the fragment through the static callChangeRange.
     */
    private class DelayHandler implements Runnable {
        @Override
        public void run() {
            callChangeRange(GraphExerciseFragment.this);
        }
    }

    /**
     * listAll holds every record from the last response; list is the window for the current mode,
     * cleared and refilled in place by getGraphData.
     */
    private List<GraphModel> listAll = new ArrayList<GraphModel>();
    private List<GraphModel> list = new ArrayList<GraphModel>();

    @Override
    public void onDestroyView() {
        // Removing pending callbacks stops a delayed changeRange from running after the views are
        // gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    public static GraphExerciseFragment newInstance() {
        GraphExerciseFragment fragment =
                new GraphExerciseFragment();
        return fragment;
    }

    /**
     * Need default constructor!
     */
    public GraphExerciseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View viewFragment = inflater.inflate(R.layout.fragment_graph_combined, container, false);
        ButterKnife.bind(this, viewFragment);

        // FireBase ScreenViewイベント送信
        ((MainApplication) getActivity().getApplication()).sendFAScreenView(getActivity(), "graph_caloric_consumption");

        handler = new Handler();

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Taps do nothing and long presses only log.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
                Timber.d("onLongClicked");
            }
        }));

        setCombinedData(viewFragment);
        getGraphExercise();
        tvGraphTitle.setText(R.string.graph_calorie_consumption);
        return viewFragment;
    }

    /**
     * Styling that no mode changes: the left axis is floored at 0 for the bars, and the x axis
     * starts at 0 with one-unit steps so each record gets its own slot.
     */
    private void setCombinedData(@Nullable View view) {
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);

        chart.setNoDataText("");

        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
    }

    /**
     * Builds the line from each record's value2 on the right axis, in reverse: with three items A,
     * B, C, C is at x 0 and A at x 2, or at 0.5 and 2.5 in mode 1, where points shift half a unit.
     * A null value2 becomes 0.
     */
    private LineData generateLineData() {

        LineData line = new LineData();
        List<Entry> lineEntries = new ArrayList<>();

        if (graphPosition == 1) {
            if (list != null && list.size() > 0) {
                // At most getGraphRange(graphPosition) points are drawn, even if list holds more.
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    String vl2 = list.get(list.size() - index - 1).getValue2();
                    Float fl2 = vl2 == null ? 0f : Float.valueOf(vl2);
                    lineEntries.add(new Entry((float) (index + 0.5), fl2));
                    // Because 0 marks "unset", a 0 value is never taken as the min.
                    if (graphWMaxVal == 0 || graphWMaxVal < fl2) {
                        graphWMaxVal = fl2;
                    }
                    if (fl2 != 0 && (graphWMinVal == 0 || graphWMinVal > fl2)) {
                        graphWMinVal = fl2;
                    }
                }
            }
        } else {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    String vl2 = list.get(list.size() - index - 1).getValue2();
                    Float fl2 = vl2 == null ? 0f : Float.valueOf(vl2);
                    lineEntries.add(new Entry(index, fl2));
                    if (graphWMaxVal == 0 || graphWMaxVal < fl2) {
                        graphWMaxVal = fl2;
                    }
                    if (fl2 != 0 && (graphWMinVal == 0 || graphWMinVal > fl2)) {
                        graphWMinVal = fl2;
                    }
                }
            }
        }

        // The right axis is padded 0.2 around the extremes; for values 60.5, 0 and 61.2 the min
        // stays 60.5 because 0 is skipped, so the axis spans 60.3 to 61.4. If every value is 0, it
        // spans -0.2 to 0.2.
        chart.getAxisRight().setAxisMaximum(graphWMaxVal + 0.2f);
        chart.getAxisRight().setAxisMinimum(graphWMinVal - 0.2f);

        LineDataSet lineDataSet = new LineDataSet(lineEntries, "体重(kg)");
        lineDataSet.setColor(Color.RED);
        lineDataSet.setLineWidth(2f);
        // Point markers are drawn only in modes 1 and 2.
        if (graphPosition == 1 || graphPosition == 2) {
            lineDataSet.setDrawCircles(true);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setCircleColor(Color.RED);
        } else {
            lineDataSet.setDrawCircles(false);
        }
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawValues(false);

        // Centers x labels between axis positions, matching the half-unit offset of mode 1.
        chart.getXAxis().setCenterAxisLabels(true);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        line.addDataSet(lineDataSet);

        return line;
    }

    /**
     * Builds the green bars from each record's value1 on the left axis, with the same reversed
     * order and x positions as generateLineData so each bar lines up with its line point; a null
     * value1 becomes 0.
     */
    private BarData generateBarData() {

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        if (graphPosition == 1) {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    String vl1 = list.get(list.size() - index - 1).getValue1();
                    yVals1.add(new BarEntry((float) (index + 0.5), vl1 == null ? 0f : Float.valueOf(vl1)));
                }
                // In mode 1 a zero-height bar at 8.5 stretches the x range to that point however
                // few records exist, keeping slot spacing fixed.
                yVals1.add(new BarEntry(8.5f, 0f));
            }
        } else {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    String vl1 = list.get(list.size() - index - 1).getValue1();
                    yVals1.add(new BarEntry(index, vl1 == null ? 0f : Float.valueOf(vl1)));
                }
            }
        }

        BarDataSet set1 = new BarDataSet(yVals1, "カロリー消費(kcal)");
        set1.setColor(ResourceUtils.getColor(getActivity(), R.color.colorGreen));
        set1.setValueTextColor(Color.rgb(60, 220, 78));
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        List<IBarDataSet> dataSets = new ArrayList<>();
        // add the datasets
        dataSets.add(set1);

        // create a data object with the datasets
        BarData d = new BarData(dataSets);
        // Mode 1 uses half-width bars and labels from getTypexAxis, one label per array entry;
        // other modes use full-width bars and hide x labels.
        if (graphPosition == 1) {
            d.setBarWidth(0.5f);
            chart.getXAxis().setDrawLabels(true);
            String[] xAxis = getTypexAxis(graphPosition);
            chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(xAxis));
            chart.getXAxis().setLabelCount(xAxis.length);
        } else {
            d.setBarWidth(1f);
            chart.getXAxis().setDrawLabels(false);
        }
        return d;
    }

    static void callChangeRange(GraphExerciseFragment graphInbodyFragment) {
        graphInbodyFragment.changeRange();
    }

    /**
     * The one place graphWMinVal and graphWMaxVal are reset; it touches the chart, list and
     * button, so it must run on the UI thread.
     */
    private void changeRange() {
        list = getGraphData();
        chart.clear();
        graphWMinVal = 0;
        graphWMaxVal = 0;

        GraphBasicAdapter mAdapter = new GraphBasicAdapter(getActivity().getApplicationContext(), list, getString(R.string.model_kcal));
        recyclerView.setAdapter(mAdapter);

        setDatas();
        btnChangeRange.setText(getGraphLabelName(graphPosition));

        dismissProgressBar();
    }

    /**
     * Advances graphPosition, then copies the first getGraphRange items of listAll, in order, into
     * list; with a range of 3 and five records, list holds records 0 to 2. An empty listAll leaves
     * list empty, so no entries are drawn.
     */
    private List<GraphModel> getGraphData() {
        list.clear();
        if (graphPosition == 4) {
            graphPosition = 1;
        } else {
            graphPosition++;
        }
        for (GraphModel item :
                listAll) {
            if (list.size() < getGraphRange(graphPosition)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * generateLineData runs before generateBarData, so the right axis bounds are set first; both
     * read list and graphPosition as set by getGraphData.
     */
    private void setDatas() {

        CombinedData data = new CombinedData();
        data.setData(generateLineData());
        data.setData(generateBarData());

        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);

        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);

        chart.setData(data);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false); // Hide the labels below graph

        chart.invalidate();
    }

    /**
     * カロリー消費グラフ表示API
     */
    private void getGraphExercise() {
        // Each failure branch below dismisses this progress bar; on success changeRange does.
        showProgressBar();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("span", "6M");
        if (getActivity() != null) {
            Networks.postGraphExercise(getActivity(), parameters, new Networks.NetworksCallback() {
                @Override
                public void onFailed() {
                    dismissProgressBar();
                }

                @Override
                public void onFinished(String jsonObj) {
                    // The body is read as Results only to check its status, compared
                    // case-insensitively with ok, and is parsed again as GraphResult in
                    // setGraphData. Any exception here, including a null status, is logged and
                    // ends the load.
                    try {
                        final Moshi moshi = ApiClient.jsonConverter;
                        JsonAdapter<Results> resultsJsonAdapter = moshi.adapter(Results.class);
                        Results results = resultsJsonAdapter.fromJson(jsonObj);
                        if (results.getResult().toLowerCase().equals("ok")) {
                            callSetGraphData(GraphExerciseFragment.this, jsonObj);
                        } else {
                            JsonAdapter<ResultsError> errorsJsonAdapter = moshi.adapter(ResultsError.class);
                            ResultsError errorsResponse = errorsJsonAdapter.fromJson(jsonObj);
                            Timber.d("error:" + errorsResponse.getErrorMessage());
                            dismissProgressBar();
                        }
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        dismissProgressBar();
                    }
                }
            });
        } else {
            dismissProgressBar();
        }
    }

    static void callSetGraphData(GraphExerciseFragment graphInbodyFragment, String jsonStr) {
        graphInbodyFragment.setGraphData(jsonStr);
    }

    /**
     * Parsing and the redraw are posted with runOnUiThread because they end in changeRange, which
     * touches views.
     */
    private void setGraphData(String jsonStr) {
        jsonStr_ = jsonStr;
        if (jsonStr_ != null) {
            getActivity().runOnUiThread(() -> {
                final Moshi moshi = ApiClient.jsonConverter;
                JsonAdapter<GraphResult> resultsJsonAdapter = null;
                GraphResult results = null;
                try {
                    resultsJsonAdapter = moshi.adapter(GraphResult.class);
                    results = resultsJsonAdapter.fromJson(jsonStr_);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (results == null) {
                    dismissProgressBar();
                    return;
                }
                // Replaces the full data set; changeRange then takes the first window from it.
                listAll = results.getData();

                changeRange();
            });
        } else {
            dismissProgressBar();
        }
    }
}
