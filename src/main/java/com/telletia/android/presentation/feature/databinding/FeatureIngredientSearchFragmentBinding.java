/*
 * Wraps the ingredient search screen, made up of a list, a progress bar and a floating search view
 * under a root ConstraintLayout. inflate builds the view tree and hands the root to bind, which
 * checks the children in list, progress bar, search view order and throws on the first one
 * missing. A caller therefore gets either a binding with every field set or an exception naming
 * the missing id.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.telletia.android.presentation.feature.R;

public final class FeatureIngredientSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ingredientList;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final FloatingSearchView searchView;

  private FeatureIngredientSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ingredientList, @NonNull ProgressBar progressbar,
      @NonNull FloatingSearchView searchView) {
    this.rootView = rootView;
    this.ingredientList = ingredientList;
    this.progressbar = progressbar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureIngredientSearchFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view;
    // attaching happens once, just below.
    View root = inflater.inflate(R.layout.feature_ingredient_search_fragment, parent, false);
    // When attachToParent is true parent is dereferenced, so it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true the root is already a child of parent when bind searches it.
    return bind(root);
  }

  @NonNull
  public static FeatureIngredientSearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup throws at once, so only the first missing view is reported even if several are
    // absent.
    RecyclerView ingredientList = ViewBindings.findChildViewById(rootView, R.id.ingredient_list);
    if (ingredientList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ingredient_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ProgressBar progressbar = ViewBindings.findChildViewById(rootView, R.id.progressbar);
    if (progressbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progressbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
    if (searchView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.search_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws.
    return new FeatureIngredientSearchFragmentBinding((ConstraintLayout) rootView, ingredientList,
        progressbar, searchView);
  }
}
