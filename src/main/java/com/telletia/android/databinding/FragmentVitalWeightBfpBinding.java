/*
 * View binding for the weight and body-fat vital fragment layout. inflate builds the view tree and
 * delegates to bind, which finds each required child by id, wraps the included layout through
 * ContentWeightBfpBinding.bind, and returns a holder of final references. The constructor is
 * private, so instances come only from bind. A missing view makes bind throw rather than return a
 * partly filled binding.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds direct view references so callers avoid repeated lookups, and getRoot returns the same
 * ConstraintLayout that is also exposed as coordinatorLayout.
 */
public final class FragmentVitalWeightBfpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CombinedChart chartWeightBfp;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final Space dummySpace;

  @NonNull
  public final ExtendedFloatingActionButton fabRegister;

  @NonNull
  public final TextView goToSupportPlanLp;

  @NonNull
  public final MaterialButton rvPeriod;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final MaterialButton tvBfpLabel;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final MaterialButton tvWeightLabel;

  /**
   * This is a binding for the included layout, not a View, and its own views are reached through
   * its fields.
   */
  @NonNull
  public final ContentWeightBfpBinding weightFatContent;

  private FragmentVitalWeightBfpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull AdView adView,
      @NonNull CombinedChart chartWeightBfp, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull Space dummySpace, @NonNull ExtendedFloatingActionButton fabRegister,
      @NonNull TextView goToSupportPlanLp, @NonNull MaterialButton rvPeriod,
      @NonNull ScrollView scrollview, @NonNull MaterialButton tvBfpLabel,
      @NonNull TextView tvPeriod, @NonNull MaterialButton tvWeightLabel,
      @NonNull ContentWeightBfpBinding weightFatContent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.chartWeightBfp = chartWeightBfp;
    this.coordinatorLayout = coordinatorLayout;
    this.dummySpace = dummySpace;
    this.fabRegister = fabRegister;
    this.goToSupportPlanLp = goToSupportPlanLp;
    this.rvPeriod = rvPeriod;
    this.scrollview = scrollview;
    this.tvBfpLabel = tvBfpLabel;
    this.tvPeriod = tvPeriod;
    this.tvWeightLabel = tvWeightLabel;
    this.weightFatContent = weightFatContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVitalWeightBfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // params and the view is added by hand below. If parent is null while attachToParent is true,
    // the addView call fails.
    View root = inflater.inflate(R.layout.fragment_vital_weight_bfp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVitalWeightBfpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it. id is assigned
    // before every lookup, so on failure it still holds the id that was not found.
    missingId: {
      id = R.id.ad_container;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.chart_weight_bfp;
      CombinedChart chartWeightBfp = ViewBindings.findChildViewById(rootView, id);
      if (chartWeightBfp == null) {
        break missingId;
      }

      // The root itself serves as the coordinator layout, so it is cast rather than searched for.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.dummy_space;
      Space dummySpace = ViewBindings.findChildViewById(rootView, id);
      if (dummySpace == null) {
        break missingId;
      }

      id = R.id.fab_register;
      ExtendedFloatingActionButton fabRegister = ViewBindings.findChildViewById(rootView, id);
      if (fabRegister == null) {
        break missingId;
      }

      id = R.id.go_to_support_plan_lp;
      TextView goToSupportPlanLp = ViewBindings.findChildViewById(rootView, id);
      if (goToSupportPlanLp == null) {
        break missingId;
      }

      id = R.id.rv_period;
      MaterialButton rvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriod == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_bfp_label;
      MaterialButton tvBfpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBfpLabel == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_weight_label;
      MaterialButton tvWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightLabel == null) {
        break missingId;
      }

      id = R.id.weight_fat_content;
      // Found as a plain View and then wrapped by ContentWeightBfpBinding.bind, which resolves the
      // included layout's own children.
      View weightFatContent = ViewBindings.findChildViewById(rootView, id);
      if (weightFatContent == null) {
        break missingId;
      }
      ContentWeightBfpBinding binding_weightFatContent = ContentWeightBfpBinding.bind(weightFatContent);

      return new FragmentVitalWeightBfpBinding((ConstraintLayout) rootView, adContainer, adView,
          chartWeightBfp, coordinatorLayout, dummySpace, fabRegister, goToSupportPlanLp, rvPeriod,
          scrollview, tvBfpLabel, tvPeriod, tvWeightLabel, binding_weightFatContent);
    }
    // For example, if the rv_period button is absent, the earlier lookups succeed, id ends as
    // R.id.rv_period, and the message ends with the full resource name in package:id/rv_period
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
