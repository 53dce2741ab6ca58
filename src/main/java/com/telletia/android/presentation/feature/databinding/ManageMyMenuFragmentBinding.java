/*
 * Builds the view holder for the manage_my_menu_fragment layout: inflate creates the view tree and
 * hands its root to bind, which looks up nine required children by id and stores them in final
 * fields. Callers that already have the view tree, such as a fragment given its view, can call
 * bind directly. bind either returns a binding with every field non-null or throws, so code using
 * the fields never has to null-check them. The root must be a ConstraintLayout, which getRoot
 * returns with that type.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ManageMyMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton createMyMenu;

  @NonNull
  public final FloatingActionButton createMyMenuArrange;

  @NonNull
  public final FloatingActionButton createMyMenuManual;

  @NonNull
  public final RecyclerView createdMyMenuList;

  @NonNull
  public final TextView descriptionArrange;

  @NonNull
  public final TextView descriptionManual;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final View smoke;

  @NonNull
  public final SwipeRefreshLayout swipeRefresher;

  /**
   * Private so instances come only from bind, which guarantees every argument was found under
   * rootView.
   */
  private ManageMyMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton createMyMenu,
      @NonNull FloatingActionButton createMyMenuArrange,
      @NonNull FloatingActionButton createMyMenuManual,
      @NonNull RecyclerView createdMyMenuList, @NonNull TextView descriptionArrange,
      @NonNull TextView descriptionManual, @NonNull ProgressBar progressbar, @NonNull View smoke,
      @NonNull SwipeRefreshLayout swipeRefresher) {
    this.rootView = rootView;
    this.createMyMenu = createMyMenu;
    this.createMyMenuArrange = createMyMenuArrange;
    this.createMyMenuManual = createMyMenuManual;
    this.createdMyMenuList = createdMyMenuList;
    this.descriptionArrange = descriptionArrange;
    this.descriptionManual = descriptionManual;
    this.progressbar = progressbar;
    this.smoke = smoke;
    this.swipeRefresher = swipeRefresher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, because addView is called on it. With a null parent and false, the layout inflates
   * without parent layout params.
   */
  @NonNull
  public static ManageMyMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated layout itself rather than parent, while
    // still using parent to build layout params. That return value is what bind needs as its root,
    // and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.manage_my_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is found only after root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ManageMyMenuFragmentBinding bind(@NonNull View rootView) {
    // Nine lookups share the id variable: each assigns id before searching, so a break leaves id
    // holding the first absent view. For example, if created_my_menu_list is absent, the three
    // button lookups pass, the list lookup breaks, and the message names created_my_menu_list.
    int id;
    missingId: {
      id = R.id.create_my_menu;
      FloatingActionButton createMyMenu = ViewBindings.findChildViewById(rootView, id);
      if (createMyMenu == null) {
        break missingId;
      }

      id = R.id.create_my_menu_arrange;
      FloatingActionButton createMyMenuArrange = ViewBindings.findChildViewById(rootView, id);
      if (createMyMenuArrange == null) {
        break missingId;
      }

      id = R.id.create_my_menu_manual;
      FloatingActionButton createMyMenuManual = ViewBindings.findChildViewById(rootView, id);
      if (createMyMenuManual == null) {
        break missingId;
      }

      id = R.id.created_my_menu_list;
      RecyclerView createdMyMenuList = ViewBindings.findChildViewById(rootView, id);
      if (createdMyMenuList == null) {
        break missingId;
      }

      id = R.id.description_arrange;
      TextView descriptionArrange = ViewBindings.findChildViewById(rootView, id);
      if (descriptionArrange == null) {
        break missingId;
      }

      id = R.id.description_manual;
      TextView descriptionManual = ViewBindings.findChildViewById(rootView, id);
      if (descriptionManual == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      id = R.id.smoke;
      View smoke = ViewBindings.findChildViewById(rootView, id);
      if (smoke == null) {
        break missingId;
      }

      id = R.id.swipe_refresher;
      SwipeRefreshLayout swipeRefresher = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresher == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all nine children are found. A root of
      // another type throws ClassCastException here instead of the NullPointerException below.
      return new ManageMyMenuFragmentBinding((ConstraintLayout) rootView, createMyMenu,
          createMyMenuArrange, createMyMenuManual, createdMyMenuList, descriptionArrange,
          descriptionManual, progressbar, smoke, swipeRefresher);
    }
    // Only reachable via break, with id set by the failing lookup. getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
