/*
 * Connects the fragment's chart, list, range button and title to the views in the inflated layout,
 * and routes button clicks to onClickChangeRange. The constructor fills the fields; unbind clears
 * them and removes the click listener, and it may run only once.
 */
package com.telletia.android.ui.fragment.graph;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class GraphWeightFragment_ViewBinding implements Unbinder {
  private GraphWeightFragment target;

  private View btnChangeRangeView;

  /**
   * Each lookup fails with an exception if the layout lacks the id or the view has the wrong type.
   */
  public GraphWeightFragment_ViewBinding(final GraphWeightFragment target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_range, "field 'btnChangeRange' and method 'onClickChangeRange'");
    target.btnChangeRange = Utils.castView(view, R.id.btn_change_range, "field 'btnChangeRange'", Button.class);
    // Kept so unbind can detach the listener.
    btnChangeRangeView = view;
    // The debouncing listener drops repeat taps that arrive at nearly the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeRange();
      }
    });
    target.tvGraphTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_graph_title, "field 'tvGraphTitleLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphWeightFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.recyclerView = null;
    target.btnChangeRange = null;
    target.tvGraphTitleLeft = null;

    btnChangeRangeView.setOnClickListener(null);
    btnChangeRangeView = null;
  }
}
