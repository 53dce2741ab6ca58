/*
 * Finds the fragment's chart, list, title and range button in the inflated view, assigns them to
 * its fields and sends button clicks to onClickChangeRange. unbind clears those fields and the
 * click listener.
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

public class GraphExerciseFragment_ViewBinding implements Unbinder {
  private GraphExerciseFragment target;

  private View btnChangeRangeView;

  public GraphExerciseFragment_ViewBinding(GraphExerciseFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvGraphTitle = Utils.findRequiredViewAsType(source, R.id.tv_graph_title, "field 'tvGraphTitle'", TextView.class);
    View view;
    // One lookup serves both the button field and its click handler, and the view is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_change_range, "field 'btnChangeRange' and method 'onClickChangeRange'");
    target.btnChangeRange = Utils.castView(view, R.id.btn_change_range, "field 'btnChangeRange'", Button.class);
    btnChangeRangeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not queue two range
    // changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickChangeRange();
      }
    });
  }

  @Override
  public void unbind() {
    GraphExerciseFragment target = this.target;
    // Bindings can be released only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.recyclerView = null;
    target.tvGraphTitle = null;
    target.btnChangeRange = null;

    // Detaching the listener stops the button from holding this binding and its former target.
    btnChangeRangeView.setOnClickListener(null);
    btnChangeRangeView = null;
  }
}
