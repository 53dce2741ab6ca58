/*
 * Connects DialogResultFragment to the views of its dialog layout. The constructor looks up four
 * views by id, stores the go-to-top button in the fragment's field and attaches debounced click
 * listeners that call the fragment's handlers. The outer and inner layouts both route to
 * onClickOutside with the clicked view, which is how that handler tells them apart. unbind
 * reverses each step and may be called only once.
 */
package com.telletia.android.ui.fragment.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class DialogResultFragment_ViewBinding implements Unbinder {
  private DialogResultFragment target;

  private View btnGoToTopView;

  private View btnContinueView;

  private View llWholeView;

  private View llChildView;

  @UiThread
  public DialogResultFragment_ViewBinding(final DialogResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so the layout
    // must contain all four views.
    view = Utils.findRequiredView(source, R.id.btn_go_to_top, "field 'btnGoToTop' and method 'onClick'");
    target.btnGoToTop = Utils.castView(view, R.id.btn_go_to_top, "field 'btnGoToTop'", Button.class);
    btnGoToTopView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which keeps a fast double tap from reporting a result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onClickContinue'");
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whole, "method 'onClickOutside'");
    llWholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onClickOutside can compare its id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogResultFragment target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of
    // touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoToTop = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // into it.
    btnGoToTopView.setOnClickListener(null);
    btnGoToTopView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    llWholeView.setOnClickListener(null);
    llWholeView = null;
    llChildView.setOnClickListener(null);
    llChildView = null;
  }
}
