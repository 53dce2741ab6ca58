/*
 * Connects GraphSaltFragment's annotated fields and click method to its inflated layout. The
 * constructor looks up each view by id, failing if a required one is missing, and routes button
 * clicks through a debouncing listener to onClickChangeRange. unbind reverses this by nulling the
 * fields and removing the listener.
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

public class GraphSaltFragment_ViewBinding implements Unbinder {
  private GraphSaltFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View btnChangeRangeView;

  public GraphSaltFragment_ViewBinding(final GraphSaltFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_change_range, "field 'btnChangeRange' and method 'onClickChangeRange'");
    target.btnChangeRange = Utils.castView(view, R.id.btn_change_range, "field 'btnChangeRange'", Button.class);
    btnChangeRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChangeRange();
      }
    });
    target.tvGraphTitle = Utils.findRequiredViewAsType(source, R.id.tv_graph_title, "field 'tvGraphTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GraphSaltFragment target = this.target;
    // A second call finds target null and returns, so the unbinding runs only once.
    if (target == null) {
      return;
    }
    this.target = null;

    target.recyclerView = null;
    target.btnChangeRange = null;
    target.tvGraphTitle = null;

    btnChangeRangeView.setOnClickListener(null);
    btnChangeRangeView = null;
  }

}
