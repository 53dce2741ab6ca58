/*
 * Declares typed references to the profile top layout's views, nearly the same set as the profile
 * screen: name, height, weight and etBfp inputs, an account picture and its label, a sex toggle
 * with two radio buttons, and a food intake row with four labels inside a scroll view. It differs
 * in having no toolbar fields and in exposing a LinearLayout as llParent. The protected
 * constructor only stores the views that ActivityProfileTopBindingImpl finds.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.component.segmentedlayout.SegmentedGroup;

public abstract class ActivityProfileTopBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBfp;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivAccountPicture;

  @NonNull
  public final LinearLayout llFoodIntake;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SegmentedGroup toggleSex;

  @NonNull
  public final TextView tvAccountPicture;

  @NonNull
  public final TextView txtEvening;

  @NonNull
  public final TextView txtMeal;

  @NonNull
  public final TextView txtMorning;

  @NonNull
  public final TextView txtNoon;

  /**
   * The parameters follow field name order, so llParent sits between llFoodIntake and rbMan; a
   * subclass must pass the views in exactly this order.
   */
  protected ActivityProfileTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBfp, EditText etHeight, EditText etName, EditText etWeight,
      ImageView ivAccountPicture, LinearLayout llFoodIntake, LinearLayout llParent,
      RadioButton rbMan, RadioButton rbWoman, ScrollView scrollview, SegmentedGroup toggleSex,
      TextView tvAccountPicture, TextView txtEvening, TextView txtMeal, TextView txtMorning,
      TextView txtNoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBfp = etBfp;
    this.etHeight = etHeight;
    this.etName = etName;
    this.etWeight = etWeight;
    this.ivAccountPicture = ivAccountPicture;
    this.llFoodIntake = llFoodIntake;
    this.llParent = llParent;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.scrollview = scrollview;
    this.toggleSex = toggleSex;
    this.tvAccountPicture = tvAccountPicture;
    this.txtEvening = txtEvening;
    this.txtMeal = txtMeal;
    this.txtMorning = txtMorning;
    this.txtNoon = txtNoon;
  }
}
