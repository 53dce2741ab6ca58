/*
 * Binds the nutrition detail layout, which holds a list and a progress bar. inflate builds the
 * view tree from the layout and passes its root to bind, and bind may also be called directly on a
 * root inflated elsewhere. Both child views are required: bind returns a binding only if both ids
 * are found, and otherwise throws a NullPointerException naming the missing id.
 */
package com.telletia.android.databinding;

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

import com.telletia.android.R;

public final class NutritionDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nutritionDetailList;

  @NonNull
  public final ProgressBar progress;

  private NutritionDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView nutritionDetailList, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.nutritionDetailList = nutritionDetailList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when parent is given, so the
    // cast in bind targets that root and not the parent.
    View root = inflater.inflate(R.layout.nutrition_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nutrition_detail_list;
      RecyclerView nutritionDetailList = ViewBindings.findChildViewById(rootView, id);
      if (nutritionDetailList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new NutritionDetailFragmentBinding((ConstraintLayout) rootView, nutritionDetailList,
          progress);
    }
    // getResourceName yields the name in package:type/entry form, which is easier to trace in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
