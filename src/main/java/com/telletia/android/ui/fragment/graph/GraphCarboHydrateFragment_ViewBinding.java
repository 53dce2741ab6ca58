/*
 * Connects GraphCarboHydrateFragment to its layout. The constructor looks up four views by id,
 * fails if any is missing or has the wrong type, stores them in the fragment's fields, and sends
 * clicks on the range button to onClickChangeRange. unbind reverses all of this and may be called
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

public class GraphCarboHydrateFragment_ViewBinding implements Unbinder {
  private GraphCarboHydrateFragment target;

  private View btnChangeRangeView;

  public GraphCarboHydrateFragment_ViewBinding(final GraphCarboHydrateFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the given field description if the view is absent or of another
    // type.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvGraphTitle = Utils.findRequiredViewAsType(source, R.id.tv_graph_title, "field 'tvGraphTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_range, "field 'btnChangeRange' and method 'onClickChangeRange'");
    target.btnChangeRange = Utils.castView(view, R.id.btn_change_range, "field 'btnChangeRange'", Button.class);
    // The button is kept here so unbind can detach its listener after the fragment's field is
    // cleared.
    btnChangeRangeView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeRange();
      }
    });
  }

  @Override
  public void unbind() {
    GraphCarboHydrateFragment target = this.target;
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
