/*
 * Shows fetched records as a combined chart, with the second value of each record drawn as a red
 * line on the right axis over green bars of the first value on the left axis, plus a list of the
 * same records below the chart. On view creation the chart is configured once and the full data
 * set is fetched in one request. A successful response is parsed into listAll, and changeRange
 * then draws the first range. Each button tap shows progress and, after a delay, calls changeRange
 * again; that call advances graphPosition, copies the head of listAll into list, resets the axis
 * bounds and rebuilds both the adapter and the chart. list, graphPosition and the two bound fields
 * are shared by all the drawing methods, so getGraphData must run before setDatas.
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

public class GraphFiberFragment extends BaseGraphFragment {
    @BindView(R.id.chart1)
    CombinedChart chart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_graph_title)
    TextView tvGraphTitle;
    @BindView(R.id.btn_change_range)
    Button btnChangeRange;

    /**
     * Every record from the last successful response, in response order; replaced as a whole on
     * each parse and never drawn directly.
     */
    private List<GraphModel> listAll = new ArrayList<>();
    /**
     * The slice of listAll for the current range, at most getGraphRange(graphPosition) items;
     * getGraphData clears and refills it in place, and it is handed to each new adapter.
     */
    private List<GraphModel> list = new ArrayList<>();
    /**
     * Created in onCreateView; delays range changes and is emptied in onDestroyView.
     */
    private Handler handler;

    /**
     * Raw response body, kept so the UI-thread parse in setGraphData can read it.
     */
    private String jsonStr;
    /**
     * Starts at 0, which matches no range, so the first changeRange call moves it to RANGE_24H; it
     * then cycles 1, 2, 3, 4 and back to 1.
     */
    private int graphPosition;
    /**
     * RANGE_24H and RANGE_6M bound the cycle in getGraphData. RANGE_24H and RANGE_1W turn on line
     * circles. Only RANGE_24H offsets points by half a step and shows x labels.
     */
    private static final int RANGE_24H = 1;
    private static final int RANGE_1W = 2;
    private static final int RANGE_6M = 4;

    /**
     * Zero means "unset" for both bounds, and a zero value is never taken as the minimum.
     * changeRange resets them before each redraw, so an old
     * range's extremes never leak into a new one.
     */
    float graphWMaxVal = 0;
    float graphWMinVal = 0;

    public GraphFiberFragment() {
    }

    public static GraphFiberFragment newInstance() {
        return new GraphFiberFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_graph_combined, container, false);
        ButterKnife.bind(this, v);
        ((MainApplication) getActivity().getApplication()).sendFAScreenView(getActivity(), "graph_fiber");

        // A Handler with no arguments binds to the thread running onCreateView, so DelayHandler
        // later runs on that same thread.
        handler = new Handler();
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Row taps do nothing and long presses only log.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
                Timber.d("onLongClicked");
            }
        }));

        // Settings that hold for every range go in first; the data comes later through
        // changeRange, once the response arrives.
        setCombinedData(v);
        getGraphExercise();
        tvGraphTitle.setText(R.string.graph_fiber);
        return v;
    }

    @OnClick(R.id.btn_change_range)
    public void onClickChangeRange() {
        showProgressBar();
        handler.postDelayed(new DelayHandler(), getTimeDelayMills(graphPosition));
    }

    /**
     * Runnable for the delayed redraw, letting the handler post a plain call to changeRange.
     */
    private class DelayHandler implements Runnable {
        @Override
        public void run() {
            changeRange();
        }
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Removing every pending callback keeps a queued DelayHandler from calling changeRange
            // after the view is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    private void changeRange() {
        // Must run first: it advances graphPosition and refills list, and every step below reads
        // both.
        getGraphData();
        chart.clear();
        // Resetting to the unset value lets generateLineData take fresh extremes for the new
        // slice.
        graphWMinVal = 0;
        graphWMaxVal = 0;
        // A new adapter for each range, built over the same list object that getGraphData just
        // refilled.
        GraphBasicAdapter graphBasicAdapter = new GraphBasicAdapter(getActivity().getApplicationContext(), list, getString(R.string.model_fiber));
        recyclerView.setAdapter(graphBasicAdapter);
        setDatas();
        // The label comes from the position as it stands after being advanced.
        btnChangeRange.setText(getGraphLabelName(graphPosition));
        dismissProgressBar();
    }

    /**
     * Applies chart settings that hold for every range. The left axis and the x axis both start at
     * 0, and a granularity of 1 keeps x steps whole.
     */
    private void setCombinedData(View root) {
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setNoDataText("");

        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        chart.getAxisRight().setDrawGridLines(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Bars on the left axis start at zero; the right axis, used by the line, gets its bounds
        // per range in generateLineData.
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
    }

    /**
     * Reads list from the end, so the last element sits at x=0 and the first at the highest x.
     * At most list.size() entries are read.
     */
    private LineData generateLineData() {
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();

        if (graphPosition == RANGE_24H) {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    String aFiber = list.get(list.size() - index - 1).getValue2();
                    // A null value counts as 0. It still feeds the max, but the min skips it.
                    Float aY = aFiber == null ? 0 : Float.valueOf(aFiber);
                    // The half-step offset puts each point at the same x as its 24-hour bar, which
                    // uses the same offset.
                    entries.add(new Entry((float) index + 0.5f, aY));
                    // Worked example with values "3", "0", "5" read in that order: the max goes 0
                    // to 3, stays 3 for the 0, then becomes 5. The min becomes 3, skips the 0 and
                    // stays 3 at 5, so the right axis spans 2.8 to 5.2.
                    if (graphWMaxVal == 0 || graphWMaxVal < aY) {
                        graphWMaxVal = aY;
                    }

                    if (aY != 0 && (graphWMinVal == 0 || aY < graphWMinVal)) {
                        graphWMinVal = aY;
                    }
                }
            }
        } else {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    String aFiber = list.get(list.size() - index - 1).getValue2();
                    Float aY = aFiber == null ? 0 : Float.valueOf(aFiber);
                    // Other ranges put points on whole steps to match their full-width bars.
                    entries.add(new Entry((float) index, aY));
                    if (graphWMaxVal == 0 || graphWMaxVal < aY) {
                        graphWMaxVal = aY;
                    }

                    if (aY != 0 && (graphWMinVal == 0 || aY < graphWMinVal)) {
                        graphWMinVal = aY;
                    }
                }
            }
        }

        // The 0.2 padding keeps the extremes off the axis edges; if every value is 0, both bounds
        // stay 0 and the axis spans -0.2 to 0.2.
        chart.getAxisRight().setAxisMaximum(graphWMaxVal + (float) 0.2);
        chart.getAxisRight().setAxisMinimum(graphWMinVal - (float) 0.2);
        // This label is never shown, because setDatas disables the legend.
        LineDataSet set = new LineDataSet(entries, "体重(kg)");
        set.setColor(Color.RED);
        set.setLineWidth(2.0f);
        // Circles mark each point only for RANGE_24H and RANGE_1W; longer ranges draw a bare line.
        if (graphPosition == RANGE_24H || graphPosition == RANGE_1W) {
            set.setDrawCircles(true);
            set.setCircleRadius(3f);
            set.setCircleColor(Color.RED);
        } else {
            set.setDrawCircles(false);
        }
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        // Centered labels are set for every range, but generateBarData draws labels only for
        // RANGE_24H.
        chart.getXAxis().setCenterAxisLabels(true);
        // Tying the line to the right axis lets its scale differ from that of the bars on the
        // left.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);

        d.addDataSet(set);
        return d;
    }

    private BarData generateBarData() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        if (graphPosition == RANGE_24H) {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    // Same reversed reading as the line, using value1 instead, with null taken as
                    // 0.
                    String carb = list.get(list.size() - index - 1).getValue1();
                    entries.add(new BarEntry((float) index + 0.5f, carb == null ? 0 : Float.valueOf(carb)));
                }
                // Appends a zero-height bar at x=8.5 after the data, which stretches the x range
                // to that position for every 24-hour slice, whatever its length.
                entries.add(new BarEntry(8.5f, 0));
            }
        } else {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
                    String carb = list.get(list.size() - index - 1).getValue1();
                    entries.add(new BarEntry((float) index, carb == null ? 0 : Float.valueOf(carb)));
                }
            }
        }

        BarDataSet set = new BarDataSet(entries, "");
        set.setColor(ResourceUtils.getColor(getActivity(), R.color.colorGreen));
        set.setValueTextColor(Color.rgb(60, 220, 78));
        set.setDrawValues(false);
        set.setHighlightEnabled(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData d = new BarData(dataSets);
        // Only the 24-hour range gets x labels: narrower bars at half-step positions, a formatter
        // over the getTypexAxis strings and one label per string. Other ranges draw full-width
        // bars and hide the labels. These axis changes happen as a side effect of building the
        // data.
        if (graphPosition == RANGE_24H) {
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

    /**
     * Both generators change axis settings as they build, so they run before chart.setData and
     * invalidate. Line data is added before bar data, while the draw order set earlier still keeps
     * the bars behind the line.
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
     * Requests the records once with span 6M and shows progress until one path ends it. A failure,
     * a non-ok status, an exception or a missing activity each dismiss it here; an ok status
     * leaves that to changeRange.
     */
    private void getGraphExercise() {
        showProgressBar();
        Map<String, String> params = new HashMap<>();
        params.put("span", "6M");
        if (getActivity() != null) {
            Networks.postGraphFiber(getActivity(), params,
                    new Networks.NetworksCallback() {
                        @Override
                        public void onFailed() {
                            dismissProgressBar();
                        }

                        @Override
                        public void onFinished(@androidx.annotation.Nullable String result) {
                            try {
                                Moshi moshi = ApiClient.jsonConverter;
                                JsonAdapter<Results> jsonAdapter = moshi.adapter(Results.class);
                                Results resultsResult = jsonAdapter.fromJson(result);
                                // The status check ignores case, so "OK" and "ok" both pass; the
                                // same body is parsed again, as a GraphResult, in setGraphData.
                                if (resultsResult.getResult().toLowerCase().equals("ok")) {
                                    setGraphData(result);
                                } else {
                                    // On a non-ok status the body is read as an error object, used
                                    // only for logging.
                                    JsonAdapter<ResultsError> jsonErrorAdapter = moshi.adapter(ResultsError.class);
                                    ResultsError resultsError = jsonErrorAdapter.fromJson(result);
                                    Timber.d("error:" + resultsError.getErrorMessage());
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

    /**
     * Parses the body into a GraphResult on the UI thread and hands its records to changeRange,
     * which picks and draws the first range. The body is stored in jsonStr first because the
     * lambda reads it from that field.
     */
    private void setGraphData(String json) {
        this.jsonStr = json;
        if (json != null) {
            getActivity().runOnUiThread(() -> {
                GraphResult result = null;
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    JsonAdapter<GraphResult> jsonAdapter = moshi.adapter(GraphResult.class);
                    result = jsonAdapter.fromJson(jsonStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // listAll is replaced, not merged, so a later response drops the earlier records.
                listAll = result.getData();
                changeRange();
            });
        } else {
            dismissProgressBar();
        }
    }

    /**
     * Advances graphPosition and refills list from the head of listAll; returns the same list
     * object it filled.
     */
    private List<GraphModel> getGraphData() {
        list.clear();
        // Moves from 0 to 1 on the first call, then 1 to 2 to 3 to 4, and wraps from 4 back to 1.
        graphPosition = graphPosition == RANGE_6M ? RANGE_24H : graphPosition + 1;  // change graph date range
        for (GraphModel li : listAll) {
            // Keeps only the first getGraphRange items: with 5 records and a range of 3, records
            // 0, 1 and 2 are copied and the rest of the loop adds nothing.
            if (list.size() < getGraphRange(graphPosition)) {
                list.add(li);
            }
        }
        return list;
    }
}
