/*
 * Shows a bar chart and a list of salt amounts fetched from the server for a six-month span, and
 * lets the user step through a cycle of display ranges with one button. The network reply is
 * parsed into listAll. changeRange then advances graphPosition, copies the leading slice of
 * listAll that fits the new range into list, and redraws both the chart and the RecyclerView from
 * list. The button posts that same change through handler after a delay, and onDestroyView removes
 * anything still pending. Range sizes, labels, delays and the progress display come from inherited
 * helpers.
 */
package com.telletia.android.ui.fragment.graph;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.adapter.graph.GraphSaltAdapter;
import com.telletia.android.adapter.util.DividerItemDecoration;
import com.telletia.android.adapter.util.RecyclerTouchListener;
import com.telletia.android.api.ApiClient;
import com.telletia.android.domain.model.GraphModel;
import com.telletia.android.domain.model.GraphResult;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.network.Networks;
import com.telletia.android.util.graph.CustomXAxisValueFormatterForAWeek;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class GraphSaltFragment extends BaseGraphFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btn_change_range)
    Button btnChangeRange;

    @BindView(R.id.tv_graph_title)
    TextView tvGraphTitle;

    /**
     * Set in initGraphView, which onCreateView runs before starting the request whose reply later
     * draws into it.
     */
    protected BarChart chart;

    private DatabaseHelper db;

    /**
     * Full series from the last successful response, in the order the server sent it; list is
     * rebuilt from its head.
     */
    private List<GraphModel> listAll = new ArrayList<>();

    /**
     * Current slice of listAll shown by the adapter and the chart; it is cleared and refilled in
     * place, so each new adapter receives this same instance.
     */
    private List<GraphModel> list = new ArrayList<>();

    /**
     * Current range index: 0 before the first draw, then cycling 1 through 4.
     */
    private int graphPosition = 0;

    /**
     * Last response body, kept in a field so the UI-thread lambda in setGraphData reads it from
     * here.
     */
    private String saltJsonStr;

    /**
     * Created in onCreateView; delayed range changes are posted here and dropped in onDestroyView.
     */
    private Handler handler;

    /**
     * Deferred range change posted by the button, so the progress bar appears before the redraw
     * work starts.
     */
    private class DelayHandler implements Runnable {

        public void run() {
            changeRange();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes any pending DelayHandler so changeRange cannot run while the views are being
        // torn down.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Order matters: getGraphData must advance graphPosition before setDatas and the button label
     * read it, and the chart is cleared first so setDatas builds a fresh data set with the new bar
     * width and labels.
     */
    private void changeRange() {
        getGraphData();
        chart.clear();
        GraphSaltAdapter adapter = new GraphSaltAdapter(getActivity().getApplicationContext(), list);
        recyclerView.setAdapter(adapter);
        setDatas();
        btnChangeRange.setText(getGraphLabelName(graphPosition));
        dismissProgressBar();
    }

    /**
     * Advances graphPosition and refills list with the first getGraphRange(graphPosition) items of
     * listAll, or with all of them if there are fewer.
     */
    private List<GraphModel> getGraphData() {
        list.clear();
        // Cycles 1, 2, 3, 4, 1 and so on; the initial 0 becomes 1 on the first load.
        if (graphPosition == 4) {
            graphPosition = 1;
        } else {
            graphPosition++;
        }

        // Example: a range of 7 over 30 items keeps items 0 to 6 and skips the rest.
        for (GraphModel item : listAll) {
            if (list.size() < getGraphRange(graphPosition)) {
                list.add(item);
            }
        }

        return list;
    }

    /**
     * Requests six months of data. Every outcome except success dismisses the progress bar here,
     * and the success path leaves that to changeRange.
     */
    private void getGraphSaltAmount() {
        showProgressBar();
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("span", "6M");
        if (getActivity() != null) {
            Networks.postGraphSaltAmount(getActivity(), queryMap, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String json) {
                    try {
                        Moshi moshi = ApiClient.jsonConverter;
                        Results results = moshi.adapter(Results.class).fromJson(json);
                        // The result field is compared case-insensitively; any other value is
                        // re-read as an error body and only logged.
                        if (results.getResult().toLowerCase().equals("ok")) {
                            setGraphData(json);
                            return;
                        }
                        ResultsError resultsError = moshi.adapter(ResultsError.class).fromJson(json);
                        dismissProgressBar();
                        Timber.d("error:" + resultsError.getErrorMessage());
                    } catch (Exception e) {
                        dismissProgressBar();
                        Timber.e(e.getMessage());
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
     * The left axis carries the scale from zero with four evenly spaced labels, the right axis is
     * pinned to 0..0 with no labels, and x values step by whole units from zero.
     */
    private void initGraphView(View view) {
        chart = view.findViewById(R.id.chart1);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setDescription(null);
        chart.setNoDataText("");
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(4, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(0, true);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(0f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
    }

    public static GraphSaltFragment newInstance() {
        return new GraphSaltFragment();
    }

    private void setDatas() {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        // Bars come from list in reverse: bar i takes list[size - i - 1], so with three items bar
        // 0 is the last item and bar 2 the first. A null value is drawn as zero.
        if (list != null && list.size() > 0) {
            // Range 1 centres each bar at i + 0.5 and appends an empty bar at 8.5, so the x axis
            // always reaches that point whatever the item count.
            if (graphPosition == 1 && list != null && list.size() > 0) {
                for (int i = 0; i < Math.min(getGraphRange(graphPosition), list.size()); i++) {
                    String salt = list.get(list.size() - i - 1).getValue1();
                    values.add(new BarEntry(i + 0.5f, salt == null ? 0 : Float.valueOf(salt)));
                }
                values.add(new BarEntry(8.5f, 0));
            } else if (list != null && list.size() > 0) {
                for (int i = 0; i < Math.min(getGraphRange(graphPosition), list.size()); i++) {
                    String salt = list.get(list.size() - i - 1).getValue1();
                    values.add(new BarEntry(i, salt == null ? 0 : Float.valueOf(salt)));
                }
            }
        }
        // Reuses the first data set when the chart still holds data. After chart.clear() in
        // changeRange the chart holds none, so on that path a new data set is built below.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
            barDataSet.setValues(values);
            barDataSet.setDrawValues(false);
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {

            BarDataSet dataSet = new BarDataSet(values, null);
            dataSet.setColors(ContextCompat.getColor(getActivity(), R.color.colorGreen));
            dataSet.setDrawValues(false);
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(dataSet);

            BarData data = new BarData(dataSets);

            // Only range 1 gets half-width bars and x labels, formatted by
            // CustomXAxisValueFormatterForAWeek from getTypexAxis, with one label per array entry;
            // other ranges hide x labels and use full-width bars.
            if (graphPosition == 1) {
                data.setBarWidth(0.5f);
                chart.getXAxis().setDrawLabels(true);
                String[] type = getTypexAxis(graphPosition);
                chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(type));
                chart.getXAxis().setLabelCount(type.length);
            } else {
                data.setBarWidth(1f);
                chart.getXAxis().setDrawLabels(false);
            }
            chart.setData(data);
        }
        chart.getXAxis().setCenterAxisLabels(true);
        chart.setDescription(null);
        chart.getLegend().setEnabled(false);
        chart.invalidate();

        // Touch and scaling are switched off, so the chart is display-only.
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);
    }

    /**
     * Parsing and changeRange are posted to the UI thread because changeRange updates views.
     */
    private void setGraphData(String saltJsonStr) {
        this.saltJsonStr = saltJsonStr;
        // A null body skips drawing and only hides the progress bar.
        if (saltJsonStr != null) {
            getActivity().runOnUiThread(() -> {
                GraphResult graphResult;
                try {
                    graphResult = ApiClient.jsonConverter.adapter(GraphResult.class).fromJson(this.saltJsonStr);
                } catch (IOException e) {
                    e.printStackTrace();
                    graphResult = null;
                }
                listAll = graphResult.getData();
                changeRange();
            });
        } else {
            dismissProgressBar();
        }
    }

    /**
     * Shows progress, then redraws after a delay chosen from the range still on screen; handler
     * must already exist, and onCreateView creates it.
     */
    @OnClick(R.id.btn_change_range)
    public void onClickChangeRange() {
        showProgressBar();
        handler.postDelayed(new DelayHandler(), getTimeDelayMills(graphPosition));
    }

    /**
     * Binds the views, logs the screen view, prepares the list and the chart, then starts the
     * fetch; initGraphView must come before getGraphSaltAmount because the response draws into
     * chart.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graph_salt, container, false);
        ButterKnife.bind(this, view);
        MainApplication application = (MainApplication) getActivity().getApplication();
        application.sendFAScreenView(getActivity(), "graph_salt");

        db = new DatabaseHelper(getActivity());
        handler = new Handler();

        recyclerView.setHasFixedSize(true);
        // vertical RecyclerView
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView,
                new RecyclerTouchListener.ClickListener() {
                    // Taps on rows do nothing; long presses are only logged.
                    @Override
                    public void onClick(View view, final int position) {
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        Timber.d("onLongClicked");
                    }
                }));

        initGraphView(view);

        getGraphSaltAmount();

        return view;
    }
}
