/*
 * Connects a FoodPaidSuggestionDetailActivity to its layout: four fields are filled by optional
 * lookups and the back image forwards taps to onClickBack, with unbind undoing both.
 */
package com.telletia.android.paidnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.google.android.material.tabs.TabLayout;

public final class FoodPaidSuggestionDetailActivity_ViewBinding implements Unbinder {
  private FoodPaidSuggestionDetailActivity target;

  private View viewIvBack;

  public FoodPaidSuggestionDetailActivity_ViewBinding(final FoodPaidSuggestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is missing, though a view of the wrong
    // type still throws, so the activity must null-check these four fields.
    target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findOptionalViewAsType(source, R.id.tabLayout, "field 'tabs'", TabLayout.class);
    target.ivFoodPhoto = Utils.findOptionalViewAsType(source, R.id.iv_food_photo, "field 'ivFoodPhoto'", ImageView.class);
    // Only the back image is required; without it construction throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    FoodPaidSuggestionDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.viewPager = null;
    target.tabs = null;
    target.ivFoodPhoto = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
