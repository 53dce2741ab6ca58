/*
 * Attaches debouncing click listeners on btn_on and btn_later that call clickStart and clickLater
 * on OnboardingImageAnalysisFragment, and keeps the views so unbind can remove the listeners. No
 * fields of the fragment are assigned here, since it declares no bound views.
 */
package com.telletia.android.ui.fragment.onboarding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class OnboardingImageAnalysisFragment_ViewBinding implements Unbinder {
  private OnboardingImageAnalysisFragment target;

  private View btnOnView;

  private View btnLaterView;

  public OnboardingImageAnalysisFragment_ViewBinding(final OnboardingImageAnalysisFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_on, "method 'clickStart'");
    btnOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_later, "method 'clickLater'");
    btnLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLater();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnOnView.setOnClickListener(null);
    btnOnView = null;
    btnLaterView.setOnClickListener(null);
    btnLaterView = null;
  }
}
