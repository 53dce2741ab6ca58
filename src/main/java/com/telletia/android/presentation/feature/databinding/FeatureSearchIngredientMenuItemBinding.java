/*
 * Declares the abstract data-binding type for the feature_search_ingredient_menu_item layout, with
 * four public final views. The static bind methods pass the layout ID to ViewDataBinding.bind and
 * cast the result to this type. A concrete subclass supplies the views through the protected
 * constructor.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.presentation.feature.R;

@SuppressWarnings("ALL")
public abstract class FeatureSearchIngredientMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final TextView valueText;

  /**
   * The four views are stored exactly as the subclass passes them. The component, root and field
   * count go unchanged to ViewDataBinding.
   */
  protected FeatureSearchIngredientMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View firstDivider, TextView menuName, ImageView removeIcon,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDivider = firstDivider;
    this.menuName = menuName;
    this.removeIcon = removeIcon;
    this.valueText = valueText;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil.
   */
  public static FeatureSearchIngredientMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  public static FeatureSearchIngredientMenuItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Whatever binding the library maps to this layout ID is cast to this type, so a view inflated
    // from another layout fails at this cast.
    return (FeatureSearchIngredientMenuItemBinding)bind(bindingComponent, view, R.layout.feature_search_ingredient_menu_item);
  }
}
