/*
 * Shows a combined chart of two series from a server graph response: bars for each item's first
 * value on the left axis and a red line for its second value on the right axis, next to a list of
 * the same items. onCreateView sets up the list and chart, then posts a request. A successful
 * reply is parsed on the UI thread into listAll. changeRange then advances graphPosition, copies a
 * slice of listAll into list, and rebuilds the adapter and chart from it. The range button repeats
 * changeRange after a delay through the shared Handler, whose pending callbacks onDestroyView
 * clears.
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

public class GraphProteinFragment extends BaseGraphFragment {

  //グラフ用の変数は@BindViewなし
  float graphWMaxVal = 0f;
  /**
   * Running max and min of the line values for the current range, where 0 means unset; changeRange
   * resets both before each redraw so a previous range's values don't widen the right axis.
   */
  float graphWMinVal = 0f;
  /**
   * Whole parsed data set from the last successful response, replaced wholesale in setGraphData.
   */
  private List<GraphModel> listAll = new ArrayList<GraphModel>();
  /**
   * Slice of listAll shown for the current range; getGraphData clears and refills this same
   * instance, and each new adapter receives it.
   */
  private List<GraphModel> list = new ArrayList<GraphModel>();
  /**
   * Selected range, cycling 1, 2, 3, 4, 1; it starts at 0, so the first changeRange after loading
   * moves it to 1.
   */
  private int graphPosition;
  /**
   * Created in onCreateView on the main thread, so delayed range changes run there.
   */
  private Handler handler;

  @BindView(R.id.chart1)
  CombinedChart chart;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.tv_graph_title)
  TextView tvGraphTitle;
  @BindView(R.id.btn_change_range)
  Button btnChangeRange;
  /**
   * Holds the latest response body so the UI-thread lambda in setGraphData can read it.
   */
  private String jsonStr_;

  public GraphProteinFragment() {
  }

  /**
   * @return A new instance of fragment GraphFragment.
   */
  public static GraphProteinFragment newInstance() {
    return new GraphProteinFragment();
  }

  /**
   * Order matters: getGraphData must advance graphPosition and refill list before the adapter,
   * chart data and button label read them. The min/max reset must also come before setDatas,
   * because the line data recomputes those values.
   */
  private void changeRange() {
    getGraphData();
    //remove all datas and lables
    chart.clear();
    graphWMinVal = 0f;
    graphWMaxVal = 0f;

    GraphBasicAdapter mAdapter = new GraphBasicAdapter(
        getActivity().getApplicationContext(),
        list,
        getString(R.string.model_protein));

    recyclerView.setAdapter(mAdapter);
    setDatas();

    btnChangeRange.setText(getGraphLabelName(graphPosition));
    dismissProgressBar();
  }

  /**
   * Builds the bar series from each item's first value, walking list backwards so its last item
   * sits at x=0; with four items, index 0 reads list[3] and index 3 reads list[0]. A null value
   * becomes 0, and a non-numeric string makes Float.valueOf throw NumberFormatException.
   */
  private BarData generateBarData() {

    ArrayList<BarEntry> entries1 = new ArrayList<>();
    if (graphPosition == 1) {
      if (list != null && list.size() > 0) {
        for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
          String tempValue = list.get(list.size() - index - 1).getValue1();
          Float value = tempValue == null ? 0f : Float.valueOf(tempValue);
          // For range 1 each bar is shifted by half a unit, so item index 2 lands at x=2.5,
          // matching the centred axis labels set in generateLineData.
          entries1.add(new BarEntry((float) (index + 0.5), value));
        }
        // An extra zero-height bar at x=8.5 keeps the x range reaching at least 8.5 even when
        // fewer items exist.
        entries1.add(new BarEntry(8.5f, 0));

      }
    } else {
      if (list != null && list.size() > 0) {
        for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
          String tempValue = list.get(list.size() - index - 1).getValue1();
          Float value = tempValue == null ? 0f : Float.valueOf(tempValue);
          // Other ranges put bars on whole x positions and add no padding entry.
          entries1.add(new BarEntry(index, value));
        }
      }
    }

    BarDataSet set = new BarDataSet(entries1, "");
    set.setColor(ResourceUtils.getColor(getActivity(), R.color.colorGreen));
    set.setValueTextColor(Color.rgb(60, 220, 78));
    set.setDrawValues(false);
    set.setHighlightEnabled(false);

    set.setAxisDependency(YAxis.AxisDependency.LEFT);
    ArrayList<IBarDataSet> arrayList = new ArrayList<>();
    arrayList.add(set);

    BarData barData = new BarData(arrayList);

    if (graphPosition == 1) {
      // Range 1 uses half-width bars with labelled x positions; every other range uses width 1 so
      // adjacent bars touch, and hides the x labels.
      barData.setBarWidth(0.5f);
      XAxis xAxis = chart.getXAxis();
      xAxis.setDrawLabels(true);
      String[] xaxis = getTypexAxis(graphPosition);
      xAxis.setValueFormatter(new CustomXAxisValueFormatterForAWeek(xaxis));
      xAxis.setLabelCount(xaxis.length);//ラベルの個数

    } else {
      barData.setBarWidth(1f);
      chart.getXAxis().setDrawLabels(false);
    }

    return barData;
  }

  /**
   * Builds the line series from each item's second value, using the same reversed order and x
   * positions as generateBarData. It widens graphWMaxVal and graphWMinVal to fit the values, and
   * those fields then set the right axis range.
   */
  private LineData generateLineData() {

    LineData d = new LineData();
    ArrayList<Entry> entries = new ArrayList<Entry>();

    if (graphPosition == 1) {
      if (list != null && list.size() > 0) {
        for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
          String tempValue = list.get(list.size() - index - 1).getValue2();
          Float value = tempValue == null ? 0f : Float.valueOf(tempValue);
          entries.add(new Entry((float) (index + 0.5), value));
          // Because 0 means unset, a 0 value is overwritten by the next value rather than kept as
          // the max, and is never taken as the min.
          if (graphWMaxVal == 0 || graphWMaxVal < value) {
            graphWMaxVal = value;

          }
          if (value != 0 && (graphWMinVal == 0 || value < graphWMinVal)) {
            graphWMinVal = value;
          }
        }
      }
    } else {
      if (list != null && list.size() > 0) {
        for (int index = 0; index < Math.min(getGraphRange(graphPosition), list.size()); index++) {
          String tempValue = list.get(list.size() - index - 1).getValue2();
          Float value = tempValue == null ? 0f : Float.valueOf(tempValue);

          entries.add(new Entry(index, value));
          if (graphWMaxVal == 0 || graphWMaxVal < value) {
            graphWMaxVal = value;

          }
          if (value != 0 && (graphWMinVal == 0 || value < graphWMinVal)) {
            graphWMinVal = value;
          }
        }
      }
    }
    //右軸の範囲を毎回設定
    chart.getAxisRight().setAxisMaximum(graphWMaxVal + 0.2f);
    // With values 60.5, 0 and 59.8 the loop leaves max 60.5 and min 59.8, so the right axis runs
    // from 59.6 to 60.7; with an empty list or all zeros both stay 0 and it runs from -0.2 to 0.2.
    chart.getAxisRight().setAxisMinimum(graphWMinVal - 0.2f);

    LineDataSet set = new LineDataSet(entries, "体重(kg)");
    set.setColor(Color.RED);
    set.setLineWidth(2.0f);

    // Circle markers are drawn only for ranges 1 and 2.
    if (graphPosition == 1 || graphPosition == 2) {
      set.setDrawCircles(true);
      set.setCircleRadius(3f);
      set.setCircleColor(Color.RED);

    } else {
      set.setDrawCircles(false);
    }

    set.setDrawCircleHole(false);

    set.setDrawValues(false);
    // Centring the x labels pairs with the half-unit offsets used for range 1.
    chart.getXAxis().setCenterAxisLabels(true);

    // The line is scaled on the right axis, apart from the bars, whose left axis starts at 0.
    set.setAxisDependency(YAxis.AxisDependency.RIGHT);

    d.addDataSet(set);

    return d;
  }

  /**
   * Advances graphPosition before slicing, so every call moves to the next range. list then gets
   * the first getGraphRange(graphPosition) items of listAll in order, or all of them if listAll is
   * shorter.
   */
  private List<GraphModel> getGraphData() {
    list.clear();

    if (graphPosition == 4) {
      graphPosition = 1;
    } else {
      graphPosition++;
    }

    for (GraphModel m : listAll) {
      if (list.size() < getGraphRange(graphPosition)) {
        list.add(m);
      }
    }

    return list;
  }

  /**
   * Requests the graph data with a fixed span of 6M and shows the progress bar meanwhile. Every
   * path here except a successful parse dismisses it, and on success changeRange dismisses it.
   */
  private void getGraphExercise() {
    showProgressBar();
    Map<String, String> params = new HashMap<>();
    params.put("span", "6M");
    // Without an attached activity no request is sent.
    if (getActivity() != null) {
      Networks.postGraphProtein(getActivity(), params, new Networks.NetworksCallback() {
        @Override
        public void onFinished(String result) {

          try {
            Moshi moshi = ApiClient.jsonConverter;
            Results results = moshi.adapter(Results.class).fromJson(result);
            // The result field is compared with ok case-insensitively; a null result or an
            // unparseable body throws and lands in the catch below, which also hides the progress
            // bar.
            boolean isSuccess = results.getResult().toLowerCase().equals("ok");
            if (isSuccess) {
              //正常
              setGraphData(result);
            } else {
              // On a non-ok result the body is parsed again as an error object only to log its
              // message.
              ResultsError apiError = moshi.adapter(ResultsError.class).fromJson(result);
              Timber.d("error:" + apiError.getErrorMessage());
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
   * Binding must happen before any use of chart, recyclerView or the title. The chart is
   * configured before the request, so data arriving later only needs setData.
   */
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_graph_combined, container, false);
    ButterKnife.bind(this, view);

    ((MainApplication) getActivity().getApplication())
        .sendFAScreenView(getActivity(), "graph_protein");

    handler = new Handler();
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),
        LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(mLayoutManager);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.addItemDecoration(
        new DividerItemDecoration(getActivity(), 1));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // The click handler is empty and the long-click handler only logs, so list rows trigger no
    // action.
    recyclerView.addOnItemTouchListener(
        new RecyclerTouchListener(getActivity(),
            recyclerView,
            new RecyclerTouchListener.ClickListener() {
              @Override
              public void onClick(View v, int position) {
              }

              @Override
              public void onLongClick(View v, int position) {
                Timber.d("onLongClicked");
              }
            }));

    //グラフメイン
    setCombinedData(view);
    getGraphExercise();
    tvGraphTitle.setText(R.string.graph_protein);

    return view;
  }

  //グラフの初期設定
  private void setCombinedData(View v) {

    // One-time chart setup: the left axis and x axis both start at 0 and x steps by 1, while
    // per-range label and axis settings are applied by the generators.
    chart.setDrawGridBackground(false);
    chart.setDrawBarShadow(false);
    chart.setHighlightFullBarEnabled(false);
    chart.setNoDataText("");

    // draw bars behind lines
    chart.setDrawOrder(new CombinedChart.DrawOrder[]{
        CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE,
    });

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
    // Line data is built before bar data; both read list and graphPosition, and the line step sets
    // the right axis range before chart.setData.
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
    //凡例の表記
    chart.getLegend().setEnabled(false);
    // invalidate makes the chart redraw with the new data.
    chart.invalidate();
  }

  private void setGraphData(String jsonString) {
    jsonStr_ = jsonString;
    if (jsonStr_ != null) {
      // runOnUiThread runs the parse and changeRange on the main thread, which changeRange needs
      // because it updates views.
      getActivity().runOnUiThread(() -> {
        GraphResult result;
        try {
          Moshi moshi = ApiClient.jsonConverter;
          result = moshi.adapter(GraphResult.class).fromJson(jsonStr_);
        } catch (IOException e) {
          e.printStackTrace();
          result = null;
          dismissProgressBar();
          return;
        }

        listAll = result.getData();
        changeRange();
      });
    } else {
      dismissProgressBar();
    }
  }

  @OnClick(R.id.btn_change_range)
  public void onClickChangeRange() {
    // The delay is chosen from the range currently shown, before changeRange advances to the next
    // one.
    showProgressBar();
    handler.postDelayed(new DelayHandler(), getTimeDelayMills(graphPosition));
  }

  private class DelayHandler implements Runnable {

    @Override
    public void run() {
      changeRange();
    }
  }

  /**
   * Clearing pending DelayHandler runs stops changeRange from touching views after they are
   * released.
   */
  @Override
  public void onDestroyView() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    super.onDestroyView();
  }
}
