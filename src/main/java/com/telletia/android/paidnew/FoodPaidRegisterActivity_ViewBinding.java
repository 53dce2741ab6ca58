/*
 * Connects FoodPaidRegisterActivity's views and click handlers to its layout. The title, the four
 * circle layouts and the recycler are optional, and their fields stay null when the ids are
 * missing. The two switcher images, the register button and the cancel image are required. Both
 * switcher images call the same onClickSwitcher with the clicked view, so the handler has to tell
 * them apart by that view. The click listeners are DebouncingOnClickListener instances, which
 * ignore rapid repeated clicks. unbind clears the fields and removes the listeners.
 */
package com.telletia.android.paidnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public final class FoodPaidRegisterActivity_ViewBinding implements Unbinder {
  private FoodPaidRegisterActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View viewSwitchingCertainTiming;

  private View viewSwitching24H;

  private View viewRegister;

  private View viewCancel;

  @UiThread
  public FoodPaidRegisterActivity_ViewBinding(final FoodPaidRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Plain findViewById gives null when the id is absent, and the result is assigned without a
    // type check.
    target.circleLayout1 = source.findViewById(R.id.layout_1);
    target.circleLayout2 = source.findViewById(R.id.layout_2);
    target.circleLayout3 = source.findViewById(R.id.layout_3);
    target.circleLayout4 = source.findViewById(R.id.layout_4);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The same view fills the field and carries the click listener; the quoted method name only
    // appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_switching_certain_timing, "method 'onClickSwitcher'");
    target.ivSwitchingCertainTiming = Utils.castView(view, R.id.iv_switching_certain_timing, "field 'ivSwitchingCertainTiming'", ImageView.class);
    viewSwitchingCertainTiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitcher(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switching_24_h, "method 'onClickSwitcher'");
    target.ivSwitching24H = Utils.castView(view, R.id.iv_switching_24_h, "field 'ivSwitching24H'", ImageView.class);
    viewSwitching24H = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitcher(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickConfirm'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onClickCancel receives no view.
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodPaidRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.circleLayout1 = null;
    target.circleLayout2 = null;
    target.circleLayout3 = null;
    target.circleLayout4 = null;
    target.recyclerView = null;
    target.ivSwitchingCertainTiming = null;
    target.ivSwitching24H = null;

    // The listeners capture target, so removing them keeps the views from holding on to the
    // activity after unbind.
    viewSwitchingCertainTiming.setOnClickListener(null);
    viewSwitchingCertainTiming = null;
    viewSwitching24H.setOnClickListener(null);
    viewSwitching24H = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
