/*
 * Holds typed references to the views of the nutrition balance review layout: a Compose host, a
 * notice container, a date range block with back and forward arrows, and a RecyclerView. inflate
 * creates the layout and hands its root to bind. bind looks up each of the ten children by id and
 * builds the instance only when all of them are present; otherwise it throws, naming the first id
 * it did not find. Once built, the fields are final, so they point at the same view objects for
 * the life of the binding, and getRoot returns the ConstraintLayout that bind received.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class NutritionBalanceReviewFragmentBinding implements ViewBinding {
  /**
   * Root passed to bind; it must be a ConstraintLayout because bind casts it, and callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout noticeContainer;

  @NonNull
  public final AppCompatTextView termBetween;

  @NonNull
  public final ConstraintLayout termDate;

  @NonNull
  public final AppCompatTextView termFrom;

  @NonNull
  public final AppCompatTextView termTo;

  @NonNull
  public final AppCompatImageView weeklyDateBack;

  @NonNull
  public final ConstraintLayout weeklyDateDisplay;

  @NonNull
  public final AppCompatImageView weeklyDateForward;

  @NonNull
  public final RecyclerView weeklyReviewList;

  private NutritionBalanceReviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull FrameLayout noticeContainer,
      @NonNull AppCompatTextView termBetween, @NonNull ConstraintLayout termDate,
      @NonNull AppCompatTextView termFrom, @NonNull AppCompatTextView termTo,
      @NonNull AppCompatImageView weeklyDateBack, @NonNull ConstraintLayout weeklyDateDisplay,
      @NonNull AppCompatImageView weeklyDateForward, @NonNull RecyclerView weeklyReviewList) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.noticeContainer = noticeContainer;
    this.termBetween = termBetween;
    this.termDate = termDate;
    this.termFrom = termFrom;
    this.termTo = termTo;
    this.weeklyDateBack = weeklyDateBack;
    this.weeklyDateDisplay = weeklyDateDisplay;
    this.weeklyDateForward = weeklyDateForward;
    this.weeklyReviewList = weeklyReviewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionBalanceReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // the parent; the parent still supplies layout parameters, and attaching is done by hand
    // below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.nutrition_balance_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionBalanceReviewFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the id that failed and
    // the error message can name it.
    int id;
    // Labeled block: each null lookup breaks out past the return and skips the remaining lookups;
    // control reaches the constructor only when all ten views are found.
    missingId: {
      id = R.id.compose_view;
      // Searches the views under rootView for this id; null means the layout has no view with it.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.noticeContainer;
      FrameLayout noticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.term_between;
      AppCompatTextView termBetween = ViewBindings.findChildViewById(rootView, id);
      if (termBetween == null) {
        break missingId;
      }

      id = R.id.term_date;
      ConstraintLayout termDate = ViewBindings.findChildViewById(rootView, id);
      if (termDate == null) {
        break missingId;
      }

      id = R.id.term_from;
      AppCompatTextView termFrom = ViewBindings.findChildViewById(rootView, id);
      if (termFrom == null) {
        break missingId;
      }

      id = R.id.term_to;
      AppCompatTextView termTo = ViewBindings.findChildViewById(rootView, id);
      if (termTo == null) {
        break missingId;
      }

      id = R.id.weekly_date_back;
      AppCompatImageView weeklyDateBack = ViewBindings.findChildViewById(rootView, id);
      if (weeklyDateBack == null) {
        break missingId;
      }

      id = R.id.weekly_date_display;
      ConstraintLayout weeklyDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (weeklyDateDisplay == null) {
        break missingId;
      }

      id = R.id.weekly_date_forward;
      AppCompatImageView weeklyDateForward = ViewBindings.findChildViewById(rootView, id);
      if (weeklyDateForward == null) {
        break missingId;
      }

      id = R.id.weekly_review_list;
      RecyclerView weeklyReviewList = ViewBindings.findChildViewById(rootView, id);
      if (weeklyReviewList == null) {
        break missingId;
      }

      // Casts rootView, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even when every child was found.
      return new NutritionBalanceReviewFragmentBinding((ConstraintLayout) rootView, composeView,
          noticeContainer, termBetween, termDate, termFrom, termTo, weeklyDateBack,
          weeklyDateDisplay, weeklyDateForward, weeklyReviewList);
    }
    // Reached only through a break; e.g. if compose_view and noticeContainer are found but
    // term_between is not, id still equals R.id.term_between and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
