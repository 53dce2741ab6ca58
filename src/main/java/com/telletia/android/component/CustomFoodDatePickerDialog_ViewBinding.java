/*
 * Generated ButterKnife binding for CustomFoodDatePickerDialog. Its constructor, reached through
 * ButterKnife.bind, finds each of the four meal icons in the inflated layout, assigns it to the
 * dialog's matching ImageView field and routes its clicks to onClickMealTiming. It keeps each
 * clicked view so unbind can later detach the listeners and clear the fields.
 */
package com.telletia.android.component;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class CustomFoodDatePickerDialog_ViewBinding implements Unbinder {

  /**
   * Dialog whose fields this binding fills and unbind later clears.
   */
  private CustomFoodDatePickerDialog target;

  /**
   * Views that received click listeners, held so unbind can remove them.
   */
  private View morningClick;
  private View noonClick;
  private View dinnerClick;
  private View mealClick;

  public CustomFoodDatePickerDialog_ViewBinding(CustomFoodDatePickerDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing one of the four
    // icons fails at bind time; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_morning, "field 'ivMorning' and method 'onClickMealTiming'");
    target.ivMorning = Utils.castView(view, R.id.iv_morning, "field 'ivMorning'", ImageView.class);
    morningClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the view on so
    // onClickMealTiming can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickMealTiming(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_noon, "field 'ivNoon' and method 'onClickMealTiming'");
    target.ivNoon = Utils.castView(view, R.id.iv_noon, "field 'ivNoon'", ImageView.class);
    noonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickMealTiming(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_dinner, "field 'ivDinner' and method 'onClickMealTiming'");
    target.ivDinner = Utils.castView(view, R.id.iv_dinner, "field 'ivDinner'", ImageView.class);
    dinnerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickMealTiming(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_meal, "field 'ivMeal' and method 'onClickMealTiming'");
    target.ivMeal = Utils.castView(view, R.id.iv_meal, "field 'ivMeal'", ImageView.class);
    mealClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickMealTiming(v);
      }
    });
  }

  /**
   * Reverses the constructor: nulls the four target fields, removes each click listener and drops
   * the stored views. Throws IllegalStateException when target is null.
   */
  @Override public void unbind() {
    CustomFoodDatePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMorning = null;
    target.ivNoon = null;
    target.ivDinner = null;
    target.ivMeal = null;

    morningClick.setOnClickListener(null);
    morningClick = null;
    noonClick.setOnClickListener(null);
    noonClick = null;
    dinnerClick.setOnClickListener(null);
    dinnerClick = null;
    mealClick.setOnClickListener(null);
    mealClick = null;
  }
}
