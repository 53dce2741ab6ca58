/*
 * Shows calorie data as a combined bar and line chart plus a list, switching between display
 * ranges each time the range button is pressed. onViewCreated sets up the list and chart once,
 * then posts a single request with span "6M". A successful response is parsed on the UI thread
 * into listAll and handed to changeRange. changeRange advances graphPosition through 1 to 4,
 * copies the leading part of listAll into list, rebuilds the adapter and chart data, and relabels
 * the button. The chart generators read graphPosition, list and the running right-axis bounds, so
 * they must run after getGraphData and after those bounds are reset.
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
import com.telletia.android.adapter.graph.GraphCalorieAdapter;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class GraphCalorieIntakeFragment extends BaseGraphFragment {

    @BindView(R.id.chart1)
    CombinedChart chart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_graph_title)
    TextView tvGraphTitle;
    @BindView(R.id.btn_change_range)
    Button btnChangeRange;

    private Handler handler;

    private GraphCalorieAdapter adapter;
    /**
     * Full data set from the latest successful response; each range is cut from it without a new
     * request.
     */
    private List<GraphModel> listAll = new ArrayList<GraphModel>();
    /**
     * Shown subset; the same instance is cleared and refilled by getGraphData and handed to each
     * new adapter.
     */
    private List<GraphModel> list = new ArrayList<GraphModel>();

    private String jsonStr_;
    private LinearLayoutManager mLayoutManager;
    /**
     * Starts at 0, so the first changeRange after loading makes it 1; from then on it stays within
     * 1 to 4.
     */
    private int graphPosition;

    /**
     * Running right-axis bounds built up by generateLineData, where 0 means not yet set.
     */
    float graphWMaxVal = 0;
    float graphWMinVal = 0;

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_graph_combined, container, false);
    }

    public static GraphCalorieIntakeFragment newInstance() {
        return new GraphCalorieIntakeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        ((MainApplication) getActivity().getApplication()).sendFAScreenView(getActivity(), "graph_caloric_consumption");

        // A Handler built without a looper binds to the calling thread's looper, the main thread
        // here, so the delayed changeRange touches views on that thread.
        handler = new Handler();

        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // add divider
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), 1));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
                Timber.d("onLongClicked");
            }
        }));


        // Chart styling is applied once before any data arrives; setDatas later only replaces the
        // data and a few axis flags.
        setCombinedData(view);

        this.getGraphCalorieIntake();
        tvGraphTitle.setText(R.string.graph_calorie_intake);
    }

    @Override
    public void onDestroyView() {
        // Drops any pending DelayHandler so changeRange cannot run against views after the view
        // hierarchy is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @OnClick(R.id.btn_change_range)
    public void onClickChangeRange() {
        showProgressBar();
        // The delay is picked from graphPosition before getGraphData advances it, so it depends on
        // the range currently shown; the progress bar stays up until changeRange dismisses it.
        handler.postDelayed(new DelayHandler(), getTimeDelayMills(graphPosition));

    }

    // 時間遅延
    private class DelayHandler implements Runnable {
        @Override
        public void run() {
            changeRange();
        }
    }


    private void changeRange() {
        // Must run first, because it advances graphPosition and refills list, and both the adapter
        // and the generators read those.
        this.getGraphData();

        // グラフデータのクリア
        chart.clear();
        // generateLineData only widens the bounds from their current values, so without this reset
        // the previous range's extremes would carry over.
        graphWMinVal = 0;
        graphWMaxVal = 0;

        adapter = new GraphCalorieAdapter(getActivity().getApplicationContext(), list);
        recyclerView.setAdapter(adapter);

        // グラフに設定
        this.setDatas();

        // Uses the position already advanced by getGraphData, so the label names the range now on
        // screen.
        btnChangeRange.setText(getGraphLabelName(graphPosition));

        dismissProgressBar();

    }

    // graph調達
    private void getGraphCalorieIntake() {
        showProgressBar();

        Map<String, String> params = new HashMap<String, String>();
        // One fixed span is requested, and every range is cut from that single response.
        params.put("span", "6M");

        if (getActivity() != null) {
            Networks.postGraphCalorieIntake(getActivity(), params, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String jsonStr) {
                    try {
                        String resultStr = ApiClient.jsonConverter.adapter(Results.class).fromJson(jsonStr).getResult();
                        // The result comparison ignores case; any other result is parsed as
                        // ResultsError and only logged. A parse failure or null result throws and
                        // lands in the catch, which also hides the progress bar.
                        if (resultStr.toLowerCase().equals("ok")) {
                            setGraphData(jsonStr);
                        } else {
                            ResultsError errorResult = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(jsonStr);
                            String errorMessage = errorResult.getErrorMessage();
                            Timber.d("error:" + errorMessage);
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

    private void setGraphData(String jsonStr) {
        // Kept in a field so the lambda posted below can read it.
        jsonStr_ = jsonStr;
        if (jsonStr_ != null) {
            // Parsing and changeRange are run on the UI thread, where the chart and RecyclerView
            // must be updated.
            getActivity().runOnUiThread(() -> {
                GraphResult result = null;
                try {
                    result = ApiClient.jsonConverter.adapter(GraphResult.class).fromJson(jsonStr_);
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissProgressBar();
                    return;
                }
                // graphPosition is not reset here, so the range cycle continues from wherever it
                // was.
                listAll = result.getData();
                changeRange();
            });

        } else {
            dismissProgressBar();
        }

    }

    // 全データからnrangeまでデータ抽出
    private List<GraphModel> getGraphData() {
        list.clear();

        int position;
        // Cycle example: 0 becomes 1 on first load, then 1 to 2, 2 to 3, 3 to 4, and 4 wraps back
        // to 1.
        if (graphPosition == 4) {
            position = graphPosition = 1;
        } else {
            position = ++graphPosition;
        }

        // Copies items in listAll order until the size reaches getGraphRange(position), so list
        // keeps the first N items; a shorter listAll is taken whole.
        for (GraphModel item : listAll) {
            if (list.size() < getGraphRange(position)) {
                list.add(item);
            }
        }

        return list;
    }


    private void setCombinedData(View parent) {

        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setNoDataText("");

        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE
        });

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(3, true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(4, true);
        // The left axis, used by the bars and the basis line, is floored at 0, while right-axis
        // bounds are set per data in generateLineData.
        leftAxis.setAxisMinimum(0);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1);
    }

    private void setDatas() {
        CombinedData data = new CombinedData();

        // The draw order set in setCombinedData places the bars behind the lines, whatever order
        // the data is added in.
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

        // チャート描き直し
        chart.invalidate();
    }

    private LineData generateLineData() {
        LineData d = new LineData();
        ArrayList<Entry> entries1 = new ArrayList<>();
        ArrayList<Entry> entries2 = new ArrayList<>();
        if (graphPosition == 1) {
            if (this.list != null && this.list.size() > 0){
                String value1;
                String value2;
                // Walks list from its end: with items A, B, C at position 1, x 0.5 gets C, 1.5
                // gets B and 2.5 gets A. The half-unit shift matches the bars and the centered
                // week labels. Null strings become 0.
                for (int index = 0; index < getGraphRange(graphPosition) && index < list.size(); index++) {
                    value1 = list.get(list.size() - index - 1).getBasis();

                    entries1.add(new Entry(0.5f +(index) , value1 == null? 0f:Float.valueOf(value1)));

                    value2 = list.get(list.size() - index - 1).getValue2();
                    Float current = value2 == null? 0f:Float.valueOf(value2);
                    entries2.add(new Entry(0.5f + (index) , current));

                    // 0 stands for not set: whenever the running max or min is 0, the next value
                    // replaces it, and a 0 value is never taken as the min.
                    graphWMaxVal = ( graphWMaxVal == 0 || graphWMaxVal < current ) ? current : graphWMaxVal ;
                    graphWMinVal = (current != 0 && (graphWMinVal == 0 || current < graphWMinVal)) ? current : graphWMinVal;
                }
            }

        } else {
            if (this.list != null && this.list.size() > 0) {
                String value1;
                String value2;
                for (int index = 0; index < getGraphRange(graphPosition) && index < list.size(); index++) {
                    value1 = list.get(list.size() - index - 1).getBasis();

                    entries1.add(new Entry(index, value1 == null? 0f:Float.valueOf(value1)));

                    value2 = list.get(list.size() - index - 1).getValue2();
                    Float current = value2 == null? 0f:Float.valueOf(value2);
                    entries2.add(new Entry(index, current));

                    // Example: values 0, 62.5, 61.0 give max 62.5 and min 61.0, so the right axis
                    // runs from 60.8 to 62.7. All zeros leave both at 0, giving an axis of -0.2 to
                    // 0.2.
                    graphWMaxVal = ( graphWMaxVal == 0 || graphWMaxVal < current ) ? current : graphWMaxVal ;
                    graphWMinVal = (current != 0 && (graphWMinVal == 0 || current < graphWMinVal)) ? current : graphWMinVal;
                }
            }

        }

        // The 0.2 margin keeps the extreme points off the axis edges.
        chart.getAxisRight().setAxisMaximum(graphWMaxVal + 0.2f);
        chart.getAxisRight().setAxisMinimum(graphWMinVal - 0.2f);

        // This set plots getValue2 on the right axis; set2 plots getBasis on the left axis, which
        // it shares with the bars.
        LineDataSet set1 = new LineDataSet(entries2, "体重(kg)");
        set1.setColor(Color.RED);
        set1.setLineWidth(2f);
        // Point markers are drawn only for positions 1 and 2.
        if (graphPosition == 1 || graphPosition == 2) {
            set1.setDrawCircles(true);
            set1.setCircleRadius(3f);
            set1.setCircleColor(Color.RED);
        } else {
            set1.setDrawCircles(false);
        }
        set1.setDrawCircleHole(false);
        set1.setDrawValues(false);
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);



        LineDataSet set2 = new LineDataSet(entries1, "摂取可カロリーの上限(kcal)");
        set2.setColor(ResourceUtils.getColor(getActivity(), R.color.colorGray400));
        set2.setLineWidth(2f);
        set2.setDrawCircleHole(false);
        set2.setDrawCircles(false);
        set2.setDrawValues(false);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);


        chart.getXAxis().setCenterAxisLabels(true);

        // set2 is added first, so set1 is drawn over it.
        d.addDataSet(set2);
        d.addDataSet(set1);

        return d;
    }

    private BarData generateBarData() {

        ArrayList<BarEntry> entries2 = new ArrayList<>();

        if (graphPosition == 1) {
            if (this.list != null && this.list.size() > 0) {
                String value1;
                for (int index = 0; index < getGraphRange(graphPosition) && index < list.size(); index++) {
                    value1 = list.get(list.size() - index - 1).getValue1();

                    // Bars use getValue1, with the same reversed order and half-unit shift as the
                    // line entries.
                    entries2.add(new BarEntry(0.5f + (index) , value1 == null? 0f:Float.valueOf(value1)));
                }
                // A zero-height bar is appended after the loop, so the bar data's x extent reaches
                // 8.5 whatever the list length.
                entries2.add(new BarEntry(8.5f, 0));
            }
        } else {
            if (this.list != null && this.list.size() > 0){
                String value1;
                for (int index = 0; index < getGraphRange(graphPosition) && index < list.size(); index++) {
                    value1 = list.get(list.size() - index - 1).getValue1();

                    entries2.add(new BarEntry(index, value1 == null? 0f:Float.valueOf(value1)));
                }
            }
        }

        BarDataSet set1 = new BarDataSet(entries2, "カロリー収支(kcal)");
        set1.setColor(ResourceUtils.getColor(getActivity(), R.color.colorGreen));
        set1.setValueTextColor(Color.rgb(60, 220, 78));
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        ArrayList<IBarDataSet> sets2 = new ArrayList<>();
        sets2.add(set1);

        BarData d = new BarData(sets2);
        // Only position 1 draws x labels, using the strings from getTypexAxis with one label per
        // string; other positions hide labels and use full-width bars.
        if (graphPosition == 1) {
            d.setBarWidth(0.5f);
            chart.getXAxis().setDrawLabels(true);
            String[] xAxisValue = getTypexAxis(graphPosition);
            chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(xAxisValue));
            chart.getXAxis().setLabelCount(xAxisValue.length);
        } else {
            d.setBarWidth(1f);
            chart.getXAxis().setDrawLabels(false);
        }


        return d;
    }


}
