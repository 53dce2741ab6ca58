/*
 * Wires the seventeen clickable views of the blood glucose screen to
 * VitalBloodGlucoseFragment.onClickButton and removes that wiring on unbind. The constructor looks
 * up each id in the source view, attaches a DebouncingOnClickListener that forwards the clicked
 * view, and keeps the view in a field. unbind clears every listener, every field and the target,
 * and may be called only once.
 */
package com.telletia.android.ui.fragment.vital;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

/**
 * Implements Unbinder, so whoever creates it can release the views and the fragment reference
 * through a single unbind call.
 */
public class VitalBloodGlucoseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private VitalBloodGlucoseFragment target;

  /**
   * Each view field is kept only so unbind can remove the listener that view was given; nothing
   * else here reads these fields.
   */
  private View viewFabRegister;

  private View viewBgList;

  private View viewBgSetting;

  private View viewBgReport;

  private View viewBgOutput;

  private View viewRlDayTransition;

  private View viewRlTimeline;

  private View viewRlNutrients;

  private View viewRlWeight;

  private View viewTvDayTransition;

  private View viewTvTimeline;

  private View viewTvWeight;

  private View viewTvNutrients;

  private View viewIvDayTransition;

  private View viewIvTimeline;

  private View viewIvWeight;

  private View viewIvNutrients;

  /**
   * Every id must be present: findRequiredView fails on a missing view and names onClickButton in
   * its message, so a layout that drops any of these views fails at bind time instead of silently
   * losing a click.
   */
  public VitalBloodGlucoseFragment_ViewBinding(final VitalBloodGlucoseFragment target,
      View source) {
    this.target = target;

    View view;
    // The local view is reused for every lookup; the field assignment after each lookup is what
    // keeps that view for unbind.
    view = Utils.findRequiredView(source, R.id.fab_register, "method 'onClickButton'");
    viewFabRegister = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; the fragment's
    // own isClickEvent check then applies a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded rather than a stored field, so onClickButton tells the
        // views apart by its id.
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bg_list, "method 'onClickButton'");
    viewBgList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bg_report, "method 'onClickButton'");
    viewBgReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bg_output, "method 'onClickButton'");
    viewBgOutput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bg_setting, "method 'onClickButton'");
    viewBgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    // The row, text and icon views of each graph are bound separately, but all forward to the same
    // method, where the three resolve to one item variant.
    view = Utils.findRequiredView(source, R.id.rl_day_transition, "method 'onClickButton'");
    viewRlDayTransition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_timeline, "method 'onClickButton'");
    viewRlTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClickButton'");
    viewRlWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nutrients, "method 'onClickButton'");
    viewRlNutrients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_transition, "method 'onClickButton'");
    viewTvDayTransition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeline, "method 'onClickButton'");
    viewTvTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "method 'onClickButton'");
    viewTvWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nutrients, "method 'onClickButton'");
    viewTvNutrients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_day_transition, "method 'onClickButton'");
    viewIvDayTransition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timeline, "method 'onClickButton'");
    viewIvTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weight, "method 'onClickButton'");
    viewIvWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nutrients, "method 'onClickButton'");
    viewIvNutrients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null by then.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later call fails fast. Each listener is removed before its
    // field is nulled, which drops the anonymous listeners that hold the fragment.
    target = null;

    // The order differs from the constructor's, but each of the seventeen bound views is released
    // exactly once.
    viewFabRegister.setOnClickListener(null);
    viewFabRegister = null;
    viewBgList.setOnClickListener(null);
    viewBgList = null;
    viewBgSetting.setOnClickListener(null);
    viewBgSetting = null;
    viewBgReport.setOnClickListener(null);
    viewBgReport = null;
    viewBgOutput.setOnClickListener(null);
    viewBgOutput = null;
    viewRlDayTransition.setOnClickListener(null);
    viewRlDayTransition = null;
    viewRlTimeline.setOnClickListener(null);
    viewRlTimeline = null;
    viewRlNutrients.setOnClickListener(null);
    viewRlNutrients = null;
    viewRlWeight.setOnClickListener(null);
    viewRlWeight = null;
    viewTvDayTransition.setOnClickListener(null);
    viewTvDayTransition = null;
    viewTvTimeline.setOnClickListener(null);
    viewTvTimeline = null;
    viewTvWeight.setOnClickListener(null);
    viewTvWeight = null;
    viewTvNutrients.setOnClickListener(null);
    viewTvNutrients = null;
    viewIvDayTransition.setOnClickListener(null);
    viewIvDayTransition = null;
    viewIvTimeline.setOnClickListener(null);
    viewIvTimeline = null;
    viewIvWeight.setOnClickListener(null);
    viewIvWeight = null;
    // After this last pair the binding holds no references, and none of these views has a click
    // handler until a new binding is made.
    viewIvNutrients.setOnClickListener(null);
    viewIvNutrients = null;
  }
}
