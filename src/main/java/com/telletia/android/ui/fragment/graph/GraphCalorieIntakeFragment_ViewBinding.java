/*
 * Looks up GraphCalorieIntakeFragment's chart, list, title and button views in the inflated layout
 * and sends button clicks to onClickChangeRange. unbind reverses all of this.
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

public class GraphCalorieIntakeFragment_ViewBinding implements Unbinder {
  private GraphCalorieIntakeFragment target;

  private View btnChangeRangeView;

  public GraphCalorieIntakeFragment_ViewBinding(final GraphCalorieIntakeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of another type, and the quoted description names
    // the field in the message.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvGraphTitle = Utils.findRequiredViewAsType(source, R.id.tv_graph_title, "field 'tvGraphTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_range, "field 'btnChangeRange' and method 'onClickChangeRange'");
    target.btnChangeRange = Utils.castView(view, R.id.btn_change_range, "field 'btnChangeRange'", Button.class);
    btnChangeRangeView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a double tap
    // does not queue two range changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeRange();
      }
    });
  }

  @Override
  public void unbind() {
    GraphCalorieIntakeFragment target = this.target;
    // Nulling target first marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.recyclerView = null;
    target.tvGraphTitle = null;
    target.btnChangeRange = null;

    // Removing the listener stops the button from holding a reference back to the fragment.
    btnChangeRangeView.setOnClickListener(null);
    btnChangeRangeView = null;
  }
}
