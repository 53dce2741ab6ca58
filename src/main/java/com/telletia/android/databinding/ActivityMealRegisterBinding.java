/*
 * Binds the meal registration activity layout to typed fields: a fragment container, an included
 * progress bar layout wrapped in its own binding, and a toolbar, all under a ConstraintLayout
 * root. Both inflate overloads end in bind, and callers with an already inflated root can call
 * bind directly. bind looks up each child by id and fails fast with the resource name of the first
 * one it cannot find, so a constructed binding always holds all three views.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.telletia.android.presentation.feature.databinding.LayoutProgressBarBinding;

public final class ActivityMealRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mealRegisterNavContainer;

  @NonNull
  public final LayoutProgressBarBinding mealRegisterProgress;

  @NonNull
  public final Toolbar mealRegisterToolbar;

  private ActivityMealRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mealRegisterNavContainer,
      @NonNull LayoutProgressBarBinding mealRegisterProgress,
      @NonNull Toolbar mealRegisterToolbar) {
    this.rootView = rootView;
    this.mealRegisterNavContainer = mealRegisterNavContainer;
    this.mealRegisterProgress = mealRegisterProgress;
    this.mealRegisterToolbar = mealRegisterToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so inflation still uses parent for layout params
    // while attachment is done by hand below; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_meal_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be reported by resource name.
    int id;
    missingId: {
      id = R.id.mealRegisterNavContainer;
      FragmentContainerView mealRegisterNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (mealRegisterNavContainer == null) {
        break missingId;
      }

      id = R.id.meal_register_progress;
      View mealRegisterProgress = ViewBindings.findChildViewById(rootView, id);
      if (mealRegisterProgress == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding, so its inner views are reached through
      // mealRegisterProgress rather than as direct fields here.
      LayoutProgressBarBinding binding_mealRegisterProgress = LayoutProgressBarBinding.bind(mealRegisterProgress);

      id = R.id.meal_register_toolbar;
      Toolbar mealRegisterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mealRegisterToolbar == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the top of this layout; any other root type fails
      // this cast.
      return new ActivityMealRegisterBinding((ConstraintLayout) rootView, mealRegisterNavContainer,
          binding_mealRegisterProgress, mealRegisterToolbar);
    }
    // Reached only through a break, with id still holding the last id looked up; for example, if
    // the toolbar is absent, id is R.id.meal_register_toolbar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
