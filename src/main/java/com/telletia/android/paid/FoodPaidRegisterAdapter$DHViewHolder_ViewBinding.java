/*
 * Binds the row holder's llWhole to the ll_whole view and clears it again. The lookup requires the
 * view to exist and to be a LinearLayout, and unbind drops the reference.
 */
package com.telletia.android.paid;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class FoodPaidRegisterAdapter$DHViewHolder_ViewBinding implements Unbinder {
  private FoodPaidRegisterAdapter.DHViewHolder target;

  @UiThread
  public FoodPaidRegisterAdapter$DHViewHolder_ViewBinding(FoodPaidRegisterAdapter.DHViewHolder target, View source) {
    this.target = target;

    target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodPaidRegisterAdapter.DHViewHolder target = this.target;
    // Only one unbind is allowed. The target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWhole = null;
  }
}
