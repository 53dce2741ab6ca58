/*
 * Shows a user's weight and body-fat history as a combined chart over a list, plus a flat
 * target-weight line. onCreateView sets up the list and chart and requests six months of weight
 * data. The reply fills listAll, and changeRange then moves graphPosition to the next range, cuts
 * list from listAll, resets the running axis bounds and rebuilds both the chart and the adapter.
 * onStart fetches the diet goal for targetWeight and redraws once a range exists. The range button
 * schedules the same changeRange through a Handler after a delay.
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
import com.telletia.android.adapter.graph.GraphWeightAdapter;
import com.telletia.android.adapter.util.DividerItemDecoration;
import com.telletia.android.adapter.util.RecyclerTouchListener;
import com.telletia.android.api.ApiClient;
import com.telletia.android.domain.model.GraphWeight;
import com.telletia.android.domain.model.GraphWeightResult;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.GoalForWeight;
import com.telletia.android.network.Networks;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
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

public class GraphWeightFragment extends BaseGraphFragment {

  @BindView(R.id.chart1)
  CombinedChart chart;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.btn_change_range)
  Button btnChangeRange;
  @BindView(R.id.tv_graph_title)
  TextView tvGraphTitleLeft;

  /**
   * Running extremes for the left (fat) and right (weight) axes; 0 means unset. They are zeroed in
   * changeRange before each redraw.
   */
  float graphFatMaxVal = 0f;
  float graphFatMinVal = 0f;
  float graphWMaxVal = 0f;
  float graphWMinVal = 0f;

  /**
   * Stays 0 until the first graph data arrives; from then on getGraphData keeps it in 1..4.
   */
  private int graphPosition;
  private String targetWeight;
  private Handler handler;
  private String weightJsonStr;
  /**
   * Every entry from the weight response, in server order.
   */
  private List<GraphWeight> listAll = new ArrayList<>();
  /**
   * The slice for the current range. The same instance is handed to each GraphWeightAdapter and is
   * cleared and refilled in place.
   */
  private List<GraphWeight> list = new ArrayList<>();

  /**
   * Runnable posted by onClickChangeRange. onDestroyView removes pending runs so it cannot touch
   * views that are gone.
   */
  private class DelayHandler implements Runnable {

    @Override
    public void run() {
      changeRange();
    }
  }

  @OnClick({
      R.id.btn_change_range})
  public void onClickChangeRange() {
    // The bar is hidden at the end of changeRange, after the delay from getTimeDelayMills for the
    // current range.
    showProgressBar();
    handler.postDelayed(new DelayHandler(), getTimeDelayMills(graphPosition));
  }

  private void changeRange() {
    // This must run before setDatas, because the chart builders read the new graphPosition and
    // list.
    getGraphData();
    chart.clear();
    // These are zeroed because generateLineData only widens the stored extremes. Without this, a
    // shorter range would keep the bounds of the longer one.
    graphFatMinVal = 0f;
    graphFatMaxVal = 0f;
    graphWMinVal = 0f;
    graphWMaxVal = 0f;

    setDatas();
    btnChangeRange.setText(getGraphLabelName(graphPosition));
    GraphWeightAdapter adapter =
        new GraphWeightAdapter(getActivity().getApplicationContext(), list, targetWeight);
    recyclerView.setAdapter(adapter);
    dismissProgressBar();
  }

  public GraphWeightFragment() {

  }

  public static GraphWeightFragment newInstance() {

    GraphWeightFragment fragment = new GraphWeightFragment();

    return fragment;

  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_graph_combined, container, false);
    // Fills the @BindView fields through the generated binding class; the view code below needs
    // them non-null.
    ButterKnife.bind(this, rootView);
    ((MainApplication) getActivity().getApplication())
        .sendFAScreenView(getActivity(), "graph_weight");

    // Created here, on the main thread, so the delayed changeRange also runs there.
    handler = new Handler();

    recyclerView.setHasFixedSize(true);
    RecyclerView.LayoutManager mLayoutManager1 =
        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(mLayoutManager1);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.addItemDecoration(
        new DividerItemDecoration(getActivity(), 1));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView,
        new RecyclerTouchListener.ClickListener() {
          @Override
          public void onClick(View view, final int position) {
          }

          @Override
          public void onLongClick(View view, int position) {
            Timber.d("onLongClicked");
          }
        }));

    initGraphView();
    // Only the graph data is requested here; the goal request starts in onStart.
    getGraphWeight();

    return rootView;

  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so targetWeight is fetched again whenever the fragment comes back.
    doBackGroundGetGoal();
  }

  @Override
  public void onDestroyView() {
    // Passing null drops every pending DelayHandler before the views are released.
    handler.removeCallbacksAndMessages(null);
    dismissProgressBar();
    super.onDestroyView();
  }

  private void doBackGroundGetGoal() {
    final HashMap<String, String> params = new HashMap<>();
    if (getActivity() != null) {
      Networks.postGetDietGoal(getActivity(), params, new Networks.NetworksCallback() {
        @Override
        public void onFailed() {
          dismissProgressBar();
        }

        @Override
        public void onFinished(String jsonStr) {

          try {
            Moshi moshi = ApiClient.jsonConverter;
            final Results results = moshi.adapter(Results.class).fromJson(jsonStr);
            // The result field is compared case-insensitively with "ok". Any other value is parsed
            // again as an error body and shown in a dialog posted to the UI thread.
            if (results.getResult().toLowerCase().equals("ok")) {
              setWeightData(jsonStr);
            } else {
              final ResultsError resultsError =
                  moshi.adapter(ResultsError.class).fromJson(jsonStr);

              getActivity().runOnUiThread(() -> {
                DialogUtils.showDialog(getActivity(), resultsError.getErrorMessage());
              });
              dismissProgressBar();

            }

          } catch (Exception e) {
            // Parse failures and null fields both end here; the progress bar is still dismissed.
            Timber.e(e.getMessage());
            dismissProgressBar();
          }

        }
      });
    } else {
      dismissProgressBar();
    }
  }

  private void setWeightData(String jsonStr) {
    GoalForWeight json = null;
    try {
      json =
          ApiClient.jsonConverter.adapter(GoalForWeight.class).fromJson(jsonStr);
    } catch (IOException e) {
      e.printStackTrace();
    }

    // targetWeight is stored even before graph data arrives, so the first changeRange already
    // draws the target line.
    targetWeight = json.getWeight();
    // graphPosition 0 means no range has been drawn yet. In that case setDatas would read an empty
    // list, so the redraw is left to changeRange.
    if (graphPosition != 0 && getActivity() != null) {
      getActivity().runOnUiThread(() -> {
        setDatas();
        recyclerView.setAdapter(
            new GraphWeightAdapter(getActivity().getApplicationContext(), list, targetWeight));
      });
    }
    dismissProgressBar();
  }

  private void getGraphWeight() {
    showProgressBar();
    final Map<String, String> param = new HashMap<>();
    // The whole six-month span is fetched once; the ranges are cut from it locally.
    param.put("span", "6M");
    if (getActivity() != null) {
      Networks.postGraphWeight(getActivity(), param, new Networks.NetworksCallback() {
        @Override
        public void onFailed() {
          // Every path that does not reach setGraphData dismisses the progress bar itself. On
          // success, changeRange does it.
          dismissProgressBar();
        }

        @Override
        public void onFinished(String jsonStr) {

          try {
            Moshi moshi = ApiClient.jsonConverter;
            final Results results = moshi.adapter(Results.class).fromJson(jsonStr);
            if (results.getResult().toLowerCase().equals("ok")) {
              setGraphData(jsonStr);
            } else {
              final ResultsError resultError =
                  moshi.adapter(ResultsError.class).fromJson(jsonStr);
              Timber.d("error:" + resultError.getErrorMessage());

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
    // Kept in a field so the lambda below can read it on the UI thread.
    weightJsonStr = jsonStr;
    if (jsonStr != null) {
      getActivity().runOnUiThread(() -> {
        GraphWeightResult json = null;
        try {
          json = ApiClient.jsonConverter.adapter(GraphWeightResult.class)
              .fromJson(weightJsonStr);
        } catch (IOException e) {
          e.printStackTrace();
        }

        listAll = json.getData();
        // On first load this moves graphPosition from 0 to 1, so the first range shown is range 1.
        changeRange();
      });
    } else {
      dismissProgressBar();
    }
  }

  // Advances to the next range (4 wraps back to 1) and takes that many entries from the full list
  private List<GraphWeight> getGraphData() {
    list.clear();
    if (graphPosition == 4) {
      graphPosition = 1;
    } else {
      graphPosition++;
    }
    // Keeps the first getGraphRange entries in listAll order. For a range of 7 and 30 entries,
    // list gets entries 0..6; if listAll has only 3, list gets all 3.
    for (GraphWeight graphWeightModel : listAll) {
      if (list.size() < getGraphRange(graphPosition)) {
        list.add(graphWeightModel);
      }
    }
    return list;
  }

  // Zero-height bars that only give the combined chart its x-axis layout
  private BarData generateBarData() {
    ArrayList<BarEntry> entries = new ArrayList<>();
    if (list != null && list.size() > 0) {
      // Bars span the full range even when list is shorter, so the x-axis width depends only on
      // graphPosition.
      for (int i = 0; i < getGraphRange(graphPosition); i++) {
        // Range 1 shifts x by 0.5 so bars line up with the line entries and the centred labels.
        entries.add(new BarEntry((graphPosition == 1) ? (i + 0.5f) : i, 0));
      }
      if (graphPosition == 1) {
        // An extra zero bar past the last shifted slot extends the x range for range 1.
        entries.add(new BarEntry(8.5f, 0));
      }
    }

    BarDataSet set = new BarDataSet(entries, "dummy");
    set.setDrawValues(false);
    set.setHighlightEnabled(false);
    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
    dataSets.add(set);

    return new BarData(dataSets);
  }

  private LineData generateLineData() {

    // Turning off scaling and touch here, as well as in setDatas, keeps the chart static.
    chart.setScaleEnabled(false);
    chart.setTouchEnabled(false);

    ArrayList<Entry> values = new ArrayList<>();
    float tempFloat;
    String tempStr;
    if (list != null && list.size() > 0) {
      for (int i = 0; i < Math.min(getGraphRange(graphPosition), list.size()); i++) {

        // Index size-1-i reverses the order: the last kept entry is plotted at x=0. For 7
        // entries, i=0 reads list[6].
        tempStr = list.get(list.size() - i - 1).getWeight();
        if (tempStr == null) {
          tempFloat = 0.0f;
        } else {
          // Each non-null value goes through Float.valueOf; a null weight is plotted as 0.
          tempFloat = Float.valueOf(tempStr);
        }
        values.add(new Entry((graphPosition == 1)
            ? (i + 0.5f) : i, tempFloat));
        // Because 0 counts as unset, a 0 value is skipped for the min. It therefore does not stay
        // as the min or max.
        if (graphWMaxVal == 0 || graphWMaxVal < tempFloat) {
          graphWMaxVal = tempFloat;
        }
        if (tempFloat != 0 && (graphWMinVal == 0 || tempFloat < graphWMinVal)) {
          graphWMinVal = tempFloat;
        }

      }
    }

    ArrayList<Entry> values2 = new ArrayList<>();
    if (list != null && list.size() > 0) {
      for (int i = 0; i < Math.min(getGraphRange(graphPosition), list.size()); i++) {

        tempStr = list.get(list.size() - i - 1).getFat();
        if (tempStr == null) {
          tempFloat = 0.0f;
        } else {
          tempFloat = Float.valueOf(tempStr);
        }
        values2.add(new Entry((graphPosition == 1)
            ? (i + 0.5f) : i,
            tempFloat));
        if (graphFatMaxVal == 0 || graphFatMaxVal < tempFloat) {
          graphFatMaxVal = tempFloat;
        }
        if (tempFloat != 0 && (graphFatMinVal == 0 || tempFloat < graphFatMinVal)) {
          graphFatMinVal = tempFloat;
        }
      }
    }

    // Each axis is padded by 0.2 around the data. For weights 60.0 and 62.5, the right axis runs
    // from 59.8 to 62.7.
    chart.getAxisRight().setAxisMaximum(graphWMaxVal + 0.2f);
    chart.getAxisRight().setAxisMinimum(graphWMinVal - 0.2f);

    chart.getAxisLeft().setAxisMaximum(graphFatMaxVal + 0.2f);
    chart.getAxisLeft().setAxisMinimum(graphFatMinVal - 0.2f);


    ArrayList<Entry> values3 = new ArrayList<>();
    // The target line covers the full range at one height, whatever the list length.
    for (int i = 0; i < getGraphRange(graphPosition); i++) {
      values3.add(new Entry((graphPosition == 1)
          ? (i + 0.5f)
          : i, CaloUtils.convertToFloat(targetWeight)));
    }

    // Weight is read against the right axis and body fat against the left axis, whose title is set
    // in initGraphView.
    LineDataSet d1 = new LineDataSet(values, "体重(kg)");
    d1.setAxisDependency(YAxis.AxisDependency.RIGHT);
    d1.setColor(Color.RED);
    d1.setLineWidth(2f);
    // Point markers are drawn only for ranges 1 and 2.
    if (graphPosition == 1 || graphPosition == 2) {
      d1.setDrawCircles(true);
      d1.setCircleRadius(3f);
      d1.setCircleColor(Color.RED);
    } else {
      d1.setDrawCircles(false);
    }
    d1.setDrawCircleHole(false);
    d1.setDrawValues(false);

    LineDataSet d2 = new LineDataSet(values2, "体脂肪率(%)");
    d2.setAxisDependency(YAxis.AxisDependency.LEFT);
    d2.setColor(ResourceUtils.getColor(getActivity(), R.color.colorGreen));
    d2.setLineWidth(2f);

    if (graphPosition == 1 || graphPosition == 2) {
      d2.setDrawCircles(true);
      d2.setCircleRadius(3f);
      d2.setCircleColor(ResourceUtils.getColor(getActivity(), R.color.colorGreen));

    } else {
      d2.setDrawCircles(false);
    }
    d2.setDrawCircleHole(false);
    d2.setDrawValues(false);

    LineDataSet d3 = new LineDataSet(values3, "目標体重");
    d3.setAxisDependency(YAxis.AxisDependency.RIGHT);
    d3.setColor(ResourceUtils.getColor(getActivity(), R.color.colorBlack999));
    d3.setLineWidth(2f);
    d3.setFillAlpha(65);
    d3.setFillColor(ResourceUtils.getColor(getActivity(), R.color.colorBlack999));
    d3.setDrawCircleHole(false);
    d3.setHighLightColor(Color.rgb(244, 117, 117));
    d3.setDrawValues(false);
    d3.setDrawCircles(false);
    // The target line is the first dataset, ahead of weight and fat.
    LineData cd = new LineData(d3, d1, d2);

    cd.setValueTextColor(Color.WHITE);
    cd.setValueTextSize(9f);
    // Only range 1 gets x labels, formatted from getTypexAxis with one label per string.
    if (graphPosition == 1) {
      chart.getXAxis().setDrawLabels(true);
      String[] xAxis = getTypexAxis(graphPosition);
      chart.getXAxis().setValueFormatter(new CustomXAxisValueFormatterForAWeek(xAxis));
      chart.getXAxis().setLabelCount(xAxis.length);
    } else {
      chart.getXAxis().setDrawLabels(false);
    }
    chart.getXAxis().setCenterAxisLabels(true);
    return cd;
  }

  /**
   * One-time axis setup. It runs while graphPosition is still 0, so the formatter built here uses
   * position 0 until range 1 replaces it.
   */
  private void initGraphView() {
    chart.setDrawingCacheEnabled(false);
    chart.setDescription(null);
    chart.setPinchZoom(false);
    chart.setDrawGridBackground(false);

    chart.setNoDataText("");
    tvGraphTitleLeft.setText(getString(R.string.graph_bfp));

    YAxis yLeft = chart.getAxisLeft();
    yLeft.setLabelCount(3, true);
    yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    yLeft.setSpaceTop(15f);
    // This floor of 0 is replaced on each redraw by generateLineData's bounds.
    yLeft.setAxisMinimum(0f);

    YAxis yRight = chart.getAxisRight();
    yRight.setDrawGridLines(false);
    yRight.setLabelCount(4, true);
    yRight.setSpaceTop(15f);

    XAxis xAxis = chart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setAxisMinimum(0f);
    // A granularity of 1 keeps x labels on whole slots.
    xAxis.setGranularity(1f);
    String[] xAxisStr = getTypexAxis(graphPosition);
    xAxis.setValueFormatter(new CustomXAxisValueFormatterForAWeek(xAxisStr));

  }

  /**
   * Builds the chart from the current list, graphPosition and targetWeight. Callers must set list
   * first; changeRange and the goal callback both do.
   */
  private void setDatas() {

    CombinedData data = new CombinedData();
    // generateLineData also writes the axis extremes and the x-label settings as side effects.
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

    // Forces a redraw with the new data.
    chart.invalidate();
  }

}
