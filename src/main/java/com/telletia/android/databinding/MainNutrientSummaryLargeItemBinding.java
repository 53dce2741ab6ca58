/*
 * Holds typed references to the sixteen named child views of one large nutrient summary row, plus
 * its ConstraintLayout root, so callers can reach them without repeated id lookups. The
 * constructor is private, so instances come from the static bind method. bind looks up each child
 * by resource id in a fixed order. It then either passes all of them to the constructor or throws,
 * naming the first id it could not find. Every field is final and non-null, so after binding the
 * references stay tied to the one view tree given to bind.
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

public final class MainNutrientSummaryLargeItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; bind
   * fills it by casting the View it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverForBorderBarLargeLeftSide;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup in bind; no
   * narrower type is demanded.
   */
  @NonNull
  public final View mainBorderBackgroundStandardForLarge;

  @NonNull
  public final AppCompatImageView mainLargeBarLeftEdge;

  @NonNull
  public final AppCompatImageView mainLargeNutrientStackBar;

  @NonNull
  public final AppCompatImageView mainLargeNutrientStackBarBackground;

  @NonNull
  public final AppCompatImageView mainLargeNutrientStackBarBorder;

  @NonNull
  public final AppCompatTextView mainLargeNutrientSummaryGoal;

  @NonNull
  public final AppCompatTextView mainLargeNutrientSummaryIntake;

  @NonNull
  public final AppCompatTextView mainLargeNutrientSummaryLeftGram;

  @NonNull
  public final AppCompatTextView mainLargeNutrientSummaryTitle;

  /**
   * Guideline is a ConstraintLayout helper that positions other children and draws nothing, yet it
   * is still looked up, so the layout must declare it or bind fails.
   */
  @NonNull
  public final Guideline mainNutrientSummaryCenterGuideline;

  @NonNull
  public final AppCompatImageView mainNutrientSummaryMoreButton;

  @NonNull
  public final AppCompatTextView mainNutrientSummarySlash;

  @NonNull
  public final AppCompatTextView mainNutrientSummaryUnit;

  /**
   * A nested ConstraintLayout child, distinct from the root; its own children are not bound here,
   * so callers reach them through this reference.
   */
  @NonNull
  public final ConstraintLayout percent100line;

  @NonNull
  public final Guideline verticalGuideline;

  private MainNutrientSummaryLargeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverForBorderBarLargeLeftSide,
      @NonNull View mainBorderBackgroundStandardForLarge,
      @NonNull AppCompatImageView mainLargeBarLeftEdge,
      @NonNull AppCompatImageView mainLargeNutrientStackBar,
      @NonNull AppCompatImageView mainLargeNutrientStackBarBackground,
      @NonNull AppCompatImageView mainLargeNutrientStackBarBorder,
      @NonNull AppCompatTextView mainLargeNutrientSummaryGoal,
      @NonNull AppCompatTextView mainLargeNutrientSummaryIntake,
      @NonNull AppCompatTextView mainLargeNutrientSummaryLeftGram,
      @NonNull AppCompatTextView mainLargeNutrientSummaryTitle,
      @NonNull Guideline mainNutrientSummaryCenterGuideline,
      @NonNull AppCompatImageView mainNutrientSummaryMoreButton,
      @NonNull AppCompatTextView mainNutrientSummarySlash,
      @NonNull AppCompatTextView mainNutrientSummaryUnit, @NonNull ConstraintLayout percent100line,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.coverForBorderBarLargeLeftSide = coverForBorderBarLargeLeftSide;
    this.mainBorderBackgroundStandardForLarge = mainBorderBackgroundStandardForLarge;
    this.mainLargeBarLeftEdge = mainLargeBarLeftEdge;
    this.mainLargeNutrientStackBar = mainLargeNutrientStackBar;
    this.mainLargeNutrientStackBarBackground = mainLargeNutrientStackBarBackground;
    this.mainLargeNutrientStackBarBorder = mainLargeNutrientStackBarBorder;
    this.mainLargeNutrientSummaryGoal = mainLargeNutrientSummaryGoal;
    this.mainLargeNutrientSummaryIntake = mainLargeNutrientSummaryIntake;
    this.mainLargeNutrientSummaryLeftGram = mainLargeNutrientSummaryLeftGram;
    this.mainLargeNutrientSummaryTitle = mainLargeNutrientSummaryTitle;
    this.mainNutrientSummaryCenterGuideline = mainNutrientSummaryCenterGuideline;
    this.mainNutrientSummaryMoreButton = mainNutrientSummaryMoreButton;
    this.mainNutrientSummarySlash = mainNutrientSummarySlash;
    this.mainNutrientSummaryUnit = mainNutrientSummaryUnit;
    this.percent100line = percent100line;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root instance that bind cast and passed to the constructor, so callers
    // attach or display the row through this reference.
    return rootView;
  }

  @NonNull
  public static MainNutrientSummaryLargeItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The labelled block lets each failed lookup skip the return with a single break; control then
    // falls to the code after the block, with id still holding the id that just failed.
    missingId: {
      // Each id is stored before its lookup so that, on a break, it names the view not found; e.g.
      // if the first two views exist but main_large_bar_left_edge does not, id holds that value
      // when the block exits.
      id = R.id.cover_for_border_bar_large_left_side;
      // findChildViewById returns null when no view with this id exists under rootView; the result
      // type comes from the assignment, so a view of another class with the same id fails with
      // ClassCastException instead of returning null.
      AppCompatImageView coverForBorderBarLargeLeftSide = ViewBindings.findChildViewById(rootView, id);
      if (coverForBorderBarLargeLeftSide == null) {
        break missingId;
      }

      id = R.id.main_border_background_standard_for_large;
      View mainBorderBackgroundStandardForLarge = ViewBindings.findChildViewById(rootView, id);
      if (mainBorderBackgroundStandardForLarge == null) {
        break missingId;
      }

      id = R.id.main_large_bar_left_edge;
      AppCompatImageView mainLargeBarLeftEdge = ViewBindings.findChildViewById(rootView, id);
      if (mainLargeBarLeftEdge == null) {
        break missingId;
      }

      id = R.id.main_large_nutrient_stack_bar;
      AppCompatImageView mainLargeNutrientStackBar = ViewBindings.findChildViewById(rootView, id);
      if (mainLargeNutrientStackBar == null) {
        break missingId;
      }

      id = R.id.main_large_nutrient_stack_bar_background;
      AppCompatImageView mainLargeNutrientStackBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainLargeNutrientStackBarBackground == null) {
        break missingId;
      }

      id = R.id.main_large_nutrient_stack_bar_border;
      AppCompatImageView mainLargeNutrientStackBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (mainLargeNutrientStackBarBorder == null) {
        break missingId;
      }

      id = R.id.main_large_nutrient_summary_goal;
      AppCompatTextView mainLargeNutrientSummaryGoal = ViewBindings.findChildViewById(rootView, id);
      if (mainLargeNutrientSummaryGoal == null) {
        break missingId;
      }

      id = R.id.main_large_nutrient_summary_intake;
      AppCompatTextView mainLargeNutrientSummaryIntake = ViewBindings.findChildViewById(rootView, id);
      if (mainLargeNutrientSummaryIntake == null) {
        break missingId;
      }

      id = R.id.main_large_nutrient_summary_left_gram;
      AppCompatTextView mainLargeNutrientSummaryLeftGram = ViewBindings.findChildViewById(rootView, id);
      if (mainLargeNutrientSummaryLeftGram == null) {
        break missingId;
      }

      id = R.id.main_large_nutrient_summary_title;
      AppCompatTextView mainLargeNutrientSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainLargeNutrientSummaryTitle == null) {
        break missingId;
      }

      id = R.id.main_nutrient_summary_center_guideline;
      Guideline mainNutrientSummaryCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainNutrientSummaryCenterGuideline == null) {
        break missingId;
      }

      id = R.id.main_nutrient_summary_more_button;
      AppCompatImageView mainNutrientSummaryMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (mainNutrientSummaryMoreButton == null) {
        break missingId;
      }

      id = R.id.main_nutrient_summary_slash;
      AppCompatTextView mainNutrientSummarySlash = ViewBindings.findChildViewById(rootView, id);
      if (mainNutrientSummarySlash == null) {
        break missingId;
      }

      id = R.id.main_nutrient_summary_unit;
      AppCompatTextView mainNutrientSummaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (mainNutrientSummaryUnit == null) {
        break missingId;
      }

      id = R.id.percent100line;
      ConstraintLayout percent100line = ViewBindings.findChildViewById(rootView, id);
      if (percent100line == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly: six arguments are
      // AppCompatImageView and six are AppCompatTextView, so swapping two of the same type would
      // still compile but attach the wrong view to a field.
      return new MainNutrientSummaryLargeItemBinding((ConstraintLayout) rootView,
          coverForBorderBarLargeLeftSide, mainBorderBackgroundStandardForLarge, mainLargeBarLeftEdge,
          mainLargeNutrientStackBar, mainLargeNutrientStackBarBackground,
          mainLargeNutrientStackBarBorder, mainLargeNutrientSummaryGoal,
          mainLargeNutrientSummaryIntake, mainLargeNutrientSummaryLeftGram,
          mainLargeNutrientSummaryTitle, mainNutrientSummaryCenterGuideline,
          mainNutrientSummaryMoreButton, mainNutrientSummarySlash, mainNutrientSummaryUnit,
          percent100line, verticalGuideline);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers get either
    // a fully populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
