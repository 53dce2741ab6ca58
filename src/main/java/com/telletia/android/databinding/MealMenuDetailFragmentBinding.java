/*
 * Holds typed references to the views of the meal_menu_detail_fragment layout, so callers reach
 * them through fields instead of repeated id lookups. Either inflate builds the layout and hands
 * it to bind, or a caller that already has the inflated view calls bind directly. bind looks up
 * each required child by id in a fixed order and wraps the four included sub-layouts in their own
 * binding classes. Only then does it call the private constructor, so an instance exists only when
 * every view was found. If a lookup fails, it throws a NullPointerException naming the first
 * missing id instead of returning a binding.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.telletia.android.presentation.feature.databinding.LayoutFoodIntakeIngredientDecompositionBinding;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from; a fresh tree needs a new inflate or bind call.
 */
public final class MealMenuDetailFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is fixed to ConstraintLayout by the
   * cast that bind applies to the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout adViewContainer;

  @NonNull
  public final MaterialButton btnCreateOrUpdateMyMenu;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView goToSupportPlanLp;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final View mealMenuDetailBoundary1;

  @NonNull
  public final View mealMenuDetailBoundary2;

  @NonNull
  public final View mealMenuDetailBoundary3;

  /**
   * Included sub-layouts are held as their own binding objects rather than as plain views, so
   * their inner views are reached through that binding's fields.
   */
  @NonNull
  public final LayoutFoodIntakeIngredientDecompositionBinding mealMenuDetailChangeIngredientDecomposition;

  @NonNull
  public final ScrollView mealMenuDetailContainer;

  @NonNull
  public final LayoutFoodDayAndTimingBinding mealMenuDetailDateSelector;

  @NonNull
  public final TextView mealMenuDetailEatAmountLabel;

  @NonNull
  public final ItemLayoutNutritionBinding mealMenuDetailNutritionList;

  @NonNull
  public final LayoutFoodIntakePercentageBinding mealMenuDetailPercentage;

  @NonNull
  public final ProgressBar mealMenuDetailProgress;

  @NonNull
  public final TextView mealMenuDetailRemark;

  /**
   * The Barrier and the Space at userShareLabelMargin are layout helpers rather than visible
   * content, but bind still requires them and fails if either id is absent.
   */
  @NonNull
  public final Barrier topAreaBarrier;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceUrl;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserShare;

  @NonNull
  public final Space userShareLabelMargin;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private MealMenuDetailFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ConstraintLayout adViewContainer, @NonNull MaterialButton btnCreateOrUpdateMyMenu,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnUpdate,
      @NonNull ComposeView composeView, @NonNull TextView goToSupportPlanLp,
      @NonNull ShapeableImageView ivPhoto, @NonNull View mealMenuDetailBoundary1,
      @NonNull View mealMenuDetailBoundary2, @NonNull View mealMenuDetailBoundary3,
      @NonNull LayoutFoodIntakeIngredientDecompositionBinding mealMenuDetailChangeIngredientDecomposition,
      @NonNull ScrollView mealMenuDetailContainer,
      @NonNull LayoutFoodDayAndTimingBinding mealMenuDetailDateSelector,
      @NonNull TextView mealMenuDetailEatAmountLabel,
      @NonNull ItemLayoutNutritionBinding mealMenuDetailNutritionList,
      @NonNull LayoutFoodIntakePercentageBinding mealMenuDetailPercentage,
      @NonNull ProgressBar mealMenuDetailProgress, @NonNull TextView mealMenuDetailRemark,
      @NonNull Barrier topAreaBarrier, @NonNull TextView tvDescription, @NonNull TextView tvSource,
      @NonNull TextView tvSourceUrl, @NonNull TextView tvSub, @NonNull TextView tvTitle,
      @NonNull TextView tvUserShare, @NonNull Space userShareLabelMargin) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.btnCreateOrUpdateMyMenu = btnCreateOrUpdateMyMenu;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.composeView = composeView;
    this.goToSupportPlanLp = goToSupportPlanLp;
    this.ivPhoto = ivPhoto;
    this.mealMenuDetailBoundary1 = mealMenuDetailBoundary1;
    this.mealMenuDetailBoundary2 = mealMenuDetailBoundary2;
    this.mealMenuDetailBoundary3 = mealMenuDetailBoundary3;
    this.mealMenuDetailChangeIngredientDecomposition = mealMenuDetailChangeIngredientDecomposition;
    this.mealMenuDetailContainer = mealMenuDetailContainer;
    this.mealMenuDetailDateSelector = mealMenuDetailDateSelector;
    this.mealMenuDetailEatAmountLabel = mealMenuDetailEatAmountLabel;
    this.mealMenuDetailNutritionList = mealMenuDetailNutritionList;
    this.mealMenuDetailPercentage = mealMenuDetailPercentage;
    this.mealMenuDetailProgress = mealMenuDetailProgress;
    this.mealMenuDetailRemark = mealMenuDetailRemark;
    this.topAreaBarrier = topAreaBarrier;
    this.tvDescription = tvDescription;
    this.tvSource = tvSource;
    this.tvSourceUrl = tvSourceUrl;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.tvUserShare = tvUserShare;
    this.userShareLabelMargin = userShareLabelMargin;
  }

  /**
   * Returns the ConstraintLayout given to bind, the top of the bound tree, which the caller
   * attaches or uses as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static MealMenuDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching the view yet, so the attach step stays under this method's own
    // flag.
    View root = inflater.inflate(R.layout.meal_menu_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned binding refers to the same view that was
    // just attached.
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids, whether or not inflate created it.
   */
  @NonNull
  public static MealMenuDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first is
    // reported; for example, if btn_delete and tv_title are both absent, the loop breaks at
    // btn_delete and tv_title is never checked.
    missingId: {
      id = R.id.adView;
      // findChildViewById returns null when no child has the id; because its generic result is
      // cast to the declared type here, a child with the right id but a different view class
      // raises ClassCastException instead of taking the missing-view path.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      ConstraintLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_create_or_update_my_menu;
      MaterialButton btnCreateOrUpdateMyMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrUpdateMyMenu == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.go_to_support_plan_lp;
      TextView goToSupportPlanLp = ViewBindings.findChildViewById(rootView, id);
      if (goToSupportPlanLp == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_boundary1;
      View mealMenuDetailBoundary1 = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailBoundary1 == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_boundary2;
      View mealMenuDetailBoundary2 = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailBoundary2 == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_boundary3;
      View mealMenuDetailBoundary3 = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailBoundary3 == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_change_ingredient_decomposition;
      View mealMenuDetailChangeIngredientDecomposition = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailChangeIngredientDecomposition == null) {
        break missingId;
      }
      // The nested bind runs only after the include's own view was found, and it can throw its own
      // NullPointerException for a view missing inside the include, which is not caught here and
      // leaves this method unchanged.
      LayoutFoodIntakeIngredientDecompositionBinding binding_mealMenuDetailChangeIngredientDecomposition = LayoutFoodIntakeIngredientDecompositionBinding.bind(mealMenuDetailChangeIngredientDecomposition);

      id = R.id.meal_menu_detail_container;
      ScrollView mealMenuDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailContainer == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_date_selector;
      View mealMenuDetailDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailDateSelector == null) {
        break missingId;
      }
      // Same pattern as the other includes: the container view must exist first, then its binding
      // is built from it.
      LayoutFoodDayAndTimingBinding binding_mealMenuDetailDateSelector = LayoutFoodDayAndTimingBinding.bind(mealMenuDetailDateSelector);

      id = R.id.meal_menu_detail_eat_amount_label;
      TextView mealMenuDetailEatAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailEatAmountLabel == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_nutrition_list;
      View mealMenuDetailNutritionList = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailNutritionList == null) {
        break missingId;
      }
      ItemLayoutNutritionBinding binding_mealMenuDetailNutritionList = ItemLayoutNutritionBinding.bind(mealMenuDetailNutritionList);

      id = R.id.meal_menu_detail_percentage;
      View mealMenuDetailPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailPercentage == null) {
        break missingId;
      }
      LayoutFoodIntakePercentageBinding binding_mealMenuDetailPercentage = LayoutFoodIntakePercentageBinding.bind(mealMenuDetailPercentage);

      id = R.id.meal_menu_detail_progress;
      ProgressBar mealMenuDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailProgress == null) {
        break missingId;
      }

      id = R.id.meal_menu_detail_remark;
      TextView mealMenuDetailRemark = ViewBindings.findChildViewById(rootView, id);
      if (mealMenuDetailRemark == null) {
        break missingId;
      }

      id = R.id.top_area_barrier;
      Barrier topAreaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topAreaBarrier == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_source_url;
      TextView tvSourceUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceUrl == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_share;
      TextView tvUserShare = ViewBindings.findChildViewById(rootView, id);
      if (tvUserShare == null) {
        break missingId;
      }

      id = R.id.user_share_label_margin;
      Space userShareLabelMargin = ViewBindings.findChildViewById(rootView, id);
      if (userShareLabelMargin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root passed to bind to be
      // a ConstraintLayout, or a ClassCastException is thrown even though all children were found.
      return new MealMenuDetailFragmentBinding((ConstraintLayout) rootView, adView, adViewContainer,
          btnCreateOrUpdateMyMenu, btnDelete, btnUpdate, composeView, goToSupportPlanLp, ivPhoto,
          mealMenuDetailBoundary1, mealMenuDetailBoundary2, mealMenuDetailBoundary3,
          binding_mealMenuDetailChangeIngredientDecomposition, mealMenuDetailContainer,
          binding_mealMenuDetailDateSelector, mealMenuDetailEatAmountLabel,
          binding_mealMenuDetailNutritionList, binding_mealMenuDetailPercentage,
          mealMenuDetailProgress, mealMenuDetailRemark, topAreaBarrier, tvDescription, tvSource,
          tvSourceUrl, tvSub, tvTitle, tvUserShare, userShareLabelMargin);
    }
    // Reached only through a break, so id still holds the failing lookup; getResourceName turns it
    // into the package:type/entry form, for example ending in id/composeView when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so the exception tells which
    // layout id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
