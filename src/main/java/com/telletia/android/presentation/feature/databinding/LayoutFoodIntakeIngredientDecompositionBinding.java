/*
 * Abstract data-binding holder for the ingredient-decomposition layout. It exposes the change
 * button, its toggle group and two text views as final fields. Only bind methods are offered, so
 * this layout is always attached to views that were already inflated.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telletia.android.presentation.feature.R;

/**
 * Data-binding holder for the "or change the ingredients" block of the meal detail: the toggle with
 * its change button, the "or" separator and the text naming the ingredient make-up.
 */
@SuppressWarnings("ALL")
public abstract class LayoutFoodIntakeIngredientDecompositionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton change;

  @NonNull
  public final MaterialButtonToggleGroup changeToggleContainer;

  @NonNull
  public final TextView ingredientDecomposition;

  @NonNull
  public final TextView or;

  protected LayoutFoodIntakeIngredientDecompositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton change, MaterialButtonToggleGroup changeToggleContainer,
      TextView ingredientDecomposition, TextView or) {
    super(_bindingComponent, _root, _localFieldCount);
    this.change = change;
    this.changeToggleContainer = changeToggleContainer;
    this.ingredientDecomposition = ingredientDecomposition;
    this.or = or;
  }

  /**
   * Uses the default binding component; the cast in the overload assumes the view came from this
   * layout.
   */
  public static LayoutFoodIntakeIngredientDecompositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component, marked deprecated; the one-argument bind goes
   * through it.
   */
  @Deprecated
  public static LayoutFoodIntakeIngredientDecompositionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutFoodIntakeIngredientDecompositionBinding)bind(bindingComponent, view, R.layout.layout_food_intake_ingredient_decomposition);
  }
}
