/*
 * Wires the views of a FoodPaidSuggestionActivity layout into that activity's fields and routes
 * taps on six views to its handler methods, using ButterKnife's lookup helpers. The constructor
 * runs every lookup against the given root view, keeps each clicked view in a private field, and
 * attaches a DebouncingOnClickListener that forwards to the activity. unbind() reverses this: it
 * nulls the activity's view fields, detaches every listener and drops the kept views, after which
 * the binding cannot be used again.
 */
package com.telletia.android.paidnew;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.CustomSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public class FoodPaidSuggestionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind call is
   * detected.
   */
  private FoodPaidSuggestionActivity target;

  /**
   * Each view* field keeps a clicked view only so unbind can remove its listener, including the
   * cancel and search views, which have no field on the activity.
   */
  private View viewIvChange;

  private View viewIvConfirm;

  private View viewIvSwitchingCertainTiming;

  private View viewIvSwitching24H;

  private View viewIvCancel;

  private View viewRlSearch;

  public FoodPaidSuggestionActivity_ViewBinding(final FoodPaidSuggestionActivity target,
      View source) {
    this.target = target;

    View view;
    // Every required lookup throws IllegalStateException with the quoted description when the id
    // is absent from source or the view is of another type, so the layout must contain all these
    // ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomSwipeViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabs'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onClickReload'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    viewIvChange = view;
    // The debouncing listener ignores a tap that arrives before the main thread has finished with
    // a previous debounced tap, so a quick double tap calls onClickReload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReload(v);
      }
    });
    target.llHsv1 = Utils.findRequiredViewAsType(source, R.id.ll_hsv1, "field 'llHsv1'", ViewGroup.class);
    target.tvFsDate = Utils.findRequiredViewAsType(source, R.id.tv_fs_date, "field 'tvFsDate'", TextView.class);
    target.tvFsTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_fs_type_desc, "field 'tvFsTypeDesc'", TextView.class);
    // The four circle layouts are looked up without a type check and kept as plain View.
    target.circleLayout1 = Utils.findRequiredView(source, R.id.layout_1, "field 'circleLayout1'");
    target.circleLayout2 = Utils.findRequiredView(source, R.id.layout_2, "field 'circleLayout2'");
    target.circleLayout3 = Utils.findRequiredView(source, R.id.layout_3, "field 'circleLayout3'");
    target.circleLayout4 = Utils.findRequiredView(source, R.id.layout_4, "field 'circleLayout4'");
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onClickConfirm'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    viewIvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm(v);
      }
    });
    // Both switching images call the same onClickSwitcher, so that handler has to tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_switching_certain_timing, "field 'ivSwitchingCertainTiming' and method 'onClickSwitcher'");
    target.ivSwitchingCertainTiming = Utils.castView(view, R.id.iv_switching_certain_timing, "field 'ivSwitchingCertainTiming'", ImageView.class);
    viewIvSwitchingCertainTiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitcher(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switching_24_h, "field 'ivSwitching24H' and method 'onClickSwitcher'");
    target.ivSwitching24H = Utils.castView(view, R.id.iv_switching_24_h, "field 'ivSwitching24H'", ImageView.class);
    viewIvSwitching24H = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitcher(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClickCancel'");
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClickSearch'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch(v);
      }
    });
  }

  @Override
  public void unbind() {
    FoodPaidSuggestionActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later call fail here
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
    target.progressBar = null;
    target.ivChange = null;
    target.llHsv1 = null;
    target.tvFsDate = null;
    target.tvFsTypeDesc = null;
    target.circleLayout1 = null;
    target.circleLayout2 = null;
    target.circleLayout3 = null;
    target.circleLayout4 = null;
    target.ivConfirm = null;
    target.ivSwitchingCertainTiming = null;
    target.ivSwitching24H = null;

    // Each anonymous listener captures the activity, so removing them means the views no longer
    // reference it through this binding.
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewIvConfirm.setOnClickListener(null);
    viewIvConfirm = null;
    viewIvSwitchingCertainTiming.setOnClickListener(null);
    viewIvSwitchingCertainTiming = null;
    viewIvSwitching24H.setOnClickListener(null);
    viewIvSwitching24H = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}
