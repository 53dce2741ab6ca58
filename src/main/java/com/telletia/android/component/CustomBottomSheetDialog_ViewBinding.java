/*
 * Connects CustomBottomSheetDialog's three text view fields to views found under a source view and
 * routes clicks on the two buttons to its handlers; unbind() clears the fields and removes the
 * listeners.
 */
package com.telletia.android.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

/**
 * カスタマイズされたBottomSheetDialogクラスのUI部品(View)と実装(Code)を紐づけるクラス これにより適切に部品のコードから操作できる
 *
 */
public class CustomBottomSheetDialog_ViewBinding implements Unbinder {
  private CustomBottomSheetDialog target;

  /**
   * Kept so that unbind can remove the click listeners after the target fields are cleared.
   */
  private View positiveView;

  private View negativeView;

  public CustomBottomSheetDialog_ViewBinding(final CustomBottomSheetDialog target,
                                             View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent; the string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onClickPositiveButton'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    positiveView = view;
    // ButterKnife's debouncing listener drops further clicks until its re-enable step runs on the
    // main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPositiveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onClickNegativeButton'");
    target.tvNegative = Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNegativeButton();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind stops here, because target is set to null below.
    if (target == null) return;
    target.tvTitle = null;
    target.tvPositive = null;
    target.tvNegative = null;
    target = null;

    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
