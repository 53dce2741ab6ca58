/*
 * Connects NoticeNewFunctionFragment to its dialog layout. The constructor puts the WebView into
 * the fragment's field and attaches debounced click listeners for the outer layout, the inner
 * layout and the close icon. Each lookup requires its id to be present in the layout. unbind
 * clears the field and the listeners, and throws if called a second time.
 */
package com.telletia.android.ui.fragment.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class NoticeNewFunctionFragment_ViewBinding implements Unbinder {
  private NoticeNewFunctionFragment target;

  private View llWholeView;

  private View llChildView;

  private View ivCloseView;

  @UiThread
  public NoticeNewFunctionFragment_ViewBinding(final NoticeNewFunctionFragment target,
      View source) {
    this.target = target;

    View view;
    // The typed lookup also checks that the view is a WebView and fails with the described field
    // name if it is not.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_whole, "method 'onClickOutside'");
    llWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both layouts pass the clicked view on, so onClickOutside can ignore taps on the inner
        // one.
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
    // The close icon calls clickClose, which dismisses only when the dialog field is set.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeNewFunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field releases the WebView from the fragment, so the fragment must not use
    // webView after unbind.
    target.webView = null;

    llWholeView.setOnClickListener(null);
    llWholeView = null;
    llChildView.setOnClickListener(null);
    llChildView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
