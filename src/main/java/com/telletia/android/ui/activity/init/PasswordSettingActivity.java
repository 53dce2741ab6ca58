/*
 * Sets a new password for the account given by the id and activate token that
 * startPasswordSettingActivity puts in the intent. clickResetPassword requires both password
 * fields to pass validPassword and to match. doPostResetPassword then checks connectivity and the
 * send button's clickable state, which serves as the in-flight flag, before posting the id, token
 * and new password. On an ok result, a caller that was already logged in stores the returned
 * access and refresh tokens and gets a non-cancelable dialog, while other callers get a cancelable
 * one; both close the screen when acted on. Other results show the server's error message.
 */
package com.telletia.android.ui.activity.init;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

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
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ValidationUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PasswordSettingActivity extends BaseActivity {
    @BindView(R.id.et_password)
    HideHintEditText etPassword;
    @BindView(R.id.et_password_confirm)
    HideHintEditText etPasswordConfirm;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**************************
     *
     * network
     *
     **************************/
    private void doPostResetPassword() {
        // Connectivity is checked first, so a tap while offline shows the network dialog without
        // disabling the button.
        if (!NetworkUtils.isNetworkConnect(this)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_network_error));
            return;
        }

        // A non-clickable button means a request is already in flight, so nothing more is sent.
        if (!btnSend.isClickable()) {
            return;
        }

        btnSend.setClickable(false);
        showProgress();

        final Map<String, String> params = new HashMap<>();
        // Both values come from the extras that startPasswordSettingActivity writes, and
        // getStringExtra yields null for a missing key.
        params.put("id", getIntent().getStringExtra("PASSWORD_SETTING_ID"));
        params.put("activate_token", getIntent().getStringExtra("PASSWORD_SETTING_ACTIVATE_TOKEN"));
        params.put("password", etPassword.getText().toString());

        Networks.postSetNewPassword(this, params, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String response) {
                // The button and progress are reset before the reply is read, so they are restored
                // whatever the reply holds.
                btnSend.setClickable(true);
                dismissProgress();

                runOnUiThread(() -> {
                    final ResultsAccount result;
                    try {
                        // result is assigned only here and the catch returns, so it is effectively
                        // final and the lambdas below can capture it directly.
                        result = ApiClient.jsonConverter
                                .adapter(ResultsAccount.class)
                                .fromJson(response);
                    } catch (IOException e) {
                        // A reply that cannot be parsed ends here with no dialog, after the button
                        // was re-enabled above.
                        return;
                    }

                    if (result.getResult().toLowerCase().equals("ok")) {
                        // Tokens are saved only for a caller that was already logged in, and the
                        // flag defaults to false when absent.
                        if (getIntent().getBooleanExtra("BOOL_ALREADY_LOGIN", false)) {
                            CaloUtils.setAccessToken(PasswordSettingActivity.this, result.getAccessToken());
                            CaloUtils.setRefreshToken(PasswordSettingActivity.this, result.getRefreshToken());

                            showDialogNotCancelAble();
                        } else {
                            showDialogWithCancel();
                        }
                    } else {
                        DialogUtils.showDialogNotCancelAble(PasswordSettingActivity.this, result.getErrorMessage(), (dialog) -> {
                            // A retry value of 1 closes the screen once the dialog is acted on,
                            // and any other value keeps it open.
                            if (result.getRetry() == 1) {
                                finish();
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailed() {
                btnSend.setClickable(true);
                dismissProgress();

                runOnUiThread(() -> DialogUtils.showDialog(PasswordSettingActivity.this
                        , getString(R.string.feature_dialog_error)));
            }
        });
    }

    /**
     * Both dialogs close the screen when acted on; they differ in message and in whether they can
     * be cancelled.
     */
    private void showDialogNotCancelAble() {
        DialogUtils.showDialogNotCancelAble(PasswordSettingActivity.this, getString(R.string.txt_password_reset)
                , (dialog) -> finish());
    }
    private void showDialogWithCancel() {
        DialogUtils.showDialogWithCancel(PasswordSettingActivity.this, getString(R.string.dialog_ok_password_reset), false
                , (dialog) -> finish());
    }

    /**
     * Writes the three extras that doPostResetPassword reads, so the keys here must match the ones
     * read there.
     */
    public static void startPasswordSettingActivity(Activity activity, String id, String activateToken, boolean isAlreadyLogin) {
        Intent intent = new Intent(activity, PasswordSettingActivity.class);
        intent.putExtra("PASSWORD_SETTING_ID", id);
        intent.putExtra("PASSWORD_SETTING_ACTIVATE_TOKEN", activateToken);
        intent.putExtra("BOOL_ALREADY_LOGIN", isAlreadyLogin);

        activity.startActivity(intent);
    }

    /**************************
     *
     * onClick
     *
     **************************/
    @OnClick(R.id.txt_close)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.btn_send)
    void clickResetPassword() {
        ((MainApplication) getApplication()).sendFAClickEvent("new_password_register", "tap", null, true);

        // Either field failing validPassword gives the same not-entered message, and that check
        // comes before the match check.
        if (!ValidationUtils.validPassword(etPassword) || !ValidationUtils.validPassword(etPasswordConfirm)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_not_entered_password));
            return;
        }

        if (!etPassword.getText().toString().equals(etPasswordConfirm.getText().toString())) {
            DialogUtils.showDialog(this, getString(R.string.dialog_re_check));
            return;
        }

        doPostResetPassword();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        setStatusBarGradation(this);
        ButterKnife.bind(this);
        setTitleBar(toolbar, false);

        ((MainApplication) getApplication()).sendFAScreenView(this, "before_login_new_password_register");
    }

    @Override
    public void onDestroy() {
        // Clears any progress left by an unanswered request before the screen is destroyed.
        dismissProgress();

        super.onDestroy();
    }
}
