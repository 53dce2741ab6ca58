/*
 * Typed view references for the arrange_create_my_menu_fragment layout, rooted in a
 * ConstraintLayout: a RecyclerView, a plain View, a ComposeView, a ProgressBar and a
 * SwipeRefreshLayout. Unlike the other view bindings here, it offers only the three-argument
 * inflate, so callers always pass a parent (or null) and an attach flag. bind checks the five
 * children in a fixed order. It either returns a fully populated binding or throws naming the
 * first missing ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;

public final class ArrangeCreateMyMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView arrangeMyMenu;

  @NonNull
  public final View blockEditView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresher;

  private ArrangeCreateMyMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView arrangeMyMenu, @NonNull View blockEditView,
      @NonNull ComposeView composeView, @NonNull ProgressBar progressbar,
      @NonNull SwipeRefreshLayout swipeRefresher) {
    this.rootView = rootView;
    this.arrangeMyMenu = arrangeMyMenu;
    this.blockEditView = blockEditView;
    this.composeView = composeView;
    this.progressbar = progressbar;
    this.swipeRefresher = swipeRefresher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrangeCreateMyMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only supplies layout params; attaching happens
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.arrange_create_my_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrangeCreateMyMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // ID. For example, if compose_view is absent, id equals R.id.compose_view, and progressbar and
    // swipe_refresher are never checked.
    missingId: {
      id = R.id.arrange_my_menu;
      RecyclerView arrangeMyMenu = ViewBindings.findChildViewById(rootView, id);
      if (arrangeMyMenu == null) {
        break missingId;
      }

      id = R.id.block_edit_view;
      View blockEditView = ViewBindings.findChildViewById(rootView, id);
      if (blockEditView == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresher;
      SwipeRefreshLayout swipeRefresher = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresher == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new ArrangeCreateMyMenuFragmentBinding((ConstraintLayout) rootView, arrangeMyMenu,
          blockEditView, composeView, progressbar, swipeRefresher);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
