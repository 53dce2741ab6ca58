/*
 * Shows a combined bar-and-line chart, plus a list of the same items, for a range that the button
 * cycles through week, month, three months and six months. onCreateView binds the views,
 * configures the list and chart, and sends one six-month request. Its response is parsed into
 * listAll on the UI thread, and changeRange draws the first range. Each later click shows the
 * progress text and, after getTimeDelayMills, calls changeRange again. That call advances
 * graphPosition, refills list from listAll, rebuilds the adapter and chart data, and hides the
 * progress text. graphPosition, list, listAll and the right-axis extremes are fields shared by all
 * these calls.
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
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class GraphAvailableCarbohydrateFragment extends BaseGraphFragment {
    @BindView(R.id.btn_change_range)
    Button btnChangeRange;
    @BindView(R.id.chart1)
    CombinedChart chart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_graph_title)
    TextView tvGraphTitle;

    /**
     * Starts at 0 and is advanced before every draw, so the first draw uses 1 (week) and later
     * draws cycle 1, 2, 3, 4, 1.
     */
    private int graphPosition;
    /**
     * Last response body; the UI-thread parse in setGraphData reads it from this field.
     */
    private String jsonStr;
    /**
     * Created in onCreateView; it delays range changes and is emptied in onDestroyView.
     */
    private Handler handler;

    /**
     * Line min and max for the right axis. 0 means unset, so a real 0 value is never taken as the
     * min.
     */
    float graphWMaxVal = 0;
    float graphWMinVal = 0;
    /**
     * listAll holds every item of the last response. list holds the first getGraphRange items of
     * it for the current range and feeds both the adapter and the chart.
     */
    private List<GraphModel> listAll = new ArrayList<>();
    private List<GraphModel> list = new ArrayList<>();

    public static GraphAvailableCarbohydrateFragment newInstance() {
        return new GraphAvailableCarbohydrateFragment();
    }

    @OnClick(R.id.btn_change_range)
    public void onClickChangeRange() {
        // Clicks redraw only from listAll; no new request is made. A click before the response
        // arrives still advances the range, over an empty listAll. Posting changeRange after the
        // delay lets the UI thread draw the progress text before the rebuild hides it again.
        showProgressBar();
        handler.postDelayed(new DelayHandler(), getTimeDelayMills(graphPosition));
    }

    @Override
    public void onDestroyView() {
        // Drops any pending DelayHandler so changeRange does not run after the view is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graph_combined, container, false);
        ButterKnife.bind(this, view);
        // The host activity's application must be a MainApplication, or the cast throws.
        MainApplication application = (MainApplication) getActivity().getApplication();
        application.sendFAScreenView(getActivity(), "graph_sugar");
        // new Handler() binds to the calling thread's looper, here the main thread, so delayed
        // changeRange calls run on the UI thread.
        handler = new Handler();

        //RecyclerView config
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Taps do nothing and long presses are only logged.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
                Timber.d("onLongClicked");
            }
        }));

        // Configure chart
        setCombinedData(view);
        // Get data from api
        getGraphExercise();

        tvGraphTitle.setText(R.string.graph_available_carbohydrate);

        return view;
    }

    /**
     * Requests graph data from the server
     */
    private void getGraphExercise() {
        // Always asks for the six-month span, the longest range, so every shorter range can be cut
        // from the same listAll.
        showProgressBar();
        Map<String, String> params = new HashMap<>();
        params.put("span", "6M");
        // With no activity, no request is made and the progress text is hidden again.
        if (getActivity() != null) {
            Networks.postGraphSugar(getActivity(), params, new Networks.NetworksCallback() {
                @Override
                public void onFailed() {
                    dismissProgressBar();
                }

                @Override
                public void onFinished(String response) {
                    try {
                        Moshi moshi = ApiClient.jsonConverter;
                        // Parses the envelope first; only a result equal to "ok", ignoring case,
                        // leads on to the full parse in setGraphData. A null result or any parse
                        // exception is caught below, which only hides the progress text and leaves
                        // the chart as it was.
                        Results results = moshi.adapter(Results.class).fromJson(response);
                        if (results.getResult().toLowerCase().equals("ok")) {
                            setGraphData(response);
                        } else {
                            // Error case
                            ResultsError error = moshi.adapter(ResultsError.class).fromJson(response);
                            Timber.d("error:" + error.getErrorMessage());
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

    private void setGraphData(String jsonStr) {
        this.jsonStr = jsonStr;
        // The parse and changeRange run inside runOnUiThread because changeRange touches the
        // chart, list and button. getActivity() must still be non-null when the response arrives.
        if (jsonStr != null) {
            getActivity().runOnUiThread(() -> {
                GraphResult result = null;
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    result = moshi.adapter(GraphResult.class).fromJson(this.jsonStr);
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissProgressBar();
                    return;
                }
                // Replaces listAll as a whole. changeRange then advances graphPosition from its
                // current value, so on first load it goes from 0 to 1 and shows the week.
                listAll = result.getData();
                changeRange();
            });
        } else {
            dismissProgressBar();
        }
    }

    /**
     * Change datas with the range
     */
    private void changeRange() {
        // Advances graphPosition before anything reads it, so every call, the first included,
        // moves to the next range.
        getGraphData();
        // Recreate chart datas
        chart.clear();
        // generateLineData only ever widens these two fields, so they are zeroed here. Otherwise
        // the previous range's extremes would stretch the new right axis.
        graphWMinVal = 0;
        graphWMaxVal = 0;

        // A new adapter is built for each range over the refilled list.
        GraphBasicAdapter adapter = new GraphBasicAdapter(getActivity().getApplicationContext(), list, getString(R.string.model_sugar));
        recyclerView.setAdapter(adapter);
        // setDatas builds line data before bar data, and both read the list and graphPosition set
        // above.
        setDatas();
        // Sets range button label
        btnChangeRange.setText(getGraphLabelName(graphPosition));
        dismissProgressBar();
    }

    /**
     * Runs changeRange when a click's delay expires; onDestroyView removes any such runnable still
     * pending.
     */
    private class DelayHandler implements Runnable {
        @Override
        public void run() {
            changeRange();
        }
    }

    /**
     * Configures the chart's axes and drawing options
     *
     * @param view The fragment's root view
     */
    private void setCombinedData(View view) {
        // Made once per view. The left axis starts at 0 for the bars, and granularity 1 keeps x
        // labels on whole steps.
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setNoDataText("");
        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        // The right axis gets its limits on every draw in generateLineData, so only its grid is
        // set here.
        chart.getAxisRight().setDrawGridLines(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
    }

    private void setDatas() {

        // Both kinds of data go into one CombinedData. Touch and scaling are turned off, so the
        // chart only displays.
        CombinedData data = new CombinedData();
        LineData lineData = generateLineData();
        data.setData(lineData);
        BarData barData = generateBarData();
        data.setData(barData);

        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);

        // clear() in changeRange has already dropped the old data; setData and invalidate draw the
        // new.
        chart.setData(data);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.invalidate();
    }

    private BarData generateBarData() {

        // Bars plot value1 of each item against the left axis.
        ArrayList<BarEntry> entries = new ArrayList<>();
        float val;
        String value1;
        if (graphPosition == 1) {
            if (list != null && list.size() > 0) {
                // Reads the list from its last item backwards, so the last item lands at x 0. At
                // most list.size() items are read.
                for (int i = 0; i < getGraphRange(graphPosition) && i < list.size(); i++) {
                    value1 = list.get(list.size() - i - 1).getValue1();
                    // A null value plots as 0; any other string must parse as a float, or
                    // Float.valueOf throws.
                    val = value1 == null ? 0f : Float.valueOf(value1);
                    // Week bars sit on half steps, so 8 items land at 0.5, 1.5 and so on up to
                    // 7.5.
                    entries.add(new BarEntry((float) (i + 0.5), val)); //offset
                }
                // A zero-height bar at 8.5 is added after the loop, so the week's bar data reaches
                // past x 8 even with fewer items. With 3 items, the bars sit at 0.5, 1.5, 2.5 and
                // 8.5.
                entries.add(new BarEntry((float) (8.5), 0f));
            }
        } else {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < getGraphRange(graphPosition) && i < list.size(); i++) {
                    value1 = list.get(list.size() - i - 1).getValue1();
                    val = value1 == null ? 0f : Float.valueOf(value1);
                    // list is already capped at the range, so six months of data gives at most 180
                    // bars at x 0 to 179.
                    entries.add(new BarEntry(i, val));
                }
            }
        }
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColor(ResourceUtils.getColor(getActivity(), R.color.colorGreen));
        barDataSet.setValueTextColor(Color.rgb(60, 220, 78));
        barDataSet.setDrawValues(false);
        barDataSet.setHighlightEnabled(false);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        List<IBarDataSet> data_sets = new ArrayList<>();
        data_sets.add(barDataSet);
        BarData bardata = new BarData(data_sets);

        if (graphPosition == 1) {
            // The week gets half-width bars and a labelled x axis, with one label for each entry
            // of the week array. Longer ranges get full-width bars and no x labels.
            bardata.setBarWidth(0.5f);
            chart.getXAxis().setDrawLabels(true);
            String[] typePaperAxis = getTypexAxis(graphPosition);
            CustomXAxisValueFormatterForAWeek customXAxisValueFormatter = new CustomXAxisValueFormatterForAWeek(typePaperAxis);
            chart.getXAxis().setValueFormatter(customXAxisValueFormatter);
            chart.getXAxis().setLabelCount(typePaperAxis.length);
        } else {
            bardata.setBarWidth(1f);
            chart.getXAxis().setDrawLabels(false);
        }
        return bardata;
    }

    private LineData generateLineData() {

        LineData d = new LineData();
        // The line plots value2 of each item against the right axis, at the same x positions as
        // the bars.
        ArrayList<Entry> entries = new ArrayList<>();
        String value2;
        Float val2;

        if (graphPosition == 1) {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < getGraphRange(graphPosition) && i < list.size(); i++) {
                    value2 = list.get(list.size() - i - 1).getValue2();
                    // A null value plots as a point at 0, and that 0 is skipped when taking the
                    // min.
                    val2 = value2 == null ? 0f : Float.valueOf(value2);
                    entries.add(new Entry(((float) (i + 0.5)), val2)); //offset
                    // A max or min of 0 counts as unset, so the first value always replaces it; a 0 value is
                    // never taken as the min.
                    if (graphWMaxVal == 0 || graphWMaxVal < val2) graphWMaxVal = val2;
                    if (val2 != 0 && (graphWMinVal == 0 || val2 < graphWMinVal)) graphWMinVal = val2;
                }
            }
        } else {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < getGraphRange(graphPosition) && i < list.size(); i++) {
                    value2 = list.get(list.size() - i - 1).getValue2();
                    val2 = value2 == null ? 0f : Float.valueOf(value2);
                    entries.add(new Entry(i, val2));
                    if (graphWMaxVal == 0 || graphWMaxVal < val2) graphWMaxVal = val2;
                    if (val2 != 0 && (graphWMinVal == 0 || val2 < graphWMinVal)) graphWMinVal = val2;
                }
            }
        }

        // Pads the right axis by 0.2 on each side. Values 60.1, 59.8 and 60.4 give max 60.4 and
        // min 59.8, so the axis spans 59.6 to 60.6. With no items, both stay 0 and the axis spans
        // -0.2 to 0.2.
        chart.getAxisRight().setAxisMaximum(graphWMaxVal + 0.2f);
        chart.getAxisRight().setAxisMinimum(graphWMinVal - 0.2f);

        LineDataSet set = new LineDataSet(entries, "体重(kg)");
        set.setColor(Color.RED);
        set.setLineWidth(2.0f);
        // Point circles are drawn only for the week and month ranges.
        if (graphPosition == 1 || graphPosition == 2) {
            set.setDrawCircles(true);
            set.setCircleRadius(3f);
            set.setCircleColor(Color.RED);
        } else {
            set.setDrawCircles(false);
        }
        set.setDrawCircleHole(false);
        set.setDrawValues(false);

        chart.getXAxis().setCenterAxisLabels(true);
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.addDataSet(set);
        return d;
    }

    /**
     * Advances to the next range and fills the list for it
     */
    private List<GraphModel> getGraphData() {

        // Position 4 wraps back to 1, and any other value goes up by one. list is then refilled
        // with the first getGraphRange items of listAll in their original order; for the week,
        // that is items 0 to 7.
        list.clear();
        if (graphPosition == 4) {
            graphPosition = 1;
        } else {
            graphPosition++;
        }

        for (GraphModel graphModel : listAll) {
            if (list.size() < getGraphRange(graphPosition))
                list.add(graphModel);
        }
        // changeRange ignores this return value and reads the list field directly.
        return list;
    }

}
