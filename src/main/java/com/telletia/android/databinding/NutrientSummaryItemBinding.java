/*
 * Binds a nutrient summary row whose root is a ConstraintLayout and exposes fifteen child views as
 * fields: five image views, six text views, two guidelines, one nested ConstraintLayout and one
 * plain View. bind resolves each ID in a fixed order and passes the results to the private
 * constructor. The first missing ID aborts bind with an exception that names it. getRoot returns
 * the root given to bind, and no view is looked up again after construction.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class NutrientSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView barLeftEdge;

  /**
   * Typed as plain View, so any view class under border_background_standard satisfies the lookup.
   */
  @NonNull
  public final View borderBackgroundStandard;

  @NonNull
  public final AppCompatImageView coverForBorderBarLeftSide;

  @NonNull
  public final AppCompatImageView nutrientStackBar;

  @NonNull
  public final AppCompatImageView nutrientStackBarBackground;

  @NonNull
  public final AppCompatImageView nutrientStackBarBorder;

  /**
   * Guidelines are ConstraintLayout helpers for positioning other children; they are looked up
   * like any other view, and bind fails if one is missing.
   */
  @NonNull
  public final Guideline nutrientSummaryCenterGuideline;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView even though both share the
   * type.
   */
  @NonNull
  public final ConstraintLayout nutrientSummaryContainer;

  @NonNull
  public final AppCompatTextView nutrientSummaryGoal;

  @NonNull
  public final AppCompatTextView nutrientSummaryIntake;

  @NonNull
  public final AppCompatTextView nutrientSummarySlash;

  @NonNull
  public final AppCompatTextView nutrientSummaryTitle;

  @NonNull
  public final AppCompatTextView nutrientSummaryUnit;

  /**
   * Unlike its neighbours it lacks the nutrientSummary prefix, but it is bound the same way, from
   * R.id.nutrition_difference.
   */
  @NonNull
  public final AppCompatTextView nutritionDifference;

  @NonNull
  public final Guideline verticalGuideline;

  private NutrientSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView barLeftEdge, @NonNull View borderBackgroundStandard,
      @NonNull AppCompatImageView coverForBorderBarLeftSide,
      @NonNull AppCompatImageView nutrientStackBar,
      @NonNull AppCompatImageView nutrientStackBarBackground,
      @NonNull AppCompatImageView nutrientStackBarBorder,
      @NonNull Guideline nutrientSummaryCenterGuideline,
      @NonNull ConstraintLayout nutrientSummaryContainer,
      @NonNull AppCompatTextView nutrientSummaryGoal,
      @NonNull AppCompatTextView nutrientSummaryIntake,
      @NonNull AppCompatTextView nutrientSummarySlash,
      @NonNull AppCompatTextView nutrientSummaryTitle, @NonNull AppCompatTextView nutrientSummaryUnit,
      @NonNull AppCompatTextView nutritionDifference, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.barLeftEdge = barLeftEdge;
    this.borderBackgroundStandard = borderBackgroundStandard;
    this.coverForBorderBarLeftSide = coverForBorderBarLeftSide;
    this.nutrientStackBar = nutrientStackBar;
    this.nutrientStackBarBackground = nutrientStackBarBackground;
    this.nutrientStackBarBorder = nutrientStackBarBorder;
    this.nutrientSummaryCenterGuideline = nutrientSummaryCenterGuideline;
    this.nutrientSummaryContainer = nutrientSummaryContainer;
    this.nutrientSummaryGoal = nutrientSummaryGoal;
    this.nutrientSummaryIntake = nutrientSummaryIntake;
    this.nutrientSummarySlash = nutrientSummarySlash;
    this.nutrientSummaryTitle = nutrientSummaryTitle;
    this.nutrientSummaryUnit = nutrientSummaryUnit;
    this.nutritionDifference = nutritionDifference;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutrientSummaryItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception names the first missing view.
    int id;
    // The labelled block gives all fifteen failure checks a single exit to the throw below.
    missingId: {
      id = R.id.bar_left_edge;
      AppCompatImageView barLeftEdge = ViewBindings.findChildViewById(rootView, id);
      if (barLeftEdge == null) {
        break missingId;
      }

      id = R.id.border_background_standard;
      // Requested as View, so this lookup can fail only when the view is absent, never because of
      // its type.
      View borderBackgroundStandard = ViewBindings.findChildViewById(rootView, id);
      if (borderBackgroundStandard == null) {
        break missingId;
      }

      id = R.id.cover_for_border_bar_left_side;
      AppCompatImageView coverForBorderBarLeftSide = ViewBindings.findChildViewById(rootView, id);
      if (coverForBorderBarLeftSide == null) {
        break missingId;
      }

      id = R.id.nutrient_stack_bar;
      AppCompatImageView nutrientStackBar = ViewBindings.findChildViewById(rootView, id);
      if (nutrientStackBar == null) {
        break missingId;
      }

      id = R.id.nutrient_stack_bar_background;
      AppCompatImageView nutrientStackBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (nutrientStackBarBackground == null) {
        break missingId;
      }

      id = R.id.nutrient_stack_bar_border;
      AppCompatImageView nutrientStackBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (nutrientStackBarBorder == null) {
        break missingId;
      }

      id = R.id.nutrient_summary_center_guideline;
      // A missing guideline also aborts bind, even though a guideline draws nothing.
      Guideline nutrientSummaryCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nutrientSummaryCenterGuideline == null) {
        break missingId;
      }

      id = R.id.nutrient_summary_container;
      ConstraintLayout nutrientSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (nutrientSummaryContainer == null) {
        break missingId;
      }

      id = R.id.nutrient_summary_goal;
      AppCompatTextView nutrientSummaryGoal = ViewBindings.findChildViewById(rootView, id);
      if (nutrientSummaryGoal == null) {
        break missingId;
      }

      id = R.id.nutrient_summary_intake;
      AppCompatTextView nutrientSummaryIntake = ViewBindings.findChildViewById(rootView, id);
      if (nutrientSummaryIntake == null) {
        break missingId;
      }

      id = R.id.nutrient_summary_slash;
      AppCompatTextView nutrientSummarySlash = ViewBindings.findChildViewById(rootView, id);
      if (nutrientSummarySlash == null) {
        break missingId;
      }

      id = R.id.nutrient_summary_title;
      AppCompatTextView nutrientSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (nutrientSummaryTitle == null) {
        break missingId;
      }

      id = R.id.nutrient_summary_unit;
      AppCompatTextView nutrientSummaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (nutrientSummaryUnit == null) {
        break missingId;
      }

      id = R.id.nutrition_difference;
      AppCompatTextView nutritionDifference = ViewBindings.findChildViewById(rootView, id);
      if (nutritionDifference == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast still requires a
      // ConstraintLayout.
      return new NutrientSummaryItemBinding((ConstraintLayout) rootView, barLeftEdge,
          borderBackgroundStandard, coverForBorderBarLeftSide, nutrientStackBar,
          nutrientStackBarBackground, nutrientStackBarBorder, nutrientSummaryCenterGuideline,
          nutrientSummaryContainer, nutrientSummaryGoal, nutrientSummaryIntake,
          nutrientSummarySlash, nutrientSummaryTitle, nutrientSummaryUnit, nutritionDifference,
          verticalGuideline);
    }
    // For example, if verticalGuideline is absent, id still holds R.id.vertical_guideline, and
    // that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
