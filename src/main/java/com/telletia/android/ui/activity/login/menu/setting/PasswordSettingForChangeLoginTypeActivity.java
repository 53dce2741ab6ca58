/*
 * Lets a user choose a new password for the account identified by the id and activation token in
 * the launching intent, then submits it. clickResetPassword validates both fields and checks that
 * they match before doPostResetPassword sends id, activate_token and password through
 * Networks.postSetNewPassword. On an "ok" result, the returned user id, access token and refresh
 * token are saved through CaloUtils, and a non-cancelable dialog leads on to MainActivity. Any
 * other result shows the server's error message. The intent extras must be written under the keys
 * that startPasswordSettingActivity uses, because doPostResetPassword reads them back by those
 * names.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.HideHintEditText;
import com.telletia.android.domain.model.ResultsAccount;
import com.telletia.android.network.Networks;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ValidationUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PasswordSettingForChangeLoginTypeActivity extends BaseActivity {
    @BindView(R.id.et_password)
    HideHintEditText etPassword;
    @BindView(R.id.et_password_confirm)
    HideHintEditText etPasswordConfirm;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The close button does not leave directly: the screen finishes only when DialogUtils invokes
     * the lambda passed to the confirmation dialog.
     */
    @OnClick(R.id.txt_close)
    void clickBack() {
        DialogUtils.showDialog(this, getString(R.string.dialog_cancel_password),
                i -> finish());
    }

    /**
     * super.onBackPressed is not called, so Back routes through the same confirmation as the close
     * button instead of finishing at once.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showDialog(this, getString(R.string.dialog_cancel_password),
                i -> finish());
    }

    @OnClick(R.id.btn_send)
    void clickResetPassword() {
        // Checks run in order: each field must pass validPassword first, and only then are the
        // texts compared, so an invalid entry never reaches the mismatch dialog.
        if (!ValidationUtils.validPassword(etPassword)
                || !ValidationUtils.validPassword(etPasswordConfirm)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_not_entered_password));
        } else if (!etPassword.getText().toString().equals(etPasswordConfirm.getText().toString())) {
            DialogUtils.showDialog(this, getString(R.string.dialog_re_check));
        } else {
            doPostResetPassword();
        }
    }

    private void doPostResetPassword() {
        // The connectivity check comes before the button is disabled, so an offline tap leaves
        // btnSend clickable for another try.
        if(!NetworkUtils.isNetworkConnect(this)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_network_error));
            return;
        }

        // The clickable flag serves as an in-flight guard. A second tap while a request is pending
        // returns here, and both callbacks below set it back to true.
        if(!btnSend.isClickable()) {
            return;
        }

        btnSend.setClickable(false);
        showProgress();

        Map<String, String> params = new HashMap<>();
        // The values come from intent extras; if an extra is absent, its map value is null.
        params.put("id", getIntent().getStringExtra("PASSWORD_SETTING_ID"));
        params.put("activate_token", getIntent().getStringExtra("PASSWORD_SETTING_ACTIVATE_TOKEN"));
        params.put("password", etPassword.getText().toString());

        // Inside the anonymous callback, this refers to the callback, so the activity is captured
        // here for DialogUtils.
        PasswordSettingForChangeLoginTypeActivity activity = PasswordSettingForChangeLoginTypeActivity.this;
        Networks.postSetNewPassword(this, params, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                // The button and the progress indicator are reset before the error dialog is
                // posted, so the user can submit again after closing it.
                btnSend.setClickable(true);
                dismissProgress();
                runOnUiThread(() -> DialogUtils.showDialog(activity, getString(R.string.feature_dialog_error)));
            }

            @Override
            public void onFinished(String json) {
                btnSend.setClickable(true);
                dismissProgress();
                runOnUiThread(() -> {
                    ResultsAccount resultsAccount = null;
                    try {
                        // A parse IOException leaves resultsAccount null, which falls into the
                        // generic error dialog below.
                        resultsAccount = ApiClient.jsonConverter.adapter(ResultsAccount.class).fromJson(json);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (resultsAccount == null) {
                        DialogUtils.showDialog(activity, getString(R.string.feature_dialog_error));
                        return;
                    }
                    // The comparison lowercases the result first, so "OK" and "Ok" also count as
                    // success.
                    if (resultsAccount.getResult().toLowerCase().equals("ok")) {
                        // The credentials are stored before the success dialog, so they are
                        // already saved when its callback opens MainActivity.
                        CaloUtils.setUserId(activity, resultsAccount.getUserId());
                        CaloUtils.setAccessToken(activity, resultsAccount.getAccessToken());
                        CaloUtils.setRefreshToken(activity, resultsAccount.getRefreshToken());
                        PasswordSettingForChangeLoginTypeActivity.this.showDialogNotCancelAble();
                    } else {
                        // Copied into an effectively final local so that the dialog lambda can
                        // read it.
                        ResultsAccount failedAccount = resultsAccount;
                        DialogUtils.showDialogNotCancelAble(activity, resultsAccount.getErrorMessage(), i -> {
                            // A retry value of 1 closes the screen once the error dialog is acted
                            // on. Any other value keeps the form open for another attempt.
                            if (1 == failedAccount.getRetry()) {
                                PasswordSettingForChangeLoginTypeActivity.this.finish();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Writes id and activate_token under the exact keys that doPostResetPassword reads;
     * showNextButton is stored as BOOL_ALREADY_LOGIN.
     */
    public static void startPasswordSettingActivity(Activity activity, String id, String activate_token, boolean showNextButton) {
        Intent intent = new Intent(activity, PasswordSettingForChangeLoginTypeActivity.class);
        intent.putExtra("PASSWORD_SETTING_ID", id);
        intent.putExtra("PASSWORD_SETTING_ACTIVATE_TOKEN", activate_token);
        intent.putExtra("BOOL_ALREADY_LOGIN", showNextButton);
        activity.startActivity(intent);
    }

    /**
     * This success dialog cannot be cancelled, so the user can leave it only through its button,
     * whose callback calls MainActivity.goToMain with "999".
     */
    private void showDialogNotCancelAble() {
        DialogUtils.showDialogNotCancelAble(this, getString(R.string.ok), getString(R.string.txt_change_password_title),
                getString(R.string.txt_change_password_message), i -> MainActivity.goToMain(this, "999"));
    }

    @Override
    public void onDestroy() {
        // Hides the progress indicator so it does not outlive the activity if the screen is
        // destroyed during a request.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        setStatusBarGradation(this);
        // Binding must follow setContentView so that the views exist, and it must precede
        // setTitleBar, which uses the bound toolbar.
        ButterKnife.bind(this);
        setTitleBar(toolbar, false);
    }
}
