/*
 * Wraps an inflated nutrition layout with a LinearLayout root. It exposes the calorie,
 * carbohydrate, fiber, lipid, protein, salt and sugar text views, an expand button and a "no other
 * nutrition" text view. bind checks for all nine children before it builds the holder. If any
 * child is absent, it throws instead of returning a partial object.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and non-null once construction succeeds. Callers can use them without null
 * checks.
 */
public final class ItemLayoutNutritionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etCalorie;

  @NonNull
  public final TextView etCarbon;

  @NonNull
  public final TextView etFiber;

  @NonNull
  public final TextView etLipid;

  @NonNull
  public final TextView etProtein;

  @NonNull
  public final TextView etSalt;

  @NonNull
  public final MaterialButton expandOtherNutritionButton;

  @NonNull
  public final TextView noOtherNutritionTextView;

  @NonNull
  public final TextView tvSugar;

  /**
   * Private, so instances come only from bind after all lookups succeed.
   */
  private ItemLayoutNutritionBinding(@NonNull LinearLayout rootView, @NonNull TextView etCalorie,
      @NonNull TextView etCarbon, @NonNull TextView etFiber, @NonNull TextView etLipid,
      @NonNull TextView etProtein, @NonNull TextView etSalt,
      @NonNull MaterialButton expandOtherNutritionButton, @NonNull TextView noOtherNutritionTextView,
      @NonNull TextView tvSugar) {
    this.rootView = rootView;
    this.etCalorie = etCalorie;
    this.etCarbon = etCarbon;
    this.etFiber = etFiber;
    this.etLipid = etLipid;
    this.etProtein = etProtein;
    this.etSalt = etSalt;
    this.expandOtherNutritionButton = expandOtherNutritionButton;
    this.noOtherNutritionTextView = noOtherNutritionTextView;
    this.tvSugar = tvSugar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the nine ids in a fixed order. The order decides which id is reported when more than
   * one is missing.
   */
  @NonNull
  public static ItemLayoutNutritionBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of the labeled block. The variable id then still names the view
    // that failed, and the code after the block turns it into an exception.
    missingId: {
      id = R.id.et_calorie;
      TextView etCalorie = ViewBindings.findChildViewById(rootView, id);
      if (etCalorie == null) {
        break missingId;
      }

      id = R.id.et_carbon;
      TextView etCarbon = ViewBindings.findChildViewById(rootView, id);
      if (etCarbon == null) {
        break missingId;
      }

      id = R.id.et_fiber;
      TextView etFiber = ViewBindings.findChildViewById(rootView, id);
      if (etFiber == null) {
        break missingId;
      }

      id = R.id.et_lipid;
      TextView etLipid = ViewBindings.findChildViewById(rootView, id);
      if (etLipid == null) {
        break missingId;
      }

      id = R.id.et_protein;
      TextView etProtein = ViewBindings.findChildViewById(rootView, id);
      if (etProtein == null) {
        break missingId;
      }

      id = R.id.et_salt;
      TextView etSalt = ViewBindings.findChildViewById(rootView, id);
      if (etSalt == null) {
        break missingId;
      }

      id = R.id.expand_other_nutrition_button;
      // Typed as MaterialButton. A view with this id of another type makes the call fail, rather
      // than returning null.
      MaterialButton expandOtherNutritionButton = ViewBindings.findChildViewById(rootView, id);
      if (expandOtherNutritionButton == null) {
        break missingId;
      }

      id = R.id.no_other_nutrition_text_view;
      TextView noOtherNutritionTextView = ViewBindings.findChildViewById(rootView, id);
      if (noOtherNutritionTextView == null) {
        break missingId;
      }

      id = R.id.tv_sugar;
      TextView tvSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvSugar == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemLayoutNutritionBinding((LinearLayout) rootView, etCalorie, etCarbon, etFiber,
          etLipid, etProtein, etSalt, expandOtherNutritionButton, noOtherNutritionTextView,
          tvSugar);
    }
    // getResourceName turns the failing id into its full resource name for the message. Example: a
    // missing tv_sugar, looked up last, is reported only when the first eight lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
