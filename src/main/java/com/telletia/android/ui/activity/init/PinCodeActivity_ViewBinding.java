/*
 * Butterknife binding for PinCodeActivity: the constructor resolves the toolbar and pin view into
 * the activity's fields and wires the close text to clickClose through a debouncing listener, and
 * unbind releases all of them.
 */
package com.telletia.android.ui.activity.init;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.PinView;

public class PinCodeActivity_ViewBinding implements Unbinder {
  private PinCodeActivity target;

  private View txtCloseView;

  public PinCodeActivity_ViewBinding(final PinCodeActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from the inflated layout, so a layout
    // change fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pin_view, "field 'pinView'", PinView.class);
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'clickClose'");
    txtCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    PinCodeActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pinView = null;

    txtCloseView.setOnClickListener(null);
    txtCloseView = null;
  }
}
