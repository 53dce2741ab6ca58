/*
 * Holds typed references to the four child views of the fragment_food_other layout, whose root is
 * a LinearLayout. inflate creates the tree and passes its root to bind. bind looks up each child
 * in turn and constructs the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class FragmentFoodOtherBinding implements ViewBinding {
  /**
   * Backs getRoot. Unlike the public fields, it is the root itself, obtained by a cast rather than
   * by an ID lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createSelfMenuContainer;

  @NonNull
  public final ImageView createSelfMenuIcon;

  @NonNull
  public final TextView createSelfMenuIconTitle;

  @NonNull
  public final AppCompatCheckBox skippedFood;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private FragmentFoodOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createSelfMenuContainer, @NonNull ImageView createSelfMenuIcon,
      @NonNull TextView createSelfMenuIconTitle, @NonNull AppCompatCheckBox skippedFood) {
    this.rootView = rootView;
    this.createSelfMenuContainer = createSelfMenuContainer;
    this.createSelfMenuIcon = createSelfMenuIcon;
    this.createSelfMenuIconTitle = createSelfMenuIconTitle;
    this.skippedFood = skippedFood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not parent. parent
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_food_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodOtherBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID for the error.
    int id;
    // Each failed check breaks out of this block and skips the return, so the throw runs only with
    // id set to the ID of the absent view.
    missingId: {
      id = R.id.create_self_menu_container;
      LinearLayout createSelfMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (createSelfMenuContainer == null) {
        break missingId;
      }

      id = R.id.create_self_menu_icon;
      ImageView createSelfMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (createSelfMenuIcon == null) {
        break missingId;
      }

      id = R.id.create_self_menu_icon_title;
      TextView createSelfMenuIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (createSelfMenuIconTitle == null) {
        break missingId;
      }

      id = R.id.skipped_food;
      AppCompatCheckBox skippedFood = ViewBindings.findChildViewById(rootView, id);
      if (skippedFood == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new FragmentFoodOtherBinding((LinearLayout) rootView, createSelfMenuContainer,
          createSelfMenuIcon, createSelfMenuIconTitle, skippedFood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
