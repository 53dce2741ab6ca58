/*
 * Binds an item layout holding an add-step button and two text views, a title and an info line,
 * under a ConstraintLayout root. bind resolves addStepButton, info_text and title_text in that
 * order. The first absent one stops the search and throws a NullPointerException naming its
 * resource; otherwise bind returns a binding holding all three.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.google.android.material.button.MaterialButton;

public final class FeatureExerciseAddStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addStepButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  private FeatureExerciseAddStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addStepButton, @NonNull TextView infoText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addStepButton = addStepButton;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureExerciseAddStepItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup leaves this block early with id still holding that view's id. For example, if
    // only title_text is absent, the two earlier lookups pass and the message names title_text.
    missingId: {
      id = R.id.addStepButton;
      MaterialButton addStepButton = ViewBindings.findChildViewById(rootView, id);
      if (addStepButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and another root type throws
      // ClassCastException here.
      return new FeatureExerciseAddStepItemBinding((ConstraintLayout) rootView, addStepButton,
          infoText, titleText);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
