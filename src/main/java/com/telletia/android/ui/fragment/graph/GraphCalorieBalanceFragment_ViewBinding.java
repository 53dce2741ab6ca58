/*
 * Connects the fragment's view fields to the views in its layout by id and routes clicks on the
 * range button to onClickChangeRange; unbind undoes both.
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

public class GraphCalorieBalanceFragment_ViewBinding implements Unbinder {
  private GraphCalorieBalanceFragment target;

  /**
   * The button view, kept so that unbind can remove its click listener.
   */
  private View view7f0a0143;

  public GraphCalorieBalanceFragment_ViewBinding(final GraphCalorieBalanceFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException when the id is absent from the layout, and the
    // typed lookups also check the view's class.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvGraphTitle = Utils.findRequiredViewAsType(source, R.id.tv_graph_title, "field 'tvGraphTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_range, "field 'btnChangeRange' and method 'onClickChangeRange'");
    target.btnChangeRange = Utils.castView(view, R.id.btn_change_range, "field 'btnChangeRange'", Button.class);
    view7f0a0143 = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
    // calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeRange();
      }
    });
  }

  @Override
  public void unbind() {
    GraphCalorieBalanceFragment target = this.target;
    // A second unbind throws because target was already cleared; the fields are nulled only after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.recyclerView = null;
    target.tvGraphTitle = null;
    target.btnChangeRange = null;

    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
  }
}
