/*
 * Binds a RestaurantMenuActivity to its layout: a list, seven chip text views, a line view and two
 * chip rows become activity fields, and ten views forward taps to two handlers. Every chip calls
 * onClickChip with the tapped view, and the cancel, close and decide views all call clickButton,
 * so both handlers branch on the view they receive. The constructor keeps each clicked view in a
 * private field so that unbind can detach its listener after nulling the activity's fields; a
 * second unbind throws IllegalStateException.
 */
package com.telletia.android.paidnew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public final class RestaurantMenuActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have been released.
   */
  private RestaurantMenuActivity target;

  /**
   * The ten view* fields exist only to reach each listener again in unbind; the three button views
   * have no matching activity field.
   */
  private View viewTvChip0;

  private View viewTvChip1;

  private View viewTvChip2;

  private View viewTvChip3;

  private View viewTvChip4;

  private View viewTvChip5;

  private View viewTvChip6;

  private View viewIvCancel;

  private View viewBtnClose;

  private View viewBtnDecide;

  public RestaurantMenuActivity_ViewBinding(final RestaurantMenuActivity target, View source) {
    this.target = target;

    View view;
    // recyclerView and the line and chip-row fields are optional and stay null when their ids are
    // missing, while every clickable view is required.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The chips are found as required views and then cast to TextView; castView throws
    // IllegalStateException if the view at that id is another type.
    view = Utils.findRequiredView(source, R.id.tv_chip_0, "method 'onClickChip'");
    target.tvChip0 = Utils.castView(view, R.id.tv_chip_0, "field 'tvChip0'", TextView.class);
    viewTvChip0 = view;
    // Debouncing means a tap arriving before the main thread finishes a previous debounced tap is
    // ignored, so a quick double tap on a chip reaches onClickChip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChip(v);
      }
    });
    // Chips 1 to 6 repeat the chip 0 steps with their own ids; all seven share the one handler.
    view = Utils.findRequiredView(source, R.id.tv_chip_1, "method 'onClickChip'");
    target.tvChip1 = Utils.castView(view, R.id.tv_chip_1, "field 'tvChip1'", TextView.class);
    viewTvChip1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChip(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chip_2, "method 'onClickChip'");
    target.tvChip2 = Utils.castView(view, R.id.tv_chip_2, "field 'tvChip2'", TextView.class);
    viewTvChip2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChip(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chip_3, "method 'onClickChip'");
    target.tvChip3 = Utils.castView(view, R.id.tv_chip_3, "field 'tvChip3'", TextView.class);
    viewTvChip3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChip(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chip_4, "method 'onClickChip'");
    target.tvChip4 = Utils.castView(view, R.id.tv_chip_4, "field 'tvChip4'", TextView.class);
    viewTvChip4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChip(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chip_5, "method 'onClickChip'");
    target.tvChip5 = Utils.castView(view, R.id.tv_chip_5, "field 'tvChip5'", TextView.class);
    viewTvChip5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChip(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chip_6, "method 'onClickChip'");
    target.tvChip6 = Utils.castView(view, R.id.tv_chip_6, "field 'tvChip6'", TextView.class);
    viewTvChip6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChip(v);
      }
    });
    target.tvHorizontalLineView = Utils.findOptionalViewAsType(source, R.id.tv_horizontal_line_view, "field 'tvHorizontalLineView'", TextView.class);
    target.llChipTop = Utils.findOptionalViewAsType(source, R.id.ll_chip_top, "field 'llChipTop'", LinearLayout.class);
    target.llChipSecond = Utils.findOptionalViewAsType(source, R.id.ll_chip_second, "field 'llChipSecond'", LinearLayout.class);
    // The cancel, close and decide views are clickable only and have no field on the activity, so
    // the reference kept here is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'clickButton'");
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'clickButton'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_decide, "method 'clickButton'");
    viewBtnDecide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickButton(v);
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvChip0 = null;
    target.tvChip1 = null;
    target.tvChip2 = null;
    target.tvChip3 = null;
    target.tvChip4 = null;
    target.tvChip5 = null;
    target.tvChip6 = null;
    target.tvHorizontalLineView = null;
    target.llChipTop = null;
    target.llChipSecond = null;

    // Listeners are removed after the fields are nulled; each view* field was set in the
    // constructor, so none is null here on the first unbind.
    viewTvChip0.setOnClickListener(null);
    viewTvChip0 = null;
    viewTvChip1.setOnClickListener(null);
    viewTvChip1 = null;
    viewTvChip2.setOnClickListener(null);
    viewTvChip2 = null;
    viewTvChip3.setOnClickListener(null);
    viewTvChip3 = null;
    viewTvChip4.setOnClickListener(null);
    viewTvChip4 = null;
    viewTvChip5.setOnClickListener(null);
    viewTvChip5 = null;
    viewTvChip6.setOnClickListener(null);
    viewTvChip6 = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnDecide.setOnClickListener(null);
    viewBtnDecide = null;
  }
}
