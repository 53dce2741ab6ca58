/*
 * Binds a graph card layout whose root is a CardView. bind looks up a ConstraintLayout and a
 * RecyclerView by ID and hands them to the private constructor. If either child is missing, bind
 * ends with an exception that names the missing ID.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class MealTopGraphItemBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * This binding only holds the reference; it sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView nutrientSummaryList;

  private MealTopGraphItemBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull RecyclerView nutrientSummaryList) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.nutrientSummaryList = nutrientSummaryList;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MealTopGraphItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coordinatorLayout;
      ConstraintLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.nutrient_summary_list;
      RecyclerView nutrientSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (nutrientSummaryList == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast to CardView, which throws if the layout's root is
      // some other type.
      return new MealTopGraphItemBinding((CardView) rootView, coordinatorLayout, nutrientSummaryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
