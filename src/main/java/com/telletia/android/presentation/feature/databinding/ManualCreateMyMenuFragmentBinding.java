/*
 * Holds views from the manual_create_my_menu_fragment layout: a ComposeView, a RecyclerView and a
 * ProgressBar under a ConstraintLayout root. inflate creates the tree and passes its root to bind.
 * bind checks the three children by id in that order, and either constructs the binding or throws
 * naming the first absent view.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;

public final class ManualCreateMyMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView manualMyMenu;

  @NonNull
  public final ProgressBar progressbar;

  private ManualCreateMyMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull RecyclerView manualMyMenu,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.manualMyMenu = manualMyMenu;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ManualCreateMyMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new layout rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.manual_create_my_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualCreateMyMenuFragmentBinding bind(@NonNull View rootView) {
    // Each assignment to id precedes its lookup, so after a break id names the absent view. If
    // compose_view is present but manual_my_menu is not, the message names manual_my_menu.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.manual_my_menu;
      RecyclerView manualMyMenu = ViewBindings.findChildViewById(rootView, id);
      if (manualMyMenu == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children are found. Another root type
      // throws ClassCastException here.
      return new ManualCreateMyMenuFragmentBinding((ConstraintLayout) rootView, composeView,
          manualMyMenu, progressbar);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
