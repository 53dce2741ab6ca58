/*
 * Connects the layout's four views to GraphFiberFragment's fields and routes taps on the range
 * button to onClickChangeRange; unbind later clears all of it. Each lookup is required, so a
 * missing or wrongly typed view fails at bind time, with the quoted field name in the message.
 */
package com.telletia.android.ui.fragment.graph;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class GraphFiberFragment_ViewBinding implements Unbinder {
  private GraphFiberFragment target;

  private View viewBtnChangeRange;

  @UiThread
  public GraphFiberFragment_ViewBinding(final GraphFiberFragment target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", CombinedChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvGraphTitle = Utils.findRequiredViewAsType(source, R.id.tv_graph_title, "field 'tvGraphTitle'", TextView.class);
    // One lookup serves both the field and the click method, which is why its description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_change_range, "field 'btnChangeRange' and method 'onClickChangeRange'");
    target.btnChangeRange = Utils.castView(view, R.id.btn_change_range, "field 'btnChangeRange'", Button.class);
    viewBtnChangeRange = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap schedules one range
    // change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeRange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphFiberFragment target = this.target;
    // A second unbind throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.recyclerView = null;
    target.tvGraphTitle = null;
    target.btnChangeRange = null;

    // Removing the listener drops its reference to the fragment, along with the stored view.
    viewBtnChangeRange.setOnClickListener(null);
    viewBtnChangeRange = null;
  }
}
