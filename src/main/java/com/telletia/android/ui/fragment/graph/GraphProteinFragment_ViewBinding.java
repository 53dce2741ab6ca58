/*
 * Connects GraphProteinFragment's annotated fields to views in its inflated layout and wires the
 * range button to onClickChangeRange. Each lookup is required, so a missing id or a wrong view
 * type throws when the binding is created. unbind reverses this by clearing the fields and the
 * button listener, and a second call throws IllegalStateException because target is already null.
 */
package com.telletia.android.ui.fragment.graph;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class GraphProteinFragment_ViewBinding implements Unbinder {
  private GraphProteinFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View viewBtnChangeRange;

  public GraphProteinFragment_ViewBinding(final GraphProteinFragment target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvGraphTitle = Utils.findRequiredViewAsType(source, R.id.tv_graph_title, "field 'tvGraphTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_range, "field 'btnChangeRange' and method 'onClickChangeRange'");
    target.btnChangeRange = Utils.castView(view, R.id.btn_change_range, "field 'btnChangeRange'", Button.class);
    viewBtnChangeRange = view;
    // The debouncing listener ignores repeat clicks arriving in the same main-thread frame as one
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeRange();
      }
    });
  }

  @Override
  public void unbind() {
    GraphProteinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.recyclerView = null;
    target.tvGraphTitle = null;
    target.btnChangeRange = null;

    viewBtnChangeRange.setOnClickListener(null);
    viewBtnChangeRange = null;
  }
}
