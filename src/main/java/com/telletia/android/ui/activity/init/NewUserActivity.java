/*
 * Registers a new account from a mail address and password. clickRegisterBtn runs its checks in
 * order: the address is entered, the address is well formed, a password is entered, and the
 * confirmation matches. The first failure shows a dialog and stops, and only when every check
 * passes does doBackGround post the address and password. The register button's clickable state
 * works as an in-flight flag: doBackGround clears it and shows progress, and resetView restores
 * both on each reply path. A reply whose result reads ok leads, through a non-cancelable dialog,
 * to PinCodeActivity; any other result shows the server's error message.
 */
package com.telletia.android.ui.activity.init;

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
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ValidationUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NewUserActivity extends BaseActivity {

    @BindView(R.id.et_address)
    HideHintEditText etAddress;
    @BindView(R.id.et_password)
    HideHintEditText etPassword;
    @BindView(R.id.et_password_confirm)
    HideHintEditText etPasswordConfirm;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**************************
     *
     * network
     *
     **************************/
    private void doBackGround() {
        // This runs before the clickable guard, so the user id is set to 0 even when a request is
        // already pending and the method returns.
        CaloUtils.setUserId(this, 0);

        // A non-clickable button means a request is in flight, so returning here keeps a second
        // tap from sending a duplicate registration.
        if (!btnRegister.isClickable()) {
            return;
        }

        btnRegister.setClickable(false);
        showProgress();

        final Map<String, String> params = new HashMap<>();
        params.put("mail_address", etAddress.getText().toString());
        params.put("password", etPassword.getText().toString());

        Networks.postNewUser(this, params, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String response) {
                final ResultsAccount result;
                // Parsing runs in the callback itself, and only the view changes are posted to the
                // UI thread.
                try {
                    result = ApiClient.jsonConverter
                            .adapter(ResultsAccount.class)
                            .fromJson(response);
                } catch (IOException e) {
                    runOnUiThread(() -> {
                        resetView();
                        DialogUtils.showDialog(NewUserActivity.this
                                , getString(R.string.feature_dialog_error));
                    });
                    return;
                }

                runOnUiThread(() -> {
                    // The case-insensitive compare accepts ok, OK or Ok as success, and any other
                    // text takes the error branch.
                    if (result.getResult().toLowerCase().equals("ok")) {
                        resetView();
                        DialogUtils.showDialogNotCancelAble(NewUserActivity.this
                                , getString(R.string.dialog_new_user_create_title)
                                , (which) -> showPinCodeView(result));
                    } else {
                        resetView();
                        DialogUtils.showDialog(NewUserActivity.this, result.getErrorMessage());
                    }
                });
            }

            @Override
            public void onFailed() {
                resetView();
                runOnUiThread(() -> DialogUtils.showDialog(NewUserActivity.this
                        , getString(R.string.feature_dialog_error)));
            }
        });
    }

    /**
     * resetView
     */
    private void resetView() {
        dismissProgress();
        btnRegister.setClickable(true);
    }

    /**
     * showPinCodeView
     */
    private void showPinCodeView(@NonNull ResultsAccount result) {
        // PinCodeActivity gets the id converted to a string, the activate token, then true and
        // false as the two flags.
        PinCodeActivity.startPinCodeActivity(this
                , CaloUtils.convertToString(result.getId()), result.getActivateToken(), true, false);
    }

    /**************************
     *
     * onClick
     *
     **************************/
    @OnClick(R.id.btn_back)
    void clickBack() {
        finish();
    }

    /**
     * The checks run in order and each failure returns with its own dialog, so a well-formed
     * address with an empty password gets the not-entered-password message and no request is sent.
     */
    @OnClick(R.id.btn_register)
    void clickRegisterBtn() {
        ((MainApplication) getApplication()).sendFAClickEvent("register_by_mail_address", "tap", null, true);

        if (!ValidationUtils.validMailAddress(etAddress)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_not_entered_address));
            return;
        }

        if (!ValidationUtils.isValidEmail(etAddress.getText()))  {
            DialogUtils.showDialog(this, getString(R.string.dialog_invalid_address));
            return;
        }

        if (!ValidationUtils.validPassword(etPassword)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_not_entered_password));
            return;
        }

        if (!etPassword.getText().toString().equals(etPasswordConfirm.getText().toString())) {
            DialogUtils.showDialog(this, getString(R.string.dialog_re_check));
            return;
        }

        doBackGround();
    }

    @Override
    public void finish() {
        // Because finish is overridden, this transition applies to every close, including the one
        // from clickBack.
        super.finish();

        this.overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_user);
        setStatusBarGradation(this);
        // Binding must follow setContentView because it looks views up in that layout, and
        // setTitleBar needs the bound toolbar.
        ButterKnife.bind(this);

        setTitleBar(toolbar, true);
        ((MainApplication) getApplication()).sendFAScreenView(this, "before_login_register_by_mail_address");
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so a progress indicator left by an unanswered request goes
        // away with the screen.
        dismissProgress();

        super.onDestroy();
    }
}
