/*
 * Shows calorie balance as bars on the left axis and weight as a red line on the right axis in one
 * combined chart, with the same records listed in a RecyclerView. onCreateView sets up the views
 * and chart styling, then requests six months of data. An "ok" response is parsed into listAll,
 * and changeRange draws the first range. Each tap on the range button waits a delay from the base
 * class and calls changeRange again. changeRange moves graphPosition to the next of 1 to 4, copies
 * the leading records of listAll into list, and rebuilds the adapter and the chart from list.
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
import com.telletia.android.adapter.graph.GraphCalorieBalanceAdapter;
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
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class GraphCalorieBalanceFragment extends BaseGraphFragment {
    @BindView(R.id.chart1)
    CombinedChart chart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_graph_title)
    TextView tvGraphTitle;
    @BindView(R.id.btn_change_range)
    Button btnChangeRange;

    /**
     * Largest and smallest nonzero weight seen while building the line data, with 0 meaning unset;
     * they become the right axis bounds.
     */
    float graphWMaxVal = 0;
    float graphWMinVal = 0;
    private GraphCalorieBalanceAdapter adapter;

    /**
     * Full record list from the last parsed response; only setGraphData replaces it.
     */
    private List<GraphModel> listAll = new ArrayList<>();
    /**
     * Leading slice of listAll for the current range, refilled in place by getGraphData and read
     * by the adapter and both generate methods.
     */
    private List<GraphModel> list = new ArrayList<>();
    /**
     * Current range index from 1 to 4; it is 0 until data first arrives, so the first changeRange
     * moves it to 1.
     */
    private int graphPosition;
    /**
     * Created in onCreateView and used to delay range changes; its pending posts are dropped in
     * onDestroyView.
     */
    private Handler handler;
    /**
     * Last response text, read back inside the runOnUiThread block of setGraphData.
     */
    private String jsonStr_;

    /**
     * Runs changeRange once the delay posted by onClickChangeRange has elapsed.
     */
    private class DelayHandler implements Runnable {
        @Override
        public void run() {
            changeRange();
        }
    }

    /**
     * Advances to the next range and redraws everything from it. It touches views, so it must run
     * on the UI thread, and it ends by hiding the progress bar its caller showed.
     */
    private void changeRange() {
        getGraphData();

        // clear graph
        chart.clear();

        // Reset before setDatas because generateLineData only widens these bounds; without the
        // reset, the previous range's extremes would stretch the new right axis.
        graphWMinVal = 0;
        graphWMaxVal = 0;

        // INIT ADAPTER
        adapter = new GraphCalorieBalanceAdapter(getActivity().getApplicationContext(), list);
        // A fresh adapter over the refilled list replaces the old one on every range change.
        recyclerView.setAdapter(adapter);

        setDatas();
        // The button shows the label for the range now on screen, looked up by graphPosition.
        btnChangeRange.setText(getGraphLabelName(graphPosition));

        dismissProgressBar();
    }

    /**
     * Builds one bar set of value1 per record, with x increasing while reading back from the end
     * of the list; a null value1 draws as 0. It also sets the shared x axis: range 1 puts bars at
     * half steps and shows week labels, while other ranges use whole steps and hide the labels.
     */
    private BarData generateBarData() {
        ArrayList<BarEntry> entries = new ArrayList<>();

        if (graphPosition == 1) {
            if (this.list != null && this.list.size() > 0) {
                Float value;
                // Reads list from its end, so i = 0 takes the last element. At most list.size()
                // items are read. Non-numeric text makes
                // Float.valueOf throw.
                for (int i = 0; i < getGraphRange(graphPosition) && i < this.list.size(); i += 1) {
                    // set 0 if null
                    value = this.list.get(this.list.size() - i - 1).getValue1() == null ? 0
                            : Float.valueOf(this.list.get(this.list.size() - i - 1).getValue1());
                    // Half-step x: for list [a, b, c] this places c at 0.5, b at 1.5 and a at 2.5,
                    // and after the loop a zero bar is added at 8.5.
                    entries.add(new BarEntry(i + 0.5f, value));
                }

                // trailing empty entry
                entries.add(new BarEntry(8.5f, 0));
            }
        } else {
            if (this.list != null && this.list.size() > 0) {
                Float value;
                for (int i = 0; i < getGraphRange(graphPosition) && i < this.list.size(); i += 1) {
                    // set 0 if null
                    value = this.list.get(this.list.size() - i - 1).getValue1() == null ? 0
                            : Float.valueOf(this.list.get(this.list.size() - i - 1).getValue1());
                    // Other ranges place bars at whole-number x starting from 0 and add no filler
                    // bar.
                    entries.add(new BarEntry(i, value));
                }
            }
        }

        BarDataSet set = new BarDataSet(entries, "カロリー収支(kcal)");
        set.setColor(ResourceUtils.getColor(getActivity(), R.color.colorGreen));
        set.setValueTextColor(Color.rgb(60, 220, 78));
        set.setDrawValues(false);
        set.setHighlightEnabled(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        BarData d = new BarData(dataSets);

        // 1week setting
        if (graphPosition == 1) {
            // Width 0.5 with x at i + 0.5 leaves gaps between the week's bars; the label count
            // follows the number of labels returned for the range.
            d.setBarWidth(0.5f);
            chart.getXAxis().setDrawLabels(true);
            String[] labelList = getTypexAxis(graphPosition);
            chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(labelList));
            chart.getXAxis().setLabelCount(labelList.length);
        } else {
            // Width 1 makes neighbouring bars touch at the whole-number x positions.
            d.setBarWidth(1f);
            chart.getXAxis().setDrawLabels(false);
        }

        return d;
    }

    /**
     * Builds two line sets: value2 (weight) per record on the right axis, at the same x positions
     * as the bars, and a flat reference line at 0.1 on the left axis. It widens graphWMaxVal and
     * graphWMinVal while reading and sets the right axis bounds from them, so it must run after
     * they are reset.
     */
    private LineData generateLineData() {
        LineData d = new LineData();
        Entry entry;

        // SETUP GRAPH LINE
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> entries_zeroLine = new ArrayList<>();
        if (graphPosition == 1) {
            if (list != null && list.size() > 0) {
                Float value2;
                for (int i = 0; i < getGraphRange(graphPosition) && i < list.size(); i += 1) {
                    // set 0 if null
                    String value2Str = list.get(list.size() - i - 1).getValue2();
                    value2 = value2Str == null ? 0 : Float.valueOf(value2Str);

                    entry = new Entry(i + 0.5f, value2);
                    entries.add(entry);

                    // Because 0 marks "unset", a zero reading is never taken as the min.
                    // Example: 60.2 and 59.8 give max 60.2 and min 59.8, so the right axis spans
                    // 59.6 to 60.4.
                    if (graphWMaxVal == 0 || graphWMaxVal < value2) {
                        graphWMaxVal = value2;
                    }
                    if (value2 != 0 && (graphWMinVal == 0 || value2 < graphWMinVal)) {
                        graphWMinVal = value2;
                    }
                }

                // The reference line always spans the full range length, even when list is
                // shorter, so it can extend past the last weight point.
                for (int i = 0; i < getGraphRange(graphPosition); i += 1) {     // zero value
                    entries_zeroLine.add(new Entry(i + 0.5f, 0.1f));
                }
            }
        } else {
            if (list != null && list.size() > 0) {
                Float value2;
                for (int i = 0; i < getGraphRange(graphPosition) && i < list.size(); i += 1) {
                    // set 0 if null
                    String value2Str = list.get(list.size() - i - 1).getValue2();
                    value2 = value2Str == null ? 0 : Float.valueOf(value2Str);

                    entry = new Entry(i, value2);
                    entries.add(entry);

                    if (graphWMaxVal == 0 || graphWMaxVal < value2) {
                        graphWMaxVal = value2;
                    }
                    if (value2 != 0 && (graphWMinVal == 0 || value2 < graphWMinVal)) {
                        graphWMinVal = value2;
                    }
                }

                for (int i = 0; i < getGraphRange(graphPosition); i += 1) {     // zero value
                    entries_zeroLine.add(new Entry(i, 0.1f));
                }
            }
        }

        // set Y axis value
        chart.getAxisRight().setAxisMaximum(graphWMaxVal + 0.2f);
        // Both bounds are padded by 0.2. If every value2 is 0 or null, both bounds stay 0 and the
        // axis runs from -0.2 to 0.2.
        chart.getAxisRight().setAxisMinimum(graphWMinVal - 0.2f);
        chart.getXAxis().setCenterAxisLabels(true);

        LineDataSet set = new LineDataSet(entries, "体重(kg)");
        set.setColor(Color.RED);
        set.setLineWidth(2f);
        // Point markers are drawn only for ranges 1 and 2; ranges 3 and 4 draw a bare line.
        if (graphPosition == 1 ||
                graphPosition == 2) {
            set.setDrawCircles(true);
            set.setCircleRadius(3);
            set.setCircleColor(Color.RED);
        } else {
            set.setDrawCircles(false);
        }

        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.addDataSet(set);

        // SETUP 0 CALORIE VALUE LINE
        set = new LineDataSet(entries_zeroLine, "0 value line");
        set.setColor(ResourceUtils.getColor(getActivity(), R.color.colorBlack999));

        set.setLineWidth(1f);    // width 1
        set.setDrawCircleHole(false);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        // Plotted on the left axis with the bars, so y 0.1 lies just above zero calorie balance.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);

        return d;
    }

    /**
     * Shows the progress bar and posts the six-month request. Every path ends in
     * dismissProgressBar, either directly here or later through setGraphData and changeRange.
     */
    private void getGraphCalorieBalance() {
        showProgressBar();

        Map<String, String> bodyMap = new HashMap<>();

        // set span of values
        bodyMap.put("span", "6M");

        if (getActivity() != null) {
            Networks.postGraphCalorieBalance(getActivity(), bodyMap, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String result) {
                    try {
                        Moshi moshi = ApiClient.jsonConverter;
                        Results res = moshi.adapter(Results.class).fromJson(result);
                        // The text is first read as Results to check the status. On "ok" it is
                        // parsed again as GraphResult; otherwise it is parsed as ResultsError for
                        // logging. A null res or a parse failure lands in the catch.
                        if (res.getResult().equalsIgnoreCase("ok")) {
                            setGraphData(result);
                        } else {
                            ResultsError resError = moshi.adapter(ResultsError.class).fromJson(result);
                            Timber.d("error:" + resError.getErrorMessage());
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
            // With no attached activity no request is sent, so the progress bar is hidden at once.
            dismissProgressBar();
        }
    }

    /**
     * get graph source data
     *
     * @return graph data
     */
    private List<GraphModel> getGraphData() {
        list.clear();

        // cycle to the next graph range
        if (graphPosition == 4) {
            // The cycle runs 1, 2, 3, 4, then back to 1; the initial 0 becomes 1 on the first
            // load.
            graphPosition = 1;
        } else {
            graphPosition += 1;
        }

        /*
         * SET GRAPH DATA LIST
         */
        for (GraphModel model : listAll) {
            // Keeps listAll's leading records up to the range length; with a range of 3 and five
            // records, list gets the first three. The loop still visits every record.
            if (list.size() < getGraphRange(graphPosition)) {
                list.add(model);
            }
        }

        return list;
    }

    public static GraphCalorieBalanceFragment newInstance() {
        return new GraphCalorieBalanceFragment();
    }

    @OnClick(R.id.btn_change_range)
    public void onClickChangeRange() {
        showProgressBar();
        // The delay is looked up for the current, not yet advanced, position, and the progress bar
        // stays up until changeRange hides it.
        handler.postDelayed(new DelayHandler(), getTimeDelayMills(graphPosition));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graph_combined, container, false);
        ButterKnife.bind(this, view);

        ((MainApplication) getActivity().getApplication()).sendFAScreenView(getActivity(), "graph_calorie_balance");

        handler = new Handler();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Taps do nothing; long presses only log.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
                Timber.d("onLongClicked");
            }
        }));

        // SET COMBINED CHART
        setCombinedData();
        // Chart styling is applied before the request, so changeRange only has to supply data.
        getGraphCalorieBalance();

        //set Title
        tvGraphTitle.setText(R.string.graph_calorie_balance);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops any pending DelayHandler so changeRange cannot run after the view is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    private void setCombinedData() {
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);

        // An empty no-data text keeps the chart blank while it holds no data, such as before the
        // first response or right after clear().
        chart.setNoDataText("");

        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE,
                CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // x starts at 0, matching the first entry, which sits at x 0 or 0.5.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
    }

    /**
     * Combines the line and bar data into one CombinedData and applies display settings; touch and
     * scaling are off, so the chart cannot be zoomed or tapped.
     */
    private void setDatas() {
        // Fill graph data
        CombinedData data = new CombinedData();
        data.setData(generateLineData());
        data.setData(generateBarData());

        // GRAPH CONFIG
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);

        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);

        // invalidate after setData is what triggers the redraw.
        chart.setData(data);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.invalidate();
    }

    /**
     * Stores the response, then on the UI thread parses it into listAll and draws the first range.
     * A null string or a parse IOException only hides the progress bar.
     */
    private void setGraphData(String str) {
        jsonStr_ = str;

        if (str != null) {
            getActivity().runOnUiThread(() -> {
                GraphResult graphResult = null;
                try {
                    graphResult = ApiClient.jsonConverter
                            .adapter(GraphResult.class)
                            .fromJson(jsonStr_);
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissProgressBar();
                    return;
                }

                listAll = graphResult.getData();

                changeRange();
            });
        } else {
            dismissProgressBar();
        }
    }

}
