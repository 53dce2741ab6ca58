/*
 * View binding for the salt and sodium input row. inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up each of the eight required children by ID and wraps them,
 * with the root, in one immutable holder. Callers reach the inputs, suffixes, groups and switch
 * buttons through the public fields, and the root through getRoot. A layout that lacks any of
 * these views fails inside bind with a NullPointerException naming the first missing ID.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import com.telletia.android.presentation.feature.R;

/**
 * Binding for feature_simple_salt_nutrition_input_item: a salt input and a sodium input, each in its own group with a suffix and a switch button.
 */
public final class FeatureSimpleSaltNutritionInputItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupSalt;

  @NonNull
  public final Group groupSodium;

  @NonNull
  public final TextInputEditText inputSalt;

  @NonNull
  public final TextInputEditText inputSodium;

  @NonNull
  public final TextView saltFunctionButton;

  @NonNull
  public final TextView saltSuffix;

  @NonNull
  public final TextView sodiumFunctionButton;

  @NonNull
  public final TextView sodiumSuffix;

  private FeatureSimpleSaltNutritionInputItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSalt, @NonNull Group groupSodium, @NonNull TextInputEditText inputSalt, @NonNull TextInputEditText inputSodium, @NonNull TextView saltFunctionButton, @NonNull TextView saltSuffix, @NonNull TextView sodiumFunctionButton, @NonNull TextView sodiumSuffix) {
    this.rootView = rootView;
    this.groupSalt = groupSalt;
    this.groupSodium = groupSodium;
    this.inputSalt = inputSalt;
    this.inputSodium = inputSodium;
    this.saltFunctionButton = saltFunctionButton;
    this.saltSuffix = saltSuffix;
    this.sodiumFunctionButton = sodiumFunctionButton;
    this.sodiumSuffix = sodiumSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureSimpleSaltNutritionInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build the root's layout params against, so the
    // XML root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureSimpleSaltNutritionInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Attaching is done separately,
    // because LayoutInflater would otherwise return the parent rather than this layout's own root.
    View root = inflater.inflate(R.layout.feature_simple_salt_nutrition_input_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureSimpleSaltNutritionInputItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Any break leaves this block and skips the return, falling through to the throw below.
    missingId: {
      id = R.id.group_salt;
      Group groupSalt = ViewBindings.findChildViewById(rootView, id);
      if (groupSalt == null) {
        break missingId;
      }

      id = R.id.group_sodium;
      Group groupSodium = ViewBindings.findChildViewById(rootView, id);
      if (groupSodium == null) {
        break missingId;
      }

      id = R.id.input_salt;
      TextInputEditText inputSalt = ViewBindings.findChildViewById(rootView, id);
      if (inputSalt == null) {
        break missingId;
      }

      id = R.id.input_sodium;
      TextInputEditText inputSodium = ViewBindings.findChildViewById(rootView, id);
      if (inputSodium == null) {
        break missingId;
      }

      id = R.id.salt_function_button;
      TextView saltFunctionButton = ViewBindings.findChildViewById(rootView, id);
      if (saltFunctionButton == null) {
        break missingId;
      }

      id = R.id.salt_suffix;
      TextView saltSuffix = ViewBindings.findChildViewById(rootView, id);
      if (saltSuffix == null) {
        break missingId;
      }

      id = R.id.sodium_function_button;
      TextView sodiumFunctionButton = ViewBindings.findChildViewById(rootView, id);
      if (sodiumFunctionButton == null) {
        break missingId;
      }

      id = R.id.sodium_suffix;
      TextView sodiumSuffix = ViewBindings.findChildViewById(rootView, id);
      if (sodiumSuffix == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast fails.
      return new FeatureSimpleSaltNutritionInputItemBinding((ConstraintLayout) rootView, groupSalt, groupSodium, inputSalt, inputSodium, saltFunctionButton, saltSuffix, sodiumFunctionButton, sodiumSuffix);
    }
    // Turns the numeric ID into its resource name. A layout without input_sodium, for example,
    // fails with a message ending in id/input_sodium rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
