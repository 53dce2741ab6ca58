/*
 * Connects OnboardingAgreeFragment to its inflated layout. The constructor looks up each required
 * view by id, assigns btnStart and checkBoxAgreePrivacyPolicy on the target, and attaches
 * debouncing click listeners that forward to the fragment's handler methods. It keeps a reference
 * to every clickable view so that unbind can detach the listeners and clear the target's fields. A
 * missing id in the layout makes Utils.findRequiredView throw, and the quoted description names
 * the field or method that needed it.
 */
package com.telletia.android.ui.fragment.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class OnboardingAgreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private OnboardingAgreeFragment target;

  private View btnStartView;

  private View linkEulaView;

  private View linkPrivacyPolicyView;

  private View linkDataUsageMindView;

  public OnboardingAgreeFragment_ViewBinding(final OnboardingAgreeFragment target, View source) {
    this.target = target;

    View view;
    // btn_start is both a bound field and a click target, so the same view is cast and stored and
    // is also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'clickButtonStart'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButtonStart();
      }
    });
    target.checkBoxAgreePrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.check_box_agree_privacy_policy, "field 'checkBoxAgreePrivacyPolicy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.link_eula, "method 'clickTerms0fService'");
    linkEulaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTerms0fService();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_privacy_policy, "method 'clickPrivacyPolicy'");
    linkPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_data_usage_mind, "method 'clickOurThoughts'");
    linkDataUsageMindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOurThoughts();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingAgreeFragment target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
    target.checkBoxAgreePrivacyPolicy = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    linkEulaView.setOnClickListener(null);
    linkEulaView = null;
    linkPrivacyPolicyView.setOnClickListener(null);
    linkPrivacyPolicyView = null;
    linkDataUsageMindView.setOnClickListener(null);
    linkDataUsageMindView = null;
  }
}
