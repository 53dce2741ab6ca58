/*
 * Shows lipid data fetched once from the network as a combined bar-and-line chart and a list, and
 * moves to the next display range on each button press. onCreateView sets up the list and chart,
 * then getGraphExercise requests six months of data. A reply whose result is "ok" goes to
 * setGraphData, which parses it on the UI thread into listAll and calls changeRange. Each
 * changeRange advances graphPosition, copies the leading slice of listAll into list, and rebuilds
 * the adapter and chart from list. The chart builders share list, graphPosition and the running
 * max and min fields, so changeRange must reset and refill these before setDatas.
 */
package com.telletia.android.ui.fragment.graph;

import android.app.Activity;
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

public class GraphLipidFragment extends BaseGraphFragment {

    @BindView(R.id.chart1)
    CombinedChart chart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_graph_title)
    TextView tvGraphTitle;
    @BindView(R.id.btn_change_range)
    Button btnChangeRange;

    /**
     * Running max and min of the line values, raised or lowered inside generateLineData's loop and
     * used to fit the right axis; changeRange resets both to 0, which the loop treats as unset.
     */
    float graphWMaxVal = 0;
    float graphWMinVal = 0;
    /**
     * Every parsed data point from the last reply; list holds the leading slice of it for the
     * current range and is refilled in place, and each new adapter and both chart builders read
     * it.
     */
    private List<GraphModel> listAll = new ArrayList<GraphModel>();
    private List<GraphModel> list = new ArrayList<GraphModel>();
    /**
     * Created in onCreateView and used only to delay the range change after a button press.
     */
    private Handler handler;
    /**
     * Range index: 0 until the first changeRange, then cycling 1, 2, 3, 4, 1; the chart builders
     * treat 1 as the week view, and getGraphRange, getGraphLabelName, getTypexAxis and
     * getTimeDelayMills are all called with it.
     */
    private int graphPosition;
    private String jsonStr;

    public GraphLipidFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the progress bar first, then defers changeRange by a delay chosen from the current
     * position, so the bar is visible while the next range is built.
     */
    @OnClick(R.id.btn_change_range)
    public void onClickChangeRange() {
        showProgressBar();
        handler.postDelayed(new DelayHandler(), getTimeDelayMills(graphPosition));
    }

    /**
     * Posted by the click handler, so it runs on the thread whose looper the handler took in
     * onCreateView.
     */
    private class DelayHandler implements Runnable {
        @Override
        public void run() {
            changeRange();
        }
    }

    /**
     * The early return covers a delayed run or a late reply arriving after the fragment has left
     * its activity.
     */
    private void changeRange() {
        if (getActivity() == null) {
            return;
        }
        // Must come first: it moves graphPosition and refills list, which the adapter, setDatas
        // and the button label all read.
        getGraphData();
        chart.clear();
        // generateLineData only raises the max and lowers the min, so without this reset values
        // from the previous range would stay.
        graphWMinVal = 0;
        graphWMaxVal = 0;
        // A fresh adapter is set on each range change, built on the list that was just refilled.
        GraphBasicAdapter graphExerciseAdapter = new GraphBasicAdapter(
                getActivity().getApplicationContext(),
                list,
                getString(R.string.model_fat));
        recyclerView.setAdapter(graphExerciseAdapter);

        setDatas();
        btnChangeRange.setText(getGraphLabelName(graphPosition));
        dismissProgressBar();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graph_combined, container, false);
        ButterKnife.bind(this, view);
        ((MainApplication) getActivity().getApplication()).sendFAScreenView(getActivity(), "graph_lipid");

        // A no-argument Handler takes the looper of the current thread, here the UI thread running
        // onCreateView.
        handler = new Handler();
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Taps do nothing; long presses are only logged.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }
            @Override
            public void onLongClick(View view, int position) {
                Timber.d("onLongClicked");
            }
        }));
        // Axis and draw-order setup happens once here; setDatas supplies the data for each range
        // later.
        setCombinedData(view);
        // Starts the single network load; the chart stays empty until the reply arrives.
        getGraphExercise();
        tvGraphTitle.setText(R.string.graph_lipid);
        return view;
    }

    /**
     * Requests data for a six-month span and routes the reply: a result of "ok" in any letter case
     * goes to setGraphData, which then dismisses the progress bar through changeRange; any other
     * result is parsed as an error and logged. A parse failure or other exception, a network
     * failure, or a missing activity each dismiss the progress bar here instead.
     */
    private void getGraphExercise() {
        showProgressBar();
        final Map<String, String> map = new HashMap<>();
        map.put("span", "6M"); // 6 month
        if (getActivity() != null) {
            Networks.postGraphLipid(getActivity(), map, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String results) {
                    try {
                        Moshi moshi = ApiClient.jsonConverter;
                        JsonAdapter<Results> adapterResults = moshi.adapter(Results.class);
                        Results result = adapterResults.fromJson(results);
                        if (result.getResult().toLowerCase().equals("ok")) {
                            setGraphData(results);
                        } else {
                            JsonAdapter<ResultsError> adapterError = moshi.adapter(ResultsError.class);
                            ResultsError error = adapterError.fromJson(results);
                            Timber.d("error:" + error.getErrorMessage());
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
        }
        else {
            dismissProgressBar();
        }
    }

    public static GraphLipidFragment newInstance() {
        return new GraphLipidFragment();
    }

    /**
     * Builds the line series from each item's value2, reading list from its last item backwards
     * for at most getGraphRange(graphPosition) points, so x = 0 is list's last item; the week view
     * shifts each x by 0.5 to match the bars. A null value2 plots as 0. Example: values 60.5, 0,
     * 61.0 give max 61.0 and min 60.5, so the right axis runs from 60.3 to 61.2.
     */
    private LineData generateLineData() {
        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<Entry>();
        if (graphPosition == 1) { // a week
            if (list != null && list.size() > 0) {
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    String value = list.get(list.size() - index - 1).getValue2();
                    Float val = value == null ? 0f : Float.valueOf(value);
                    entries.add(new Entry(index + 0.5f, val));

                    // Because 0 counts as unset, a later value always replaces a max or min that
                    // is 0, and a 0 (or missing) value is never taken as the min.
                    if (graphWMaxVal == 0 || graphWMaxVal < val) {
                        graphWMaxVal = val;
                    }
                    if (val != 0 && (graphWMinVal == 0 || val < graphWMinVal)) {
                        graphWMinVal = val;
                    }
                }
            }
        } else {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    String value = list.get(list.size() - index - 1).getValue2();
                    Float val = value == null ? 0f : Float.valueOf(value);
                    entries.add(new Entry(index, val));

                    if (graphWMaxVal == 0 || graphWMaxVal < val) {
                        graphWMaxVal = val;
                    }
                    if (val != 0 && (graphWMinVal == 0 || val < graphWMinVal)) {
                        graphWMinVal = val;
                    }
                }
            }
        }

        // The right axis is fitted to the line with a 0.2 margin each side; if every value is 0 or
        // missing, both stay 0 and the axis spans -0.2 to 0.2.
        chart.getAxisRight().setAxisMaximum(graphWMaxVal + 0.2f);
        chart.getAxisRight().setAxisMinimum(graphWMinVal - 0.2f);

        LineDataSet set;

        set = new LineDataSet(entries, "体重(kg)");

        set.setColor(Color.RED);
        set.setLineWidth(2f);
        // Point markers are drawn only for positions 1 and 2.
        if (graphPosition == 1 || graphPosition == 2) {
            set.setDrawCircles(true);
            set.setCircleRadius(3f);
            set.setCircleColor(Color.RED);
        } else {
            set.setDrawCircles(false);
        }
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        // The line is measured on the right axis and the bars on the left, which setCombinedData
        // pins at 0.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        chart.getXAxis().setCenterAxisLabels(true);
        d.addDataSet(set);

        return d;
    }

    /**
     * Builds the bar series from each item's value1 with the same reverse order and x positions as
     * generateLineData, so each bar sits under its line point. The week view also uses half-width
     * bars and shows one x label per entry of getTypexAxis; other views use full-width bars with
     * no x labels.
     */
    private BarData generateBarData() {

        ArrayList<BarEntry> entries1 = new ArrayList<>();
        BarData d;

        if (graphPosition == 1) { // a week
            if (list != null && list.size() > 0) {
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    String value = list.get(list.size() - index - 1).getValue1();
                    Float val = value == null ? 0f : Float.valueOf(value);
                    entries1.add(new BarEntry(index + 0.5f, val));
                }
                // This zero-height bar stretches the x range to 8.5, however many days list holds.
                entries1.add(new BarEntry(8.5f, 0)); // add dummy data
            }
        } else {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    String value = list.get(list.size() - index - 1).getValue1();
                    Float val = value == null ? 0f : Float.valueOf(value);
                    entries1.add(new BarEntry(index, val));
                }
            }
        }

        BarDataSet set1;
        set1 = new BarDataSet(entries1, "");

        set1.setColor(ResourceUtils.getColor(getActivity(), R.color.colorGreen));
        set1.setValueTextColor(Color.rgb(60, 220, 78));
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        d = new BarData(dataSets);
        if (graphPosition == 1) {
            d.setBarWidth(0.5f);
            chart.getXAxis().setDrawLabels(true);
            String[] xAxisAWeek = getTypexAxis(graphPosition);
            chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(xAxisAWeek));
            chart.getXAxis().setLabelCount(xAxisAWeek.length);
        } else {
            d.setBarWidth(1f);
            chart.getXAxis().setDrawLabels(false);
        }
        return d;
    }

    /**
     * One-time chart styling: bars are drawn before lines so the line stays on top, the left and x
     * axes start at 0, and the x axis steps by whole units.
     */
    private void setCombinedData(View view) {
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
     * Combines the line and bar data, turns off touch, zoom, legend and description, and redraws;
     * generateLineData must run before generateBarData, which sets the x labels for the current
     * position.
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
        chart.getLegend().setEnabled(false);
        chart.invalidate();
    }

    /**
     * Keeps the reply and parses it on the UI thread, since changeRange changes views; with no
     * reply or no activity the progress bar is dismissed and nothing is drawn.
     */
    private void setGraphData(String results) {
        jsonStr = results;
        Activity activity = getActivity();
        if (jsonStr != null && activity != null) {
            activity.runOnUiThread((Runnable) () -> {
                GraphResult graphResult = null;
                Moshi moshi = ApiClient.jsonConverter;
                JsonAdapter<GraphResult> adapterGraphResult = moshi.adapter(GraphResult.class);
                try {
                    graphResult = adapterGraphResult.fromJson(jsonStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Replaces listAll with the reply's data; the first changeRange after this moves
                // graphPosition from 0 to 1.
                listAll = graphResult.getData();
                changeRange();
            });
        } else {
            dismissProgressBar();
        }
    }

    /**
     * Advances graphPosition, wrapping 4 back to 1, then keeps the first
     * getGraphRange(graphPosition) items of listAll in their order. Example: with a range of 7 and
     * 30 items, list gets items 0 to 6; with only 5 items it gets all 5.
     */
    private List<GraphModel> getGraphData() {
        list.clear();
        if (graphPosition == 4) {
            graphPosition = 1;
        } else {
            graphPosition++;
        }

        for (GraphModel graphModel : listAll) {
            if (list.size() < getGraphRange(graphPosition)) {
                list.add(graphModel);
            }
        }
        return list;
    }

}
