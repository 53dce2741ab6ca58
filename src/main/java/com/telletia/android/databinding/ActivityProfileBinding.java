/*
 * Declares typed references to the profile screen views: text inputs for name, height, weight and
 * etBfp, an account picture and its label, a sex toggle with two radio buttons, a food intake row
 * with four text labels, the scroll view, and a toolbar with its title. The class is abstract and
 * extends ViewDataBinding. ActivityProfileBindingImpl finds the views and hands them to the
 * protected constructor, which only stores them.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.component.segmentedlayout.SegmentedGroup;

public abstract class ActivityProfileBinding extends ViewDataBinding {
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
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SegmentedGroup toggleSex;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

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
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * binding watches. The view arguments follow field name order, not layout order, so a subclass
   * must pass them in exactly this sequence or the casts and fields will mismatch.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBfp, EditText etHeight, EditText etName, EditText etWeight,
      ImageView ivAccountPicture, LinearLayout llFoodIntake, RadioButton rbMan,
      RadioButton rbWoman, ScrollView scrollview, SegmentedGroup toggleSex, Toolbar toolbar,
      TextView toolbarTitle, TextView tvAccountPicture, TextView txtEvening, TextView txtMeal,
      TextView txtMorning, TextView txtNoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBfp = etBfp;
    this.etHeight = etHeight;
    this.etName = etName;
    this.etWeight = etWeight;
    this.ivAccountPicture = ivAccountPicture;
    this.llFoodIntake = llFoodIntake;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.scrollview = scrollview;
    this.toggleSex = toggleSex;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAccountPicture = tvAccountPicture;
    this.txtEvening = txtEvening;
    this.txtMeal = txtMeal;
    this.txtMorning = txtMorning;
    this.txtNoon = txtNoon;
  }
}
