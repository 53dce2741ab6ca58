/*
 * Holds typed references to the views of the fragment_meal layout: a ComposeView, an extended
 * floating action button, a RecyclerView and the root ConstraintLayout. inflate builds the tree
 * and passes its root to bind. bind makes three child lookups and constructs the binding only if
 * all of them succeed; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * The same object as the private rootView. bind assigns the cast root here instead of searching,
   * because child lookup never returns the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExtendedFloatingActionButton fabMealRegister;

  @NonNull
  public final RecyclerView mealTop;

  private FragmentMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout container,
      @NonNull ExtendedFloatingActionButton fabMealRegister, @NonNull RecyclerView mealTop) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.container = container;
    this.fabMealRegister = fabMealRegister;
    this.mealTop = mealTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root rather than parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.fragment_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID for the error.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fab_meal_register;
      ExtendedFloatingActionButton fabMealRegister = ViewBindings.findChildViewById(rootView, id);
      if (fabMealRegister == null) {
        break missingId;
      }

      id = R.id.meal_top;
      RecyclerView mealTop = ViewBindings.findChildViewById(rootView, id);
      if (mealTop == null) {
        break missingId;
      }

      return new FragmentMealBinding((ConstraintLayout) rootView, composeView, container,
          fabMealRegister, mealTop);
    }
    // Reached only through a break, so id names the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
