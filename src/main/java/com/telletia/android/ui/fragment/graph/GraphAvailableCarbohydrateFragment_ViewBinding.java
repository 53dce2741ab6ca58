/*
 * Connects GraphAvailableCarbohydrateFragment's annotated fields to the views in its inflated
 * layout and sends the range button's clicks to onClickChangeRange. The constructor looks up each
 * view by id and assigns it. unbind clears those fields and the click listener, and can succeed
 * only once.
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

public class GraphAvailableCarbohydrateFragment_ViewBinding implements Unbinder {
  private GraphAvailableCarbohydrateFragment target;

  private View btnChangeRangeView;

  public GraphAvailableCarbohydrateFragment_ViewBinding(
      final GraphAvailableCarbohydrateFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvGraphTitle = Utils.findRequiredViewAsType(source, R.id.tv_graph_title, "field 'tvGraphTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_range, "field 'btnChangeRange' and method 'onClickChangeRange'");
    target.btnChangeRange = Utils.castView(view, R.id.btn_change_range, "field 'btnChangeRange'", Button.class);
    // The button view is kept so unbind can remove its listener.
    btnChangeRangeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeRange();
      }
    });
  }

  @Override
  public void unbind() {
    GraphAvailableCarbohydrateFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.recyclerView = null;
    target.tvGraphTitle = null;
    target.btnChangeRange = null;

    btnChangeRangeView.setOnClickListener(null);
    btnChangeRangeView = null;
  }
}
