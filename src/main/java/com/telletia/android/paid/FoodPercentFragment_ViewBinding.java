/*
 * Wires the views of a fragment's percentage picker to that fragment. The constructor looks up
 * each view by id in the given root and stores the toggle group and two buttons in the fragment's
 * fields. It also routes clicks from nine views to the fragment's clickRadioButton or
 * onClickOutside. The binding keeps its own reference to each clicked view so that unbind can
 * later detach the listeners and drop every reference; unbind may run only once, after the
 * constructor.
 */
package com.telletia.android.paid;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class FoodPercentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks; unbind sets it to null, which also marks the
   * binding as cleared.
   */
  private FoodPercentFragment target;

  /**
   * Kept only so that unbind can remove the listener; the same holds for the other View fields
   * below.
   */
  private View rbEnterView;

  private View rbFreeView;

  private View llWholeView;

  private View llChildView;

  private View rb25View;

  private View rb50View;

  private View rb75View;

  private View rb100View;

  private View rb200View;

  public FoodPercentFragment_ViewBinding(final FoodPercentFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field or method when the id is
    // absent from source, so a layout missing any of these ids cannot be bound.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.toggle_percentage, "field 'radioGroup'", MaterialButtonToggleGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_enter, "field 'rbEnter' and method 'clickRadioButton'");
    // castView checks that the found view is a MaterialButton before storing it, so this one view
    // is both stored on the fragment and given a click listener.
    target.rbEnter = Utils.castView(view, R.id.rb_enter, "field 'rbEnter'", MaterialButton.class);
    rbEnterView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches clickRadioButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_free, "field 'rbFree' and method 'clickRadioButton'");
    target.rbFree = Utils.castView(view, R.id.rb_free, "field 'rbFree'", MaterialButton.class);
    rbFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadioButton(p0);
      }
    });
    // The two layout containers get no field on the fragment, only a listener that sends taps to
    // onClickOutside.
    view = Utils.findRequiredView(source, R.id.ll_whole, "method 'onClickOutside'");
    llWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutside(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_child, "method 'onClickOutside'");
    llChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutside(p0);
      }
    });
    // The five percentage buttons are not stored on the fragment; clickRadioButton receives the
    // tapped view as its argument, the same way as for rbEnter and rbFree.
    view = Utils.findRequiredView(source, R.id.rb_25, "method 'clickRadioButton'");
    rb25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_50, "method 'clickRadioButton'");
    rb50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_75, "method 'clickRadioButton'");
    rb75View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_100, "method 'clickRadioButton'");
    rb100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_200, "method 'clickRadioButton'");
    rb200View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRadioButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a second call sees null and
    // throws instead of clearing twice.
    FoodPercentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rbEnter = null;
    target.rbFree = null;

    // Removing each listener before dropping the view reference stops a later click from calling
    // into the fragment after unbinding.
    rbEnterView.setOnClickListener(null);
    rbEnterView = null;
    rbFreeView.setOnClickListener(null);
    rbFreeView = null;
    llWholeView.setOnClickListener(null);
    llWholeView = null;
    llChildView.setOnClickListener(null);
    llChildView = null;
    rb25View.setOnClickListener(null);
    rb25View = null;
    rb50View.setOnClickListener(null);
    rb50View = null;
    rb75View.setOnClickListener(null);
    rb75View = null;
    rb100View.setOnClickListener(null);
    rb100View = null;
    rb200View.setOnClickListener(null);
    rb200View = null;
  }
}
