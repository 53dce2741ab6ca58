/*
 * Lets a signed-in user either change the account password or register a new mail address. The
 * mode comes from two boolean Intent extras that startChangeAddressOrPasswordActivity sets.
 * onCreate shows only the layout for the chosen mode, and clickRegister checks connectivity and
 * input before handing off to one of two posting methods. Both posting methods disable btnRegister
 * and show progress before the request, then call resetView when the callback arrives, so the
 * button's clickable state also guards against duplicate requests. The activity also listens on
 * the shared RxBus so it can relay a back event aimed at it before closing.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.HideHintEditText;
import com.telletia.android.domain.model.ResultsAccount;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadAccountSettingViewBackEvent;
import com.telletia.android.ui.activity.init.PasswordResetActivity;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ValidationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ChangeAddressOrPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_address_change)
    LinearLayout llAddressChange;
    @BindView(R.id.ll_password_change)
    LinearLayout llPasswordChange;
    @BindView(R.id.tv_old_address)
    TextView tvOldAddress;
    @BindView(R.id.et_address)
    HideHintEditText etAddress;
    @BindView(R.id.et_current_password)
    HideHintEditText etCurrentPassword;
    @BindView(R.id.et_new_password)
    HideHintEditText etNewPassword;
    @BindView(R.id.et_new_password_confirm)
    HideHintEditText etNewPasswordConfirm;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Single dialog built once in onCreate and reused by showDialog, which drops a new message
     * while this dialog is already showing.
     */
    private AlertDialog alert;
    /**
     * True for the password form and false for the address form; read once from the Intent in
     * onCreate, then used by clickRegister to pick which checks and request to run.
     */
    private boolean passwordChange = false;
    /**
     * Holds the RxBus subscription so onDestroy can clear it.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradation(this);
        setContentView(R.layout.activity_address_change);
        ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
        // Bus events are observed on the main thread and passed to generateConsumer; errors in the
        // stream are only logged.
        compositeDisposable.add(RxBus.instanceOf().getObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generateConsumer(), Timber::e));
        // Both extras default to false, so an Intent without them opens the address form with the
        // SNS description text.
        passwordChange = getIntent().getBooleanExtra("BOOL_PASSWORD_CHANGE", false);
        boolean addressRegister = getIntent().getBooleanExtra("BOOL_REGISTER_ADDRESS", false);
        // Exactly one of the two layouts is visible; for example, passwordChange true hides
        // llAddressChange and shows llPasswordChange.
        llAddressChange.setVisibility(passwordChange ? View.GONE : View.VISIBLE);
        llPasswordChange.setVisibility(passwordChange ? View.VISIBLE : View.GONE);
        toolbarTitle.setText(getString(passwordChange ? R.string.txt_password_change : R.string.txt_address_change));
        // The layout's default description is replaced only when the screen is not opened for
        // address registration.
        if (!addressRegister) {
            tvDesc.setText(getString(R.string.txt_change_address_desc_for_sns));
        }
        String oldAddress = CaloUtils.getMailAddress(this);
        // A null or empty stored address shows the unregistered label instead.
        tvOldAddress.setText((oldAddress != null && oldAddress.length() > 0) ? oldAddress : getString(R.string.unregistered));

        // The positive button has no listener, so tapping OK only dismisses the dialog.
        alert = new AlertDialog.Builder(this)
                .setPositiveButton(R.string.ok, null).create();
        ((MainApplication) getApplication()).sendFAScreenView(this,
                passwordChange ? "menu_account_password_change" : "menu_account_email_change");
    }

    /**
     * Builds the bus handler: a ThreadAccountSettingViewBackEvent with target 2 is posted again
     * with target 3 and the same resultsAccount, and then this screen finishes; events of other
     * types or with other targets are ignored.
     */
    private Consumer<Object> generateConsumer() {
        return object -> {
            if (object instanceof ThreadAccountSettingViewBackEvent) {
                if (((ThreadAccountSettingViewBackEvent) object).target == 2) {
                    RxBus.instanceOf().post(new ThreadAccountSettingViewBackEvent(3,
                            ((ThreadAccountSettingViewBackEvent) object).resultsAccount));
                    finish();
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        // Clearing disposes the bus subscription so a finished activity stops receiving events,
        // and dismissProgress covers a request still pending when the screen closes.
        compositeDisposable.clear();
        dismissProgress();
        super.onDestroy();
    }

    @OnClick(R.id.tv_password_forget)
    void clickPasswordForget() {
        // The true flag is passed unchanged to PasswordResetActivity; its meaning lies in that
        // class.
        PasswordResetActivity.startPasswordResetActivity(ChangeAddressOrPasswordActivity.this, true);
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    @OnClick(R.id.btn_register)
    void clickRegister() {
        // Connectivity is checked first, so a tap while offline shows the network error without
        // validating any input.
        if (!NetworkUtils.isNetworkConnect(this)) {
            showDialog(getString(R.string.dialog_network_error));
            return;
        }
        if (passwordChange) {
            // Password checks run in order: an empty current password, then the format of all
            // three fields via ValidationUtils.validPassword, then whether the new password
            // matches its confirmation. Only the first failing check shows a dialog.
            if (etCurrentPassword.getText() == null || TextUtils.isEmpty(etCurrentPassword.getText().toString())) {
                showDialog(getString(R.string.dialog_not_entered));
            } else if (!ValidationUtils.validPassword(etCurrentPassword) ||
                    !ValidationUtils.validPassword(etNewPassword) ||
                    !ValidationUtils.validPassword(etNewPasswordConfirm)) {
                showDialog(getString(R.string.dialog_plz_enter_correct_password));
            } else if (!etNewPassword.getText().toString().equals(etNewPasswordConfirm.getText().toString())) {
                // This message goes through DialogUtils rather than the activity's single alert,
                // so it is not dropped when that alert is already showing.
                DialogUtils.showDialog(this, getString(R.string.dialog_plz_enter_same_password));
            } else {
                postUserChangePassword();
            }
        } else {
            // In the address branch, a failed validMailAddress is reported as not entered and a
            // failed isValidEmail as an invalid address.
            if (!ValidationUtils.validMailAddress(etAddress)) {
                showDialog(getString(R.string.dialog_not_entered));
            } else if (!ValidationUtils.isValidEmail(etAddress.getText())) {
                showDialog(getString(R.string.dialog_invalid_address));
            } else {
                postUserRegisterMailAddress();
            }
        }
    }

    /**
     * Sends the current and new password through Networks.postUserChangePassword and reports the
     * outcome in dialogs; on an ok result the dialog cannot be cancelled, and closing it finishes
     * the activity.
     */
    private void postUserChangePassword() {
        // A button that is not clickable means a request is already in flight, so a second call
        // returns without sending; resetView makes the button clickable again when the callback
        // arrives.
        if (!btnRegister.isClickable()) {
            return;
        }
        btnRegister.setClickable(false);
        showProgress();
        Map<String, String> headers = new HashMap<>();
        // The map carries the keys password and new_password to Networks; the confirmation is not
        // sent because clickRegister has already matched it.
        headers.put("password", etCurrentPassword.getText().toString());
        headers.put("new_password", etNewPassword.getText().toString());
        ChangeAddressOrPasswordActivity context = this;
        Networks.postUserChangePassword(this, headers, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                // The button and progress are reset before the failure is reported, so the user
                // can retry.
                resetView();
                runOnUiThread(() -> DialogUtils.showDialog(context, getString(R.string.feature_dialog_error)));
            }

            @Override
            public void onFinished(String response) {
                runOnUiThread(() -> {
                    ResultsAccount result = null;
                    try {
                        // If parsing fails, result stays null and the code falls through to the
                        // generic error dialog after the view is reset.
                        result = ApiClient.jsonConverter.adapter(ResultsAccount.class).fromJson(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The reset comes before any branch, so every response, parsed or not,
                    // re-enables the button.
                    resetViewOf(ChangeAddressOrPasswordActivity.this);
                    if (result == null) {
                        DialogUtils.showDialog(context, getString(R.string.feature_dialog_error));
                        return;
                    }
                    // The result is compared without regard to case, so OK, Ok and ok all count as
                    // success.
                    if (result.getResult().toLowerCase().equals("ok")) {
                        ResultsAccount finalResult = result;
                        runOnUiThread(() -> DialogUtils.showDialogNotCancelAble(context,
                                finalResult.getMessage(),
                                dialogInterface -> finish()));
                    } else {
                        ResultsError error = null;
                        try {
                            // For a result other than ok, the same body is parsed again as
                            // ResultsError to get the server's message; if that parse fails, the
                            // generic error text is shown.
                            error = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ResultsError finalResult = error;
                        runOnUiThread(() -> showDialog(finalResult == null
                                ? getString(R.string.feature_dialog_error) : finalResult.getErrorMessage()));
                    }
                });
            }
        });
    }

    /**
     * Static helper that lets the anonymous callbacks call resetView on a given instance.
     */
    static void resetViewOf(ChangeAddressOrPasswordActivity view) {
        view.resetView();
    }

    /**
     * Follows the same flow as postUserChangePassword but sends mail_address through
     * Networks.postUserRegistMailAddress, and on success only shows the server message without
     * closing the screen.
     */
    private void postUserRegisterMailAddress() {
        if (!btnRegister.isClickable()) {
            return;
        }
        btnRegister.setClickable(false);
        showProgress();
        Map<String, String> headers = new HashMap<>();
        headers.put("mail_address", etAddress.getText().toString());
        ChangeAddressOrPasswordActivity context = this;
        Networks.postUserRegistMailAddress(this, headers, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                resetViewOf(ChangeAddressOrPasswordActivity.this);
                runOnUiThread(() -> DialogUtils.showDialog(context, getString(R.string.feature_dialog_error)));
            }

            @Override
            public void onFinished(String response) {
                runOnUiThread(() -> {
                    ResultsAccount result = null;
                    try {
                        result = ApiClient.jsonConverter.adapter(ResultsAccount.class).fromJson(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    resetViewOf(ChangeAddressOrPasswordActivity.this);
                    if (result == null) {
                        DialogUtils.showDialog(context, getString(R.string.feature_dialog_error));
                        return;
                    }
                    if (result.getResult().toLowerCase().equals("ok")) {
                        ResultsAccount finalResult = result;
                        runOnUiThread(() -> showDialog(finalResult.getMessage()));
                    } else {
                        ResultsError error = null;
                        try {
                            error = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ResultsError finalResult = error;
                        runOnUiThread(() -> showDialog(finalResult == null
                                ? getString(R.string.feature_dialog_error) : finalResult.getErrorMessage()));
                    }
                });
            }
        });
    }

    /**
     * Undoes the busy state set by the posting methods: it hides progress and makes btnRegister
     * clickable again, which lets the next request through the duplicate-request check.
     */
    private void resetView() {
        dismissProgress();
        btnRegister.setClickable(true);
    }

    /**
     * Shows message in the shared alert unless that alert is already visible, in which case the
     * new message is dropped rather than queued.
     */
    public void showDialog(String message) {
        if (alert.isShowing()) {
            return;
        }
        alert.setMessage(message);
        alert.show();
    }

    /**
     * Sets the two extras that onCreate reads; for example, passing true and false opens the
     * password form and sets the SNS description text.
     */
    public static void startChangeAddressOrPasswordActivity(Activity activity, boolean passwordChange, boolean addressRegister) {
        Intent intent = new Intent(activity, ChangeAddressOrPasswordActivity.class);
        intent.putExtra("BOOL_PASSWORD_CHANGE", passwordChange);
        intent.putExtra("BOOL_REGISTER_ADDRESS", addressRegister);
        activity.startActivity(intent);
    }
}
