/*
 * Lets a user who is not logged in sign up with an email address and a password. The register
 * button runs a chain of input checks, and only when all of them pass does it send the address and
 * password to the server. The reply is parsed into a ResultsAccount, and the result is then
 * handled on the UI thread. On success, a non-cancelable dialog opens the PIN code screen with the
 * new account's id and activation token. The register button's clickable flag acts as the
 * in-flight guard, and resetView restores it on every reply path.
 */
package com.telletia.android.ui.activity.nologin;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.HideHintEditText;
import com.telletia.android.domain.model.ResultsAccount;
import com.telletia.android.network.Networks;
import com.telletia.android.ui.activity.init.PinCodeActivity;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ValidationUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NoLoginNewUserActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.et_address)
  HideHintEditText etAddress;

  @BindView(R.id.et_password)
  HideHintEditText etPassword;

  @BindView(R.id.et_password_confirm)
  HideHintEditText etPasswordConfirm;

  @BindView(R.id.btn_register)
  Button btnRegister;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_user);
    BaseActivity.setStatusBarGradation(this);
    // Must follow setContentView, because binding looks up views in the inflated layout.
    // setTitleBar below needs the bound toolbar.
    ButterKnife.bind(this);

    setTitleBar(toolbar, true);

    // FA
    MainApplication application = (MainApplication) getApplication();
    application.sendFAScreenView(this, "menu_account_sign_up_mail");
  }

  @Override
  public void onDestroy() {
    // Clears any progress indicator a pending request may still be showing before the activity
    // goes away.
    dismissProgress();
    super.onDestroy();
  }

  @OnClick(R.id.btn_back)
  void clickBack() {
    finish();
  }

  @OnClick(R.id.btn_register)
  void clickRegisterBtn() {
    // The checks run in order, and only the first failure shows a dialog: the address and password
    // fields, then the address format, then both password fields, then an exact match of the two
    // passwords. Registration starts only when none of them fails.
    if (!ValidationUtils.validMailAddress(etAddress)
        || !ValidationUtils.validPassword(etPassword)) {
      DialogUtils.showDialog(this,
          getString(R.string.dialog_not_entered));
    } else if (!ValidationUtils.isValidEmail(etAddress.getText())) {
      DialogUtils.showDialog(this, getString(R.string.dialog_invalid_address));
    } else if (!ValidationUtils.validPassword(etPassword)
        || !ValidationUtils.validPassword(etPasswordConfirm)) {
      DialogUtils.showDialog(this,
          getString(R.string.dialog_not_entered_password));
    } else if (!etPassword.getText().toString()
        .equals(etPasswordConfirm.getText().toString())) {
      // Reached when the two password texts differ under String.equals, which is exact: "pass1"
      // and "pass1 " count as different.
      DialogUtils.showDialog(this, getString(R.string.dialog_re_check));
    } else {
      doBackGround();
    }
  }

  private void doBackGround() {
    // A non-clickable button means a request is already in flight, so a repeat call returns
    // without sending anything.
    if (!btnRegister.isClickable()) {
      return;
    }

    // Disabled before the request goes out. Every reply path, success or failure, calls resetView
    // to turn it back on.
    btnRegister.setClickable(false);
    showProgress();
    Map<String, String> params = new HashMap<>();
    params.put("mail_address", etAddress.getText().toString());
    params.put("password", etPassword.getText().toString());
    Networks.postNoLoginCreateAddress(this, params, new Networks.NetworksCallback() {

      @Override
      public void onFinished(String response) {
        // If the body fails to parse, ent stays null, and the UI block below treats that as an
        // error.
        ResultsAccount ent = null;
        try {
          ent = ApiClient.jsonConverter.adapter(ResultsAccount.class).fromJson(response);
        } catch (IOException e) {
          e.printStackTrace();
        }

        // Copied into a final local because ent is reassigned above and so cannot be captured by
        // the lambda.
        final ResultsAccount finalEnt = ent;

        runOnUiThread(() -> {
          // Unparsable response.
          if (finalEnt == null) {
            resetView();
            DialogUtils.showDialog(NoLoginNewUserActivity.this,
                getString(R.string.feature_dialog_error));
            return;
          }
          // Success.
          if (finalEnt.getResult().toLowerCase().equals("ok")) {
            // Success is decided on the lowercased result, so "OK" counts as well as "ok".
            resetView();
            // The PIN code screen is opened from this dialog's callback, so it starts only after
            // the user acts on the dialog.
            DialogUtils.showDialogNotCancelAble(NoLoginNewUserActivity.this,
                getString(R.string.dialog_new_user_create_title), dialog -> {
                  showPinCodeView(finalEnt);
                });
          } else {
            resetView();
            DialogUtils.showDialog(NoLoginNewUserActivity.this, finalEnt.getErrorMessage());
          }
        });
      }

      @Override
      public void onFailed() {
        resetView();
        runOnUiThread(() -> {
          DialogUtils.showDialog(NoLoginNewUserActivity.this,
              getString(R.string.feature_dialog_error));
        });
      }
    });
  }

  // <<<<< Other handle
  private void resetView() {
    // Shared by every reply path: hides the progress indicator and re-enables the register button
    // so the user can retry.
    dismissProgress();
    btnRegister.setClickable(true);
  }

  private void showPinCodeView(@NonNull ResultsAccount ent) {
    // The numeric account id is converted to a string for the PIN code screen, and the activation
    // token from the reply is passed along with it.
    PinCodeActivity.startPinCodeActivity(NoLoginNewUserActivity.this,
        CaloUtils.convertToString(ent.getId()), ent.getActivateToken(), null, true, false);
  }
  // End Other handle >>>>
}
