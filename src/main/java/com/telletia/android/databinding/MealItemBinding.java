/*
 * Binds one meal list row: bind looks up ten child views by id under a ConstraintLayout root and
 * wraps them, with the root, in a binding whose fields are final and non-null. One field,
 * mealItem, is not a child at all but the root itself, so it and getRoot() return the same object.
 * Any failed lookup ends bind with a NullPointerException naming that id.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MealItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the edge of the views it
   * references; it draws nothing but must still exist for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView ivRegister;

  /**
   * Refers to the root layout, not a child; it is the same instance stored in rootView.
   */
  @NonNull
  public final ConstraintLayout mealItem;

  @NonNull
  public final TextView mealItemCalorieUnit;

  @NonNull
  public final ProgressBar mealItemProgress;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvIntake;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserShare;

  /**
   * bind passes the one cast root as both rootView and mealItem, giving two names for the same
   * layout.
   */
  private MealItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ShapeableImageView iv, @NonNull ImageView ivRegister,
      @NonNull ConstraintLayout mealItem, @NonNull TextView mealItemCalorieUnit,
      @NonNull ProgressBar mealItemProgress, @NonNull TextView tvCalorie,
      @NonNull TextView tvCategory, @NonNull TextView tvIntake, @NonNull TextView tvTitle,
      @NonNull TextView tvUserShare) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.iv = iv;
    this.ivRegister = ivRegister;
    this.mealItem = mealItem;
    this.mealItemCalorieUnit = mealItemCalorieUnit;
    this.mealItemProgress = mealItemProgress;
    this.tvCalorie = tvCalorie;
    this.tvCategory = tvCategory;
    this.tvIntake = tvIntake;
    this.tvTitle = tvTitle;
    this.tvUserShare = tvUserShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_register;
      ImageView ivRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      // No lookup or null check, since the root is the view itself; id is not updated here, and no
      // break can occur before the next assignment.
      ConstraintLayout mealItem = (ConstraintLayout) rootView;

      id = R.id.meal_item_calorie_unit;
      TextView mealItemCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (mealItemCalorieUnit == null) {
        break missingId;
      }

      id = R.id.meal_item_progress;
      ProgressBar mealItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (mealItemProgress == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_intake;
      TextView tvIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvIntake == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_share;
      TextView tvUserShare = ViewBindings.findChildViewById(rootView, id);
      if (tvUserShare == null) {
        break missingId;
      }

      // Ten of these arguments are looked-up children and the root appears twice. Six are
      // TextView, so reordering any of those would still compile but attach the wrong view to a
      // field.
      return new MealItemBinding((ConstraintLayout) rootView, barrier, iv, ivRegister, mealItem,
          mealItemCalorieUnit, mealItemProgress, tvCalorie, tvCategory, tvIntake, tvTitle,
          tvUserShare);
    }
    // Reached only through a break; id then names the lookup that returned null, e.g. tv_title
    // when the first eight child lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
