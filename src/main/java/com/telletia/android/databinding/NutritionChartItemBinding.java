/*
 * Wraps an already inflated chart item view and exposes its radar chart and empty-state text;
 * there is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 * bind looks up both children in order and throws on the first one missing.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.github.mikephil.charting.charts.RadarChart;

public final class NutritionChartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadarChart radarChartV;

  @NonNull
  public final TextView tvEmpty;

  private NutritionChartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadarChart radarChartV, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.radarChartV = radarChartV;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionChartItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and jumps to the exception, with id left at
    // the lookup that failed.
    missingId: {
      id = R.id.radar_chart_v;
      RadarChart radarChartV = ViewBindings.findChildViewById(rootView, id);
      if (radarChartV == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast, so it must be a ConstraintLayout.
      return new NutritionChartItemBinding((ConstraintLayout) rootView, radarChartV, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
