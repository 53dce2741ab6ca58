/*
 * Holds typed references to the views of the fragment_food_search layout: three Chips, a
 * ChipGroup, two TextViews, a border view, a RecyclerView and a MaterialButton. inflate builds the
 * tree and hands its root to bind. bind makes nine child lookups in a fixed order and constructs
 * the binding only if every one succeeds; otherwise it throws a NullPointerException naming the
 * first missing ID. The root appears twice, as the private root behind getRoot and as the public
 * rootView field, and both are set to the same object.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentFoodSearchBinding implements ViewBinding {
  /**
   * Backs getRoot. It is named root because the public field takes the name rootView, and that
   * field holds the same object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Chip btnCuisine;

  @NonNull
  public final Chip btnEatingOut;

  @NonNull
  public final Chip btnIngredient;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ChipGroup mealCategory;

  @NonNull
  public final View mealSearchBorder;

  /**
   * Set from the cast root in bind, so it is the very object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchedMealResult;

  @NonNull
  public final TextView txtFoodGuess;

  @NonNull
  public final MaterialButton txtRequestMenuRegister;

  private FragmentFoodSearchBinding(@NonNull ConstraintLayout root, @NonNull Chip btnCuisine,
      @NonNull Chip btnEatingOut, @NonNull Chip btnIngredient, @NonNull TextView emptyView,
      @NonNull ChipGroup mealCategory, @NonNull View mealSearchBorder,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView searchedMealResult,
      @NonNull TextView txtFoodGuess, @NonNull MaterialButton txtRequestMenuRegister) {
    this.root = root;
    this.btnCuisine = btnCuisine;
    this.btnEatingOut = btnEatingOut;
    this.btnIngredient = btnIngredient;
    this.emptyView = emptyView;
    this.mealCategory = mealCategory;
    this.mealSearchBorder = mealSearchBorder;
    this.rootView = rootView;
    this.searchedMealResult = searchedMealResult;
    this.txtFoodGuess = txtFoodGuess;
    this.txtRequestMenuRegister = txtRequestMenuRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching makes inflate return this layout's root, which is
    // what bind must search. Passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_food_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID for the error.
    int id;
    // A failure at any step leaves the later locals unassigned. Breaking out of the labeled block
    // is what stops the return, which uses them all, from running.
    missingId: {
      id = R.id.btn_cuisine;
      Chip btnCuisine = ViewBindings.findChildViewById(rootView, id);
      if (btnCuisine == null) {
        break missingId;
      }

      id = R.id.btn_eating_out;
      Chip btnEatingOut = ViewBindings.findChildViewById(rootView, id);
      if (btnEatingOut == null) {
        break missingId;
      }

      id = R.id.btn_ingredient;
      Chip btnIngredient = ViewBindings.findChildViewById(rootView, id);
      if (btnIngredient == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.meal_category;
      ChipGroup mealCategory = ViewBindings.findChildViewById(rootView, id);
      if (mealCategory == null) {
        break missingId;
      }

      id = R.id.meal_search_border;
      View mealSearchBorder = ViewBindings.findChildViewById(rootView, id);
      if (mealSearchBorder == null) {
        break missingId;
      }

      // This cast sits between lookups but searches nothing and leaves id unchanged, so a later
      // failure still reports the correct ID.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.searched_meal_result;
      RecyclerView searchedMealResult = ViewBindings.findChildViewById(rootView, id);
      if (searchedMealResult == null) {
        break missingId;
      }

      id = R.id.txt_food_guess;
      TextView txtFoodGuess = ViewBindings.findChildViewById(rootView, id);
      if (txtFoodGuess == null) {
        break missingId;
      }

      id = R.id.txt_request_menu_register;
      MaterialButton txtRequestMenuRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestMenuRegister == null) {
        break missingId;
      }

      // Arguments follow the private root, then the fields in alphabetical order, with rootView_
      // in the rootView slot. Swapping arguments of the same type, such as the three Chips, would
      // still compile but would bind the wrong views.
      return new FragmentFoodSearchBinding((ConstraintLayout) rootView, btnCuisine, btnEatingOut,
          btnIngredient, emptyView, mealCategory, mealSearchBorder, rootView_,
          searchedMealResult, txtFoodGuess, txtRequestMenuRegister);
    }
    // For example, if btn_cuisine is absent, the first check breaks out at once and the message
    // names that ID, whatever else may be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
