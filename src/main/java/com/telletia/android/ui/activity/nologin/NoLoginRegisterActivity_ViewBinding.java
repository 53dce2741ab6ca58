/*
 * Binds NoLoginRegisterActivity to the views inside source. The constructor looks up each required
 * id and writes the four view fields into the target. It also attaches debounced click listeners
 * that call the target's four click methods, and keeps each clicked view so unbind can detach its
 * listener. unbind clears the fields and listeners in one pass and uses the null target to refuse
 * a second run.
 */
package com.telletia.android.ui.activity.nologin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

/**
 * Binds the sign-up choices of a temporary user and their four click handlers; unbind reverses
 * this and may run only once.
 */
public class NoLoginRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first, and a null value marks the bindings as
   * cleared.
   */
  private NoLoginRegisterActivity target;

  private View viewBtnDismiss;

  private View viewBtnAddress;

  private View viewBtnFb;

  private View viewBtnLogoutDelete;

  public NoLoginRegisterActivity_ViewBinding(final NoLoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is missing from source, naming the field or
    // method in the message. A layout without any of these ids therefore fails here, at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAnnounce = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvAnnounce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'clickDismiss'");
    viewBtnDismiss = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread, so a rapid repeat does not call clickDismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDismiss();
      }
    });
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'clickAddress'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", RelativeLayout.class);
    viewBtnAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fb, "field 'btnFb' and method 'clickFacebook'");
    target.btnFb = Utils.castView(view, R.id.btn_fb, "field 'btnFb'", RelativeLayout.class);
    viewBtnFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFacebook();
      }
    });
    // Like btn_dismiss, this view gets only a listener; no target field receives it.
    view = Utils.findRequiredView(source, R.id.btn_logout_delete, "method 'clickLogoutAndDelete'");
    viewBtnLogoutDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogoutAndDelete();
      }
    });
  }

  @Override
  public void unbind() {
    NoLoginRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields first; removing the listeners next stops the views from
    // calling back into the activity.
    target.tvTitle = null;
    target.tvAnnounce = null;
    target.btnAddress = null;
    target.btnFb = null;

    viewBtnDismiss.setOnClickListener(null);
    viewBtnDismiss = null;
    viewBtnAddress.setOnClickListener(null);
    viewBtnAddress = null;
    viewBtnFb.setOnClickListener(null);
    viewBtnFb = null;
    viewBtnLogoutDelete.setOnClickListener(null);
    viewBtnLogoutDelete = null;
  }
}
