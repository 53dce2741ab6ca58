/*
 * Holds typed references to the views of the fragment_meal_register_main layout, so callers reach
 * them without repeated id lookups. Both inflate overloads inflate that layout and hand its root
 * to bind. bind finds each required child by id, wraps the included progress layout in its own
 * LayoutProgressBarBinding, and passes everything to the private constructor. If a child cannot be
 * found, bind throws a NullPointerException that names the missing id, so an instance exists only
 * when every listed view is present.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.telletia.android.R;
import com.telletia.android.presentation.feature.databinding.LayoutProgressBarBinding;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMealRegisterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout datetimeMealRegisterToolbar;

  @NonNull
  public final ImageView imageNewIcon;

  @NonNull
  public final AppCompatImageButton imageSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForward;

  /**
   * Holds a nested binding rather than a plain view, because the progress area is a separate
   * layout whose own children are bound by LayoutProgressBarBinding.
   */
  @NonNull
  public final LayoutProgressBarBinding mealRegisterProgress;

  @NonNull
  public final AppCompatImageButton scanBarcode;

  @NonNull
  public final ImageView scanNewIcon;

  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMealRegisterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout datetimeMealRegisterToolbar, @NonNull ImageView imageNewIcon,
      @NonNull AppCompatImageButton imageSelect, @NonNull ImageView ivBack,
      @NonNull ImageView ivForward, @NonNull LayoutProgressBarBinding mealRegisterProgress,
      @NonNull AppCompatImageButton scanBarcode, @NonNull ImageView scanNewIcon,
      @NonNull FloatingSearchView searchView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTiming, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.composeView = composeView;
    this.datetimeMealRegisterToolbar = datetimeMealRegisterToolbar;
    this.imageNewIcon = imageNewIcon;
    this.imageSelect = imageSelect;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.mealRegisterProgress = mealRegisterProgress;
    this.scanBarcode = scanBarcode;
    this.scanNewIcon = scanNewIcon;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.tvTiming = tvTiming;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentMealRegisterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealRegisterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the inflater can still use the parent to build
    // layout parameters while attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_meal_register_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealRegisterMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. Breaking out of this block therefore
    // leaves id holding the first id that was not found, and the code after the block uses it to
    // build the error message.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.datetime_meal_register_toolbar;
      ConstraintLayout datetimeMealRegisterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (datetimeMealRegisterToolbar == null) {
        break missingId;
      }

      id = R.id.image_new_icon;
      ImageView imageNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageNewIcon == null) {
        break missingId;
      }

      id = R.id.image_select;
      AppCompatImageButton imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.meal_register_progress;
      // Found as a plain View because only its root is needed here; LayoutProgressBarBinding.bind
      // then resolves the children of the included layout.
      View mealRegisterProgress = ViewBindings.findChildViewById(rootView, id);
      if (mealRegisterProgress == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so a problem inside the progress
      // layout is reported before any later missing id in this layout.
      LayoutProgressBarBinding binding_mealRegisterProgress = LayoutProgressBarBinding.bind(mealRegisterProgress);

      id = R.id.scan_barcode;
      AppCompatImageButton scanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcode == null) {
        break missingId;
      }

      id = R.id.scan_new_icon;
      ImageView scanNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanNewIcon == null) {
        break missingId;
      }

      id = R.id.search_view;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-id error.
      return new FragmentMealRegisterMainBinding((ConstraintLayout) rootView, adViewContainer,
          composeView, datetimeMealRegisterToolbar, imageNewIcon, imageSelect, ivBack, ivForward,
          binding_mealRegisterProgress, scanBarcode, scanNewIcon, searchView, tabLayout, tvTiming,
          tvTitle, viewPager);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
