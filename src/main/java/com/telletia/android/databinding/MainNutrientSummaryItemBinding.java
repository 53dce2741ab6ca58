/*
 * Holds references to the views of a nutrient summary row with a ConstraintLayout root. The row
 * has five AppCompatImageViews, one plain View, six AppCompatTextViews and a Guideline. bind looks
 * up all thirteen by id in a fixed order and aborts at the first one absent, throwing a
 * NullPointerException that names its resource. Nothing here sets text, images or sizes; the
 * binding only hands out typed references for other code to fill. The constructor is private, so
 * bind is the only way to create one, and every field is non-null afterwards.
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

public final class MainNutrientSummaryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView coverForBorderBarLeftSide;

    @NonNull
    public final AppCompatImageView mainBarLeftEdge;

    /**
     * Typed as plain View, so the layout may use any View class with this id without causing a
     * cast failure in bind.
     */
    @NonNull
    public final View mainBorderBackgroundStandard;

    @NonNull
    public final AppCompatImageView mainNutrientStackBar;

    @NonNull
    public final AppCompatImageView mainNutrientStackBarBackground;

    @NonNull
    public final AppCompatImageView mainNutrientStackBarBorder;

    @NonNull
    public final AppCompatTextView mainNutrientSummaryGoal;

    @NonNull
    public final AppCompatTextView mainNutrientSummaryIntake;

    @NonNull
    public final AppCompatTextView mainNutrientSummaryLeftGram;

    @NonNull
    public final AppCompatTextView mainNutrientSummarySlash;

    @NonNull
    public final AppCompatTextView mainNutrientSummaryTitle;

    @NonNull
    public final AppCompatTextView mainNutrientSummaryUnit;

    /**
     * The Guideline is required like the others, so a layout that omits it fails bind even though
     * it draws nothing.
     */
    @NonNull
    public final Guideline verticalGuideline;

    /**
     * Parameter order must match the argument order in bind. Most parameters share a type, so
     * swapping two of them would still compile and silently swap fields.
     */
    private MainNutrientSummaryItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView coverForBorderBarLeftSide,
        @NonNull AppCompatImageView mainBarLeftEdge, @NonNull View mainBorderBackgroundStandard,
        @NonNull AppCompatImageView mainNutrientStackBar,
        @NonNull AppCompatImageView mainNutrientStackBarBackground,
        @NonNull AppCompatImageView mainNutrientStackBarBorder,
        @NonNull AppCompatTextView mainNutrientSummaryGoal,
        @NonNull AppCompatTextView mainNutrientSummaryIntake,
        @NonNull AppCompatTextView mainNutrientSummaryLeftGram,
        @NonNull AppCompatTextView mainNutrientSummarySlash,
        @NonNull AppCompatTextView mainNutrientSummaryTitle,
        @NonNull AppCompatTextView mainNutrientSummaryUnit,
        @NonNull Guideline verticalGuideline) {
        this.rootView = rootView;
        this.coverForBorderBarLeftSide = coverForBorderBarLeftSide;
        this.mainBarLeftEdge = mainBarLeftEdge;
        this.mainBorderBackgroundStandard = mainBorderBackgroundStandard;
        this.mainNutrientStackBar = mainNutrientStackBar;
        this.mainNutrientStackBarBackground = mainNutrientStackBarBackground;
        this.mainNutrientStackBarBorder = mainNutrientStackBarBorder;
        this.mainNutrientSummaryGoal = mainNutrientSummaryGoal;
        this.mainNutrientSummaryIntake = mainNutrientSummaryIntake;
        this.mainNutrientSummaryLeftGram = mainNutrientSummaryLeftGram;
        this.mainNutrientSummarySlash = mainNutrientSummarySlash;
        this.mainNutrientSummaryTitle = mainNutrientSummaryTitle;
        this.mainNutrientSummaryUnit = mainNutrientSummaryUnit;
        this.verticalGuideline = verticalGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the ConstraintLayout itself, or the cast at the return throws
     * ClassCastException. The children are looked up below it by id.
     */
    @NonNull
    public static MainNutrientSummaryItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // A break leaves id set to the failed lookup. For example, if main_nutrient_summary_slash
        // is missing, the nine earlier lookups succeed, id is R.id.main_nutrient_summary_slash,
        // and the message names it.
        missingId: {
            id = R.id.cover_for_border_bar_left_side;
            // findChildViewById is generic, so a view with the right id but the wrong class throws
            // ClassCastException at this assignment instead of being reported as missing.
            AppCompatImageView coverForBorderBarLeftSide = ViewBindings.findChildViewById(rootView, id);
            if (coverForBorderBarLeftSide == null) {
                break missingId;
            }

            id = R.id.main_bar_left_edge;
            AppCompatImageView mainBarLeftEdge = ViewBindings.findChildViewById(rootView, id);
            if (mainBarLeftEdge == null) {
                break missingId;
            }

            id = R.id.main_border_background_standard;
            // Because this is assigned to View, any view class with this id is accepted.
            View mainBorderBackgroundStandard = ViewBindings.findChildViewById(rootView, id);
            if (mainBorderBackgroundStandard == null) {
                break missingId;
            }

            id = R.id.main_nutrient_stack_bar;
            AppCompatImageView mainNutrientStackBar = ViewBindings.findChildViewById(rootView, id);
            if (mainNutrientStackBar == null) {
                break missingId;
            }

            id = R.id.main_nutrient_stack_bar_background;
            AppCompatImageView mainNutrientStackBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (mainNutrientStackBarBackground == null) {
                break missingId;
            }

            id = R.id.main_nutrient_stack_bar_border;
            AppCompatImageView mainNutrientStackBarBorder = ViewBindings.findChildViewById(rootView, id);
            if (mainNutrientStackBarBorder == null) {
                break missingId;
            }

            id = R.id.main_nutrient_summary_goal;
            AppCompatTextView mainNutrientSummaryGoal = ViewBindings.findChildViewById(rootView, id);
            if (mainNutrientSummaryGoal == null) {
                break missingId;
            }

            id = R.id.main_nutrient_summary_intake;
            AppCompatTextView mainNutrientSummaryIntake = ViewBindings.findChildViewById(rootView, id);
            if (mainNutrientSummaryIntake == null) {
                break missingId;
            }

            id = R.id.main_nutrient_summary_left_gram;
            AppCompatTextView mainNutrientSummaryLeftGram = ViewBindings.findChildViewById(rootView, id);
            if (mainNutrientSummaryLeftGram == null) {
                break missingId;
            }

            id = R.id.main_nutrient_summary_slash;
            AppCompatTextView mainNutrientSummarySlash = ViewBindings.findChildViewById(rootView, id);
            if (mainNutrientSummarySlash == null) {
                break missingId;
            }

            id = R.id.main_nutrient_summary_title;
            AppCompatTextView mainNutrientSummaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainNutrientSummaryTitle == null) {
                break missingId;
            }

            id = R.id.main_nutrient_summary_unit;
            AppCompatTextView mainNutrientSummaryUnit = ViewBindings.findChildViewById(rootView, id);
            if (mainNutrientSummaryUnit == null) {
                break missingId;
            }

            id = R.id.vertical_guideline;
            // Guideline is the last lookup, so reaching the return means all thirteen views were
            // found.
            Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            // The same rootView object is cast and stored as the root; no lookup is made for it.
            return new MainNutrientSummaryItemBinding((ConstraintLayout) rootView,
                    coverForBorderBarLeftSide, mainBarLeftEdge, mainBorderBackgroundStandard,
                    mainNutrientStackBar, mainNutrientStackBarBackground, mainNutrientStackBarBorder,
                    mainNutrientSummaryGoal, mainNutrientSummaryIntake, mainNutrientSummaryLeftGram,
                    mainNutrientSummarySlash, mainNutrientSummaryTitle, mainNutrientSummaryUnit,
                    verticalGuideline);
        }
        // This is reached only through a break, so id is always the first missing view's id, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
