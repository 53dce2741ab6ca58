/*
 * Holds typed references to every view in the editable meal menu detail layout, so callers can use
 * the views without repeated lookups. Callers get an instance from inflate, which builds the
 * layout and then hands off to bind, or from bind directly on a view tree that already exists.
 * bind looks up each required child by resource ID in a fixed order and wraps the two included
 * sub-layouts in their own binding classes. It throws on the first view it cannot find. All fields
 * are final, so they stay fixed for the life of the binding.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.telletia.android.component.ActionEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class EditableMealMenuDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createMyMenu;

  @NonNull
  public final MaterialButton deleteMealMenu;

  @NonNull
  public final ComposeView editableMealMenu;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ActionEditText etTitle;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final View mealMenuDetailBoundary1;

  @NonNull
  public final View mealMenuDetailBoundary2;

  @NonNull
  public final ScrollView mealMenuDetailContainer;

  /**
   * Holds a nested binding rather than a plain View; it is built from the included layout's root
   * view and gives access to that layout's own children.
   */
  @NonNull
  public final LayoutFoodDayAndTimingBinding mealMenuDetailDateSelector;

  @NonNull
  public final TextView mealMenuDetailEatAmountLabel;

  @NonNull
  public final TextView mealMenuDetailMemo;

  /**
   * Also a nested binding, built from the root of the included intake percentage layout in the
   * same way as the date selector.
   */
  @NonNull
  public final LayoutFoodIntakePercentageBinding mealMenuDetailPercentage;

  @NonNull
  public final Barrier topAreaBarrier;

  @NonNull
  public final MaterialButton updateMealMenu;

  @NonNull
  public final ProgressBar updateMealMenuProgress;

  /**
   * Private, so bind is the only way to create an instance, and every argument reaching here has
   * already passed its null check.
   */
  private EditableMealMenuDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createMyMenu, @NonNull MaterialButton deleteMealMenu,
      @NonNull ComposeView editableMealMenu, @NonNull EditText etDescription,
      @NonNull ActionEditText etTitle, @NonNull ShapeableImageView ivPhoto,
      @NonNull View mealMenuDetailBoundary1, @NonNull View mealMenuDetailBoundary2,
      @NonNull ScrollView mealMenuDetailContainer,
      @NonNull LayoutFoodDayAndTimingBinding mealMenuDetailDateSelector,
      @NonNull TextView mealMenuDetailEatAmountLabel, @NonNull TextView mealMenuDetailMemo,
      @NonNull LayoutFoodIntakePercentageBinding mealMenuDetailPercentage,
      @NonNull Barrier topAreaBarrier, @NonNull MaterialButton updateMealMenu,
      @NonNull ProgressBar updateMealMenuProgress) {
    this.rootView = rootView;
    this.createMyMenu = createMyMenu;
    this.deleteMealMenu = deleteMealMenu;
    this.editableMealMenu = editableMealMenu;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.ivPhoto = ivPhoto;
    this.mealMenuDetailBoundary1 = mealMenuDetailBoundary1;
    this.mealMenuDetailBoundary2 = mealMenuDetailBoundary2;
    this.mealMenuDetailContainer = mealMenuDetailContainer;
    this.mealMenuDetailDateSelector = mealMenuDetailDateSelector;
    this.mealMenuDetailEatAmountLabel = mealMenuDetailEatAmountLabel;
    this.mealMenuDetailMemo = mealMenuDetailMemo;
    this.mealMenuDetailPercentage = mealMenuDetailPercentage;
    this.topAreaBarrier = topAreaBarrier;
    this.updateMealMenu = updateMealMenu;
    this.updateMealMenuProgress = updateMealMenuProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditableMealMenuDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned view is
    // the layout's own root and not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.editable_meal_menu_detail_fragment, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditableMealMenuDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the error message names
    // exactly the view that was missing.
    int id;
    // Any break in this labelled block skips the return and falls through to the throw below; only
    // a pass in which every lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.create_my_menu;
      MaterialButton createMyMenu = ViewBindings.findChildViewById(rootView, id);
      if (createMyMenu == null) {
        break missingId;
      }

      id = R.id.delete_meal_menu;
      MaterialButton deleteMealMenu = ViewBindings.findChildViewById(rootView, id);
      if (deleteMealMenu == null) {
        break missingId;
      }

      id = R.id.editable_meal_menu;
      ComposeView editableMealMenu = ViewBindings.findChildViewById(rootView, id);
      if (editableMealMenu == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_title;
      ActionEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_boundary1;
      View mealMenuDetailBoundary1 = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailBoundary1 == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_boundary2;
      View mealMenuDetailBoundary2 = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailBoundary2 == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_container;
      ScrollView mealMenuDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailContainer == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_date_selector;
      View mealMenuDetailDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailDateSelector == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children; if one of them is missing, it
      // throws from inside that call with its own message.
      LayoutFoodDayAndTimingBinding binding_mealMenuDetailDateSelector = LayoutFoodDayAndTimingBinding.bind(mealMenuDetailDateSelector);

      id = R.id.meal_menu_detail_eat_amount_label;
      TextView mealMenuDetailEatAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailEatAmountLabel == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_memo;
      TextView mealMenuDetailMemo = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailMemo == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_percentage;
      View mealMenuDetailPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailPercentage == null) {
        break missingId;
      }
      LayoutFoodIntakePercentageBinding binding_mealMenuDetailPercentage = LayoutFoodIntakePercentageBinding.bind(mealMenuDetailPercentage);

      id = R.id.top_area_barrier;
      Barrier topAreaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topAreaBarrier == null) {
        break missingId;
      }

      id = R.id.update_meal_menu;
      MaterialButton updateMealMenu = ViewBindings.findChildViewById(rootView, id);
      if (updateMealMenu == null) {
        break missingId;
      }

      id = R.id.update_meal_menu_progress;
      ProgressBar updateMealMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateMealMenuProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new EditableMealMenuDetailFragmentBinding((ConstraintLayout) rootView, createMyMenu,
          deleteMealMenu, editableMealMenu, etDescription, etTitle, ivPhoto, mealMenuDetailBoundary1,
          mealMenuDetailBoundary2, mealMenuDetailContainer, binding_mealMenuDetailDateSelector,
          mealMenuDetailEatAmountLabel, mealMenuDetailMemo, binding_mealMenuDetailPercentage,
          topAreaBarrier, updateMealMenu, updateMealMenuProgress);
    }
    // getResourceName turns the numeric ID into a readable name; for example, a missing iv_photo
    // view gives a message ending in id/iv_photo instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
