/*
 * Holds typed references to the views of the fragment_exercise layout, so callers avoid repeated
 * findViewById calls and casts. inflate builds the view tree and hands its root to bind, or a
 * caller can call bind directly on a root that is already inflated. bind makes ten child lookups
 * in a fixed order and reaches the private constructor only when all of them succeed; otherwise it
 * throws a NullPointerException naming the first missing ID. The included exercise_content view is
 * wrapped in its own ContentExerciseBinding, and every field is final and non-null once
 * construction finishes.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentExerciseBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as coordinatorLayout, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adMobAdContainer;

  @NonNull
  public final WebView advertisementOnExercise;

  @NonNull
  public final ComposeView composeView;

  /**
   * Not found by ID: bind assigns the root view itself here, because findChildViewById searches
   * only beneath the root and so could never match it.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * A nested binding, not a raw view. bind builds it from the view found under exercise_content.
   */
  @NonNull
  public final ContentExerciseBinding exerciseContent;

  @NonNull
  public final ExtendedFloatingActionButton fabRegister;

  @NonNull
  public final RecyclerView recyclerViewExercise;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitleCalorie;

  @NonNull
  public final Button wrappedAdvertisementOnExercise;

  private FragmentExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adMobAdContainer,
      @NonNull WebView advertisementOnExercise, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull ContentExerciseBinding exerciseContent,
      @NonNull ExtendedFloatingActionButton fabRegister,
      @NonNull RecyclerView recyclerViewExercise, @NonNull View topLine,
      @NonNull TextView tvTitleCalorie, @NonNull Button wrappedAdvertisementOnExercise) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adMobAdContainer = adMobAdContainer;
    this.advertisementOnExercise = advertisementOnExercise;
    this.composeView = composeView;
    this.coordinatorLayout = coordinatorLayout;
    this.exerciseContent = exerciseContent;
    this.fabRegister = fabRegister;
    this.recyclerViewExercise = recyclerViewExercise;
    this.topLine = topLine;
    this.tvTitleCalorie = tvTitleCalorie;
    this.wrappedAdvertisementOnExercise = wrappedAdvertisementOnExercise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout parameters while
    // inflate still returns the layout's own root. With true, LayoutInflater would return parent,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    // When attachment is requested, it happens after inflation, and bind runs on the same root
    // whether or not it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID for the error.
    int id;
    // Any failed check breaks out of this block and skips the return, which needs every local.
    // Control then reaches the throw with id holding the ID that was just tried.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adMobAdContainer;
      FrameLayout adMobAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (adMobAdContainer == null) {
        break missingId;
      }

      id = R.id.advertisement_on_exercise;
      WebView advertisementOnExercise = ViewBindings.findChildViewById(rootView, id);
      if (advertisementOnExercise == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // This cast makes no lookup and leaves id unchanged. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.exercise_content;
      View exerciseContent = ViewBindings.findChildViewById(rootView, id);
      if (exerciseContent == null) {
        break missingId;
      }
      // Runs only once exercise_content has been found. Any exception from the nested bind leaves
      // this method unchanged.
      ContentExerciseBinding binding_exerciseContent = ContentExerciseBinding.bind(exerciseContent);

      id = R.id.fab_register;
      ExtendedFloatingActionButton fabRegister = ViewBindings.findChildViewById(rootView, id);
      if (fabRegister == null) {
        break missingId;
      }

      id = R.id.recycler_view_exercise;
      RecyclerView recyclerViewExercise = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExercise == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_title_calorie;
      TextView tvTitleCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCalorie == null) {
        break missingId;
      }

      id = R.id.wrapped_advertisement_on_exercise;
      Button wrappedAdvertisementOnExercise = ViewBindings.findChildViewById(rootView, id);
      if (wrappedAdvertisementOnExercise == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and coordinatorLayout refer to
      // one object.
      return new FragmentExerciseBinding((ConstraintLayout) rootView, adContainer, adMobAdContainer,
          advertisementOnExercise, composeView, coordinatorLayout, binding_exerciseContent,
          fabRegister, recyclerViewExercise, topLine, tvTitleCalorie, wrappedAdvertisementOnExercise);
    }
    // getResourceName returns the full package:type/entry name. For example, if top_line is
    // absent, the message ends with id/top_line rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
