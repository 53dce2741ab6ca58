/*
 * Holds typed references to the views of the fragment_food_history layout: a RecyclerView, a
 * border view, a ChipGroup and four Chips. inflate builds the tree and hands its root to bind.
 * bind alone calls the private constructor, after seven child lookups succeed, and otherwise
 * throws a NullPointerException naming the first missing ID. The root is exposed twice, through
 * getRoot and through the public rootView field, and bind sets both to the same object.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentFoodHistoryBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RecyclerView historiesOrRecommends;

  @NonNull
  public final View mealHistoryBorder;

  @NonNull
  public final Chip mealTimingDinner;

  @NonNull
  public final ChipGroup mealTimingHistory;

  @NonNull
  public final Chip mealTimingLunch;

  @NonNull
  public final Chip mealTimingMorning;

  @NonNull
  public final Chip mealTimingSnack;

  /**
   * A public handle on the root itself. bind fills it from the cast root view rather than finding
   * it by ID, since child lookup never returns the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private FragmentFoodHistoryBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView historiesOrRecommends, @NonNull View mealHistoryBorder,
      @NonNull Chip mealTimingDinner, @NonNull ChipGroup mealTimingHistory,
      @NonNull Chip mealTimingLunch, @NonNull Chip mealTimingMorning, @NonNull Chip mealTimingSnack,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.historiesOrRecommends = historiesOrRecommends;
    this.mealHistoryBorder = mealHistoryBorder;
    this.mealTimingDinner = mealTimingDinner;
    this.mealTimingHistory = mealTimingHistory;
    this.mealTimingLunch = mealTimingLunch;
    this.mealTimingMorning = mealTimingMorning;
    this.mealTimingSnack = mealTimingSnack;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentFoodHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here. Attaching during inflation would make inflate
    // return parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_food_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID for the error.
    int id;
    // Lookups run in the order shown. If several IDs are absent, only the first one is reported;
    // for example, a missing histories_or_recommends is reported ahead of any missing chip.
    missingId: {
      id = R.id.histories_or_recommends;
      RecyclerView historiesOrRecommends = ViewBindings.findChildViewById(rootView, id);
      if (historiesOrRecommends == null) {
        break missingId;
      }

      id = R.id.meal_history_border;
      View mealHistoryBorder = ViewBindings.findChildViewById(rootView, id);
      if (mealHistoryBorder == null) {
        break missingId;
      }

      // The chip IDs are camelCase while the group ID is snake_case. Each must match the layout
      // exactly, or its lookup returns null and bind fails at that step.
      id = R.id.mealTimingDinner;
      Chip mealTimingDinner = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingDinner == null) {
        break missingId;
      }

      id = R.id.meal_timing_history;
      ChipGroup mealTimingHistory = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingHistory == null) {
        break missingId;
      }

      id = R.id.mealTimingLunch;
      Chip mealTimingLunch = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingLunch == null) {
        break missingId;
      }

      id = R.id.mealTimingMorning;
      Chip mealTimingMorning = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingMorning == null) {
        break missingId;
      }

      id = R.id.mealTimingSnack;
      Chip mealTimingSnack = ViewBindings.findChildViewById(rootView, id);
      if (mealTimingSnack == null) {
        break missingId;
      }

      // The root is cast here for the public field and again in the constructor call, and both
      // casts give the same ConstraintLayout. A root of another type throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentFoodHistoryBinding((ConstraintLayout) rootView, historiesOrRecommends,
          mealHistoryBorder, mealTimingDinner, mealTimingHistory, mealTimingLunch,
          mealTimingMorning, mealTimingSnack, root);
    }
    // Reached only through a break, so id is the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
