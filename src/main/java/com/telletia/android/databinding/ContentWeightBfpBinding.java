/*
 * Wraps an already inflated layout root and keeps direct references to its named child views, so
 * callers reach them without repeated lookups. The static bind method looks up each required child
 * by id under the given root, stops at the first one not found and reports its resource name;
 * otherwise it passes every view to the private constructor. The root itself must be a
 * LinearLayout, because it is stored both as the binding's root and as the llWeightBfp field.
 * Instances hold no other state, and calling bind again on another root yields a new, independent
 * binding.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

/**
 * Final and built only through bind, so every field is set once and stays non-null for the
 * binding's lifetime.
 */
public final class ContentWeightBfpBinding implements ViewBinding {
  /**
   * Same object as llWeightBfp; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBfpCompare;

  @NonNull
  public final LinearLayout llBfpTargetFor;

  /**
   * Not found by a child lookup: bind stores the root view itself here.
   */
  @NonNull
  public final LinearLayout llWeightBfp;

  @NonNull
  public final LinearLayout llWeightBfpTitle;

  @NonNull
  public final LinearLayout llWeightCompare;

  @NonNull
  public final LinearLayout llWeightTargetFor;

  @NonNull
  public final RelativeLayout rlAmBfp;

  @NonNull
  public final RelativeLayout rlAmWeight;

  @NonNull
  public final RelativeLayout rlPmBfp;

  @NonNull
  public final RelativeLayout rlPmWeight;

  @NonNull
  public final TextView tvBfpCompare;

  @NonNull
  public final TextView tvBfpGoal;

  @NonNull
  public final TextView tvBfpTargetDone;

  @NonNull
  public final TextView tvBfpTitle;

  @NonNull
  public final TextView tvMorningBfp;

  @NonNull
  public final TextView tvMorningWeight;

  @NonNull
  public final TextView tvNightBfp;

  @NonNull
  public final TextView tvNightWeight;

  @NonNull
  public final TextView tvWeightCompare;

  @NonNull
  public final TextView tvWeightGoal;

  @NonNull
  public final TextView tvWeightTargetDone;

  @NonNull
  public final TextView tvWeightTitle;

  /**
   * Private, so bind is the only way to create a binding; it stores the references and checks none
   * of them.
   */
  private ContentWeightBfpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBfpCompare,
      @NonNull LinearLayout llBfpTargetFor, @NonNull LinearLayout llWeightBfp,
      @NonNull LinearLayout llWeightBfpTitle, @NonNull LinearLayout llWeightCompare,
      @NonNull LinearLayout llWeightTargetFor, @NonNull RelativeLayout rlAmBfp,
      @NonNull RelativeLayout rlAmWeight, @NonNull RelativeLayout rlPmBfp,
      @NonNull RelativeLayout rlPmWeight, @NonNull TextView tvBfpCompare,
      @NonNull TextView tvBfpGoal, @NonNull TextView tvBfpTargetDone, @NonNull TextView tvBfpTitle,
      @NonNull TextView tvMorningBfp, @NonNull TextView tvMorningWeight,
      @NonNull TextView tvNightBfp, @NonNull TextView tvNightWeight,
      @NonNull TextView tvWeightCompare, @NonNull TextView tvWeightGoal,
      @NonNull TextView tvWeightTargetDone, @NonNull TextView tvWeightTitle) {
    this.rootView = rootView;
    this.llBfpCompare = llBfpCompare;
    this.llBfpTargetFor = llBfpTargetFor;
    this.llWeightBfp = llWeightBfp;
    this.llWeightBfpTitle = llWeightBfpTitle;
    this.llWeightCompare = llWeightCompare;
    this.llWeightTargetFor = llWeightTargetFor;
    this.rlAmBfp = rlAmBfp;
    this.rlAmWeight = rlAmWeight;
    this.rlPmBfp = rlPmBfp;
    this.rlPmWeight = rlPmWeight;
    this.tvBfpCompare = tvBfpCompare;
    this.tvBfpGoal = tvBfpGoal;
    this.tvBfpTargetDone = tvBfpTargetDone;
    this.tvBfpTitle = tvBfpTitle;
    this.tvMorningBfp = tvMorningBfp;
    this.tvMorningWeight = tvMorningWeight;
    this.tvNightBfp = tvNightBfp;
    this.tvNightWeight = tvNightWeight;
    this.tvWeightCompare = tvWeightCompare;
    this.tvWeightGoal = tvWeightGoal;
    this.tvWeightTargetDone = tvWeightTargetDone;
    this.tvWeightTitle = tvWeightTitle;
  }

  /**
   * Satisfies ViewBinding by returning the view that was passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWeightBfpBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is reassigned before each findChildViewById call,
    // so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the return and falls through to
    // the error below; the block can only finish normally by returning a binding.
    missingId: {
      id = R.id.ll_bfp_compare;
      // Searches the view tree under rootView for this id, and null means the layout lacks the
      // view. For example, a layout without ll_bfp_compare breaks here with id still equal to
      // R.id.ll_bfp_compare.
      LinearLayout llBfpCompare = ViewBindings.findChildViewById(rootView, id);
      if (llBfpCompare == null) {
        break missingId;
      }

      id = R.id.ll_bfp_target_for;
      LinearLayout llBfpTargetFor = ViewBindings.findChildViewById(rootView, id);
      if (llBfpTargetFor == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout llWeightBfp = (LinearLayout) rootView;

      id = R.id.ll_weight_bfp_title;
      LinearLayout llWeightBfpTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWeightBfpTitle == null) {
        break missingId;
      }

      id = R.id.ll_weight_compare;
      LinearLayout llWeightCompare = ViewBindings.findChildViewById(rootView, id);
      if (llWeightCompare == null) {
        break missingId;
      }

      id = R.id.ll_weight_target_for;
      LinearLayout llWeightTargetFor = ViewBindings.findChildViewById(rootView, id);
      if (llWeightTargetFor == null) {
        break missingId;
      }

      id = R.id.rl_am_bfp;
      RelativeLayout rlAmBfp = ViewBindings.findChildViewById(rootView, id);
      if (rlAmBfp == null) {
        break missingId;
      }

      id = R.id.rl_am_weight;
      RelativeLayout rlAmWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlAmWeight == null) {
        break missingId;
      }

      id = R.id.rl_pm_bfp;
      RelativeLayout rlPmBfp = ViewBindings.findChildViewById(rootView, id);
      if (rlPmBfp == null) {
        break missingId;
      }

      id = R.id.rl_pm_weight;
      RelativeLayout rlPmWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlPmWeight == null) {
        break missingId;
      }

      id = R.id.tv_bfp_compare;
      TextView tvBfpCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvBfpCompare == null) {
        break missingId;
      }

      id = R.id.tv_bfp_goal;
      TextView tvBfpGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvBfpGoal == null) {
        break missingId;
      }

      id = R.id.tv_bfp_target_done;
      TextView tvBfpTargetDone = ViewBindings.findChildViewById(rootView, id);
      if (tvBfpTargetDone == null) {
        break missingId;
      }

      id = R.id.tv_bfp_title;
      TextView tvBfpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBfpTitle == null) {
        break missingId;
      }

      id = R.id.tv_morning_bfp;
      TextView tvMorningBfp = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningBfp == null) {
        break missingId;
      }

      id = R.id.tv_morning_weight;
      TextView tvMorningWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningWeight == null) {
        break missingId;
      }

      id = R.id.tv_night_bfp;
      TextView tvNightBfp = ViewBindings.findChildViewById(rootView, id);
      if (tvNightBfp == null) {
        break missingId;
      }

      id = R.id.tv_night_weight;
      TextView tvNightWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNightWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_compare;
      TextView tvWeightCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightCompare == null) {
        break missingId;
      }

      id = R.id.tv_weight_goal;
      TextView tvWeightGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightGoal == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_done;
      TextView tvWeightTargetDone = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTargetDone == null) {
        break missingId;
      }

      // Lookups run in field order and the first absent view ends the search, so only one missing
      // id is reported even when several views are absent.
      id = R.id.tv_weight_title;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root is cast again for the
      // rootView argument and is the same object as llWeightBfp.
      return new ContentWeightBfpBinding((LinearLayout) rootView, llBfpCompare, llBfpTargetFor,
          llWeightBfp, llWeightBfpTitle, llWeightCompare, llWeightTargetFor, rlAmBfp, rlAmWeight,
          rlPmBfp, rlPmWeight, tvBfpCompare, tvBfpGoal, tvBfpTargetDone, tvBfpTitle, tvMorningBfp,
          tvMorningWeight, tvNightBfp, tvNightWeight, tvWeightCompare, tvWeightGoal,
          tvWeightTargetDone, tvWeightTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
