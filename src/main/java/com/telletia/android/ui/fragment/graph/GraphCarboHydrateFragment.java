/*
 * Shows carbohydrate history as a combined bar and line chart plus a list, fetched once and then
 * re-sliced locally for each range. onCreateView wires up the views and chart, then posts a
 * six-month request. A successful reply is parsed on the UI thread into listAll. changeRange then
 * advances graphPosition, copies the first getGraphRange(graphPosition) items into list, and
 * rebuilds the adapter and chart. The range button runs changeRange again after a delay through
 * the Handler, cycling positions 1 to 4. graphWMaxVal and graphWMinVal are reset in changeRange
 * and widened point by point in generateLineData.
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

/**
 * グラフ画面のフラグメント
 * <br>
 * 体重を折れ線グラフで表示
 */
public class GraphCarboHydrateFragment extends BaseGraphFragment {

    @BindView(R.id.chart1)
    CombinedChart chart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_graph_title)
    TextView tvGraphTitle;
    @BindView(R.id.btn_change_range)
    Button btnChangeRange;

    /**
     * Running max and min of the line values, used to bound the right axis; zero means unset, and
     * changeRange resets both before each rebuild.
     */
    float graphWMaxVal = 0, graphWMinVal = 0;
    private final String LABEL = "体重(kg)";
    /**
     * listAll holds every item from the last successful reply; list is the slice for the current
     * range and is also the adapter's data.
     */
    private List<GraphModel> listAll = new ArrayList<>();
    private List<GraphModel> list = new ArrayList<>();
    /**
     * Holds the latest reply; the UI-thread task in setGraphData reads this field rather than its
     * parameter.
     */
    private String jsonStr_;

    /**
     * Starts at 0 and is advanced before it is first read, so every chart build sees a value from
     * 1 to 4.
     */
    private int graphPosition;
    /**
     * Created in onCreateView on the UI thread, so delayed range changes run there; onDestroyView
     * drops any still pending.
     */
    private Handler handler;

    /**
     * インスタンス作成
     */
    public static GraphCarboHydrateFragment newInstance() {
        return new GraphCarboHydrateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_graph_combined, container, false);
        ButterKnife.bind(this, v);

        // Records a screen view under the name graph_carbohhydrate each time the view is created.
        MainApplication application = (MainApplication) getActivity().getApplication();
        application.sendFAScreenView(getActivity(), "graph_carbohhydrate");

        handler = new Handler();

        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Taps do nothing; a long press is only logged.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {
                Timber.d("onLongClicked");
            }
        }));

        // Only the axes are set up here; data are attached later in setDatas once the reply
        // arrives.
        setCombinedData(v);

        // The fetch is started here, and the title is set without waiting for the reply.
        getGraphExercise();
        tvGraphTitle.setText(R.string.graph_carbohydrate);

        return v;
    }

    private void setCombinedData(final View v) {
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

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Bars use the left axis, which starts at zero; the line uses the right axis, whose bounds
        // are set on each build in generateLineData.
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0.0f);
        xAxis.setGranularity(1f);
    }

    /**
     * 棒グラフにセットするデータを生成
     */
    private BarData generateBarData() {

        // Builds one bar per item from value1, up to getGraphRange(graphPosition) bars; an empty
        // or null list gives an empty data set.
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        if (graphPosition == 1) {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < getGraphRange(graphPosition) && index < list.size(); index++) {
                    // Reads list from its end, so the last item of list is drawn at the first x
                    // position. At most list.size() items are read. A null value is drawn as 0.
                    String value1 = list.get(list.size() - index - 1).getValue1();
                    entries1.add(new BarEntry(0.5f + index, value1 == null ? 0 : Float.valueOf(value1)));
                }
                // A zero-height bar at 8.5 makes the data reach that x value even when there are
                // fewer items.
                entries1.add(new BarEntry(8.5f, 0));
            }
        } else {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < getGraphRange(graphPosition) && index < list.size(); index++) {
                    String value1 = list.get(list.size() - index - 1).getValue1();
                    // Other ranges use whole-number x positions with no padding entry; with items
                    // A, B, C the bars are C at 0, B at 1 and A at 2.
                    entries1.add(new BarEntry(index, value1 == null ? 0 : Float.valueOf(value1)));
                }
            }
        }

        BarDataSet set1 = new BarDataSet(entries1, "");
        set1.setColor(ResourceUtils.getColor(getActivity(), R.color.colorGreen));
        set1.setValueTextColor(Color.rgb(60, 220, 78));
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);
        // Range 1 gets narrow bars and labels from getTypexAxis, with one label per entry of that
        // array; other ranges draw full-width bars with no labels.
        if (graphPosition == 1) {
            barData.setBarWidth(0.5f);
            chart.getXAxis().setDrawLabels(true);
            String[] type = getTypexAxis(graphPosition);
            chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(type));
            chart.getXAxis().setLabelCount(type.length);
        } else {
            barData.setBarWidth(1f);
            chart.getXAxis().setDrawLabels(false);
        }

        return barData;
    }


    /**
     * CombinedDataにセットする折れ線グラフのLineDataを作成
     */
    private LineData generateLineData() {
        // Builds the line from value2 with the same reversed x positions as the bars and widens
        // graphWMaxVal and graphWMinVal as it goes. It must run after changeRange resets them, or
        // bounds from an earlier range carry over.
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();

        if (graphPosition == 1) {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < getGraphRange(graphPosition) && index < list.size(); index++) {
                    String value2 = list.get(list.size() - index - 1).getValue2();
                    Float dotValue = value2 == null ? 0 : Float.valueOf(value2);
                    // The extra 0.5 puts each point at the same x as its bar in range 1, so with
                    // items A, B, C the point for C sits at 0.5.
                    entries.add(new Entry((float) (index + 0.5), dotValue));
                    // Zero doubles as "unset", so a real zero value is never taken as the
                    // minimum.
                    if (graphWMaxVal == 0 || graphWMaxVal < dotValue) {
                        graphWMaxVal = dotValue;
                    }
                    if (dotValue != 0 && (graphWMinVal == 0 || graphWMinVal > dotValue)) {
                        graphWMinVal = dotValue;
                    }
                }
            }
        } else {
            if (list != null && list.size() > 0) {
                for (int index = 0; index < getGraphRange(graphPosition) && index < list.size(); index++) {
                    String value2 = list.get(list.size() - index - 1).getValue2();
                    Float dotValue = value2 == null ? 0 : Float.valueOf(value2);
                    entries.add(new Entry(index, dotValue));
                    if (graphWMaxVal == 0 || graphWMaxVal < dotValue) {
                        graphWMaxVal = dotValue;
                    }
                    if (dotValue != 0 && (graphWMinVal == 0 || graphWMinVal > dotValue)) {
                        graphWMinVal = dotValue;
                    }
                }
            }
        }


        YAxis rightAxis = chart.getAxisRight();
        // Pads 0.2 on each side, so 45 to 60 becomes 44.8 to 60.2; if every value is 0, the axis
        // spans -0.2 to 0.2.
        rightAxis.setAxisMaximum(graphWMaxVal + 0.2f);
        rightAxis.setAxisMinimum(graphWMinVal - 0.2f);

        LineDataSet set = new LineDataSet(entries, LABEL);
        set.setColor(Color.RED);
        set.setLineWidth(2f);
        // ドットを描画する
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
        // The line follows the right axis bounded just above, not the zero-based left axis used by
        // the bars.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.addDataSet(set);


        return d;
    }


    /**
     * グラフ用のデータを取得
     */
    private List<GraphModel> getGraphData() {
        // list is emptied in place, so the adapter built from it afterwards sees only the new
        // slice.
        list.clear();
        // 期間を次に進め、最後の期間の次は最初に戻る
        if (graphPosition == 4) {
            graphPosition = 1;
        } else {
            graphPosition = graphPosition + 1;
        }

        // Keeps the first getGraphRange(graphPosition) items of listAll in their order; if listAll
        // is shorter, all of them are kept.
        for (GraphModel gModel : listAll) {
            if (list.size() < getGraphRange(graphPosition)) {
                list.add(gModel);
            }
        }
        return list;
    }

    private void getGraphExercise() {
        // The progress bar shown here is dismissed on each failure branch below, and by
        // changeRange on success.
        showProgressBar();
        Map<String, String> params = new HashMap<>();
        // Always asks for six months; every range is cut from this one reply.
        params.put("span", "6M");

        if (getActivity() != null) {
            Networks.postGraphCarboHydrate(getActivity(), params,
                    new Networks.NetworksCallback() {
                        @Override
                        public void onFinished(String json) {
                            try {
                                Moshi jsonConverter = ApiClient.jsonConverter;
                                Results results = jsonConverter.adapter(Results.class).fromJson(json);
                                String res = results.getResult();
                                // The result is compared case-insensitively; a null result throws
                                // and lands in the catch below.
                                if (res.toLowerCase().equals("ok")) {
                                    setGraphData(json);
                                } else {
                                    // On a reply that is not ok, the same json is read again as
                                    // ResultsError only to log its message.
                                    final ResultsError resultsError =
                                            jsonConverter.adapter(ResultsError.class).fromJson(json);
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
                    }
            );
        } else {
            // With no activity the request is not made, so only the progress bar is cleared.
            dismissProgressBar();
        }
    }

    private void setDatas() {

        CombinedData data = new CombinedData();

        // The line is built before the bars; both read the list and graphPosition set by
        // getGraphData.
        data.setData(generateLineData());

        data.setData(generateBarData());

        //タッチ無効化
        chart.setScaleEnabled(false);
        // With touch off, nothing on the chart can be highlighted or zoomed.
        chart.setTouchEnabled(false);
        //軸線を消す
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setDrawAxisLine(false);
        //目盛線を消す
        chart.getAxisLeft().setDrawGridLines(false);
        //目盛線を消す
        chart.getXAxis().setDrawGridLines(false);

        chart.setData(data);


        chart.setDescription(null);
        // 凡例を非表示
        chart.getLegend().setEnabled(false);
        // Redraws the chart with the new data.
        chart.invalidate();
    }


    private void setGraphData(final String jsonStr) {
        jsonStr_ = jsonStr;
        if (jsonStr != null) {
            // Parsing and view updates run on the UI thread, so onFinished may arrive on any
            // thread.
            getActivity().runOnUiThread(() -> {
                GraphResult graphResult = null;
                try {
                    graphResult = ApiClient.jsonConverter.adapter(GraphResult.class).fromJson(jsonStr_);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A parse failure leaves the chart and list as they were.
                    dismissProgressBar();
                    return;
                }
                // Replacing listAll and then calling changeRange moves to the next range, so the
                // first reply shows range 1.
                listAll = graphResult.getData();
                changeRange();
            });
        } else {
            dismissProgressBar();
        }
    }

    @OnClick(R.id.btn_change_range)
    public void onClickChangeRange() {
        showProgressBar();
        // changeRange runs after a delay given by getTimeDelayMills for the current position; each
        // tap that gets through queues its own change and advances one range.
        handler.postDelayed(new DelayHandler(), getTimeDelayMills(graphPosition));
    }

    @Override
    public void onDestroyView() {
        // Drops queued range changes so that none runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * グラフのレンジを変更
     */
    private void changeRange() {
        // Order matters: the slice and position are updated first, and the bounds are reset before
        // setDatas reads them.
        getGraphData();
        chart.clear();

        graphWMaxVal = 0;
        graphWMinVal = 0;

        GraphBasicAdapter adapter = new GraphBasicAdapter(getActivity().getApplicationContext(), list, getString(R.string.model_carbohydrate));
        recyclerView.setAdapter(adapter);

        setDatas();
        // The button shows the name of the range now displayed.
        btnChangeRange.setText(getGraphLabelName(graphPosition));
        dismissProgressBar();
    }

    /**
     * Posted by the range button; runs changeRange on the Handler's thread.
     */
    private class DelayHandler implements Runnable {
        @Override
        public void run() {
            changeRange();
        }
    }
}
