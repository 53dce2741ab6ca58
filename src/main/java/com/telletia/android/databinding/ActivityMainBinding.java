/*
 * Holds direct references to the views of the main activity layout, each found by id once at bind
 * time. The inflate overloads build the view tree and pass its root to bind. bind looks up all
 * sixteen child views in a fixed order and either constructs the binding from them or throws,
 * naming the first id that could not be found. Unlike the data-binding classes alongside it, it
 * keeps no dirty state and schedules no rebinds, and its fields are fixed at construction.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the given root to
   * ConstraintLayout, so that layout must have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ComposeView featureIvRight;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivLeftSecond;

  @NonNull
  public final ImageView ivRightSecond;

  /**
   * Held as a plain View, so a view of any type with this id passes the lookup.
   */
  @NonNull
  public final View leftGuide;

  @NonNull
  public final FragmentContainerView mainNavContainer;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final Toolbar nutrientDetailToolbar;

  @NonNull
  public final View rightGuide;

  @NonNull
  public final AppCompatTextView showWeeklyBalance;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Barrier toolbarBottomBarrier;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSeparatorLine;

  /**
   * Private so that instances come only from bind, which has confirmed that every argument was
   * found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ComposeView featureIvRight,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivLeftSecond,
      @NonNull ImageView ivRightSecond, @NonNull View leftGuide,
      @NonNull FragmentContainerView mainNavContainer, @NonNull ProgressBar mainProgress,
      @NonNull Toolbar mainToolbar, @NonNull Toolbar nutrientDetailToolbar, @NonNull View rightGuide,
      @NonNull AppCompatTextView showWeeklyBalance, @NonNull Toolbar toolbar,
      @NonNull Barrier toolbarBottomBarrier, @NonNull TextView toolbarTitle,
      @NonNull TextView tvSeparatorLine) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.featureIvRight = featureIvRight;
    this.fragmentContainer = fragmentContainer;
    this.ivLeftSecond = ivLeftSecond;
    this.ivRightSecond = ivRightSecond;
    this.leftGuide = leftGuide;
    this.mainNavContainer = mainNavContainer;
    this.mainProgress = mainProgress;
    this.mainToolbar = mainToolbar;
    this.nutrientDetailToolbar = nutrientDetailToolbar;
    this.rightGuide = rightGuide;
    this.showWeeklyBalance = showWeeklyBalance;
    this.toolbar = toolbar;
    this.toolbarBottomBarrier = toolbarBottomBarrier;
    this.toolbarTitle = toolbarTitle;
    this.tvSeparatorLine = tvSeparatorLine;
  }

  /**
   * Implements ViewBinding so that generic code can reach the root without knowing the concrete
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when asked to attach, so the parent's layout params are
   * still generated, and then adds the root by hand. An attachToParent of true requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids one at a time and stops at the first absent view. For example, if a layout lacks
   * both main_toolbar and toolbar, only main_toolbar is reported, because it is looked up earlier.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      // The lookup is generic and casts to the declared type. A view with the right id but a
      // different class therefore fails with ClassCastException here, not at the null check.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.feature_iv_right;
      ComposeView featureIvRight = ViewBindings.findChildViewById(rootView, id);
      if (featureIvRight == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_left_second;
      ImageView ivLeftSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSecond == null) {
        break missingId;
      }

      id = R.id.iv_right_second;
      ImageView ivRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSecond == null) {
        break missingId;
      }

      id = R.id.left_guide;
      View leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.mainNavContainer;
      FragmentContainerView mainNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainNavContainer == null) {
        break missingId;
      }

      id = R.id.main_progress;
      ProgressBar mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.nutrient_detail_toolbar;
      Toolbar nutrientDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nutrientDetailToolbar == null) {
        break missingId;
      }

      id = R.id.right_guide;
      View rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.show_weekly_balance;
      AppCompatTextView showWeeklyBalance = ViewBindings.findChildViewById(rootView, id);
      if (showWeeklyBalance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_barrier;
      Barrier toolbarBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomBarrier == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_separator_line;
      TextView tvSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparatorLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast fails if the inflated top
      // view is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          featureIvRight, fragmentContainer, ivLeftSecond, ivRightSecond, leftGuide,
          mainNavContainer, mainProgress, mainToolbar, nutrientDetailToolbar, rightGuide,
          showWeeklyBalance, toolbar, toolbarBottomBarrier, toolbarTitle, tvSeparatorLine);
    }
    // Converts the numeric id into its full resource name for a readable message, so R.id.toolbar
    // appears as a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so callers see the missing layout id instead of
    // meeting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
