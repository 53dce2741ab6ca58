/*
 * Wraps an inflated text input item, whose root must be a ConstraintLayout, and exposes the edit
 * text and its surrounding layout. bind looks up input_text first, then input_text_layout, leaving
 * the labelled block at the first one missing; id still holds that view's id, so the thrown
 * message names it.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeatureInputTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputTextLayout;

  private FeatureInputTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputTextLayout) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.inputTextLayout = inputTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureInputTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it identifies the missing view,
      // for example input_text_layout when only input_text was found.
      id = R.id.input_text;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.input_text_layout;
      TextInputLayout inputTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTextLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FeatureInputTextItemBinding((ConstraintLayout) rootView, inputText,
          inputTextLayout);
    }
    // getResourceName turns the id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
