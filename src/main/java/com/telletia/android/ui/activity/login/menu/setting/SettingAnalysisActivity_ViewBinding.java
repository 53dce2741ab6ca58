/*
 * Connects SettingAnalysisActivity to its layout. The constructor looks up each required view by
 * id, assigns the activity's bound fields, and attaches listeners that forward check changes and
 * cancel clicks to the activity's handler methods. The found views are kept in fields so that
 * unbind() can detach those listeners and clear the activity's references. unbind() works once; a
 * second call throws IllegalStateException.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class SettingAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a repeated call is detected.
   */
  private SettingAnalysisActivity target;

  /**
   * These view fields are kept only so that unbind() can remove their listeners.
   */
  private View view7f0a0970;

  private View view7f0a019a;

  private View view7f0a019e;

  private View view7f0a0140;

  public SettingAnalysisActivity_ViewBinding(final SettingAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using the given description, if the id is not in the layout. The
    // description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.with_mobile_network, "field 'withMobileNetwork' and method 'withMobileNetwork'");
    // castView checks that the view is a SwitchCompat before it is assigned to the field.
    target.withMobileNetwork = Utils.castView(view, R.id.with_mobile_network, "field 'withMobileNetwork'", SwitchCompat.class);
    view7f0a0970 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam turns the listener's CompoundButton back into a SwitchCompat, to match the
        // handler's signature.
        target.withMobileNetwork(Utils.castParam(button, "onCheckedChanged", 0, "withMobileNetwork", 0, SwitchCompat.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_automatic_registration, "field 'cbAutomaticRegistration' and method 'checkAutomaticRegistration'");
    target.cbAutomaticRegistration = Utils.castView(view, R.id.cb_automatic_registration, "field 'cbAutomaticRegistration'", SwitchCompat.class);
    view7f0a019a = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkAutomaticRegistration(Utils.castParam(button, "onCheckedChanged", 0, "checkAutomaticRegistration", 0, SwitchCompat.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_overwrite, "field 'cbOverwrite' and method 'checkOverwrite'");
    target.cbOverwrite = Utils.castView(view, R.id.cb_overwrite, "field 'cbOverwrite'", SwitchCompat.class);
    view7f0a019e = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkOverwrite(Utils.castParam(button, "onCheckedChanged", 0, "checkOverwrite", 0, SwitchCompat.class), isChecked);
      }
    });
    // The underline view needs only its field; it gets no listener.
    target.vUnderLine3 = Utils.findRequiredView(source, R.id.v_under_line_3, "field 'vUnderLine3'");
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    view7f0a0140 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls clickCancel()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SettingAnalysisActivity target = this.target;
    // Guards against a second unbind, after which the references are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's bound fields are null, so its handlers must not run once
    // the activity is unbound.
    target.withMobileNetwork = null;
    target.cbAutomaticRegistration = null;
    target.cbOverwrite = null;
    target.vUnderLine3 = null;

    ((CompoundButton) view7f0a0970).setOnCheckedChangeListener(null);
    view7f0a0970 = null;
    ((CompoundButton) view7f0a019a).setOnCheckedChangeListener(null);
    view7f0a019a = null;
    ((CompoundButton) view7f0a019e).setOnCheckedChangeListener(null);
    view7f0a019e = null;
    view7f0a0140.setOnClickListener(null);
    view7f0a0140 = null;
  }
}
