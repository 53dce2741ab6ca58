/*
 * Switches an account's login method to a mail address. The address field is filled from the
 * CURRENT_ADDRESS extra, checked when the user taps register, and sent through
 * Networks.postUserLoginTypeSns2mail. On an ok response, a dialog that cannot be cancelled shows
 * the server's message, and dismissing it opens PinCodeForChangeLoginTypeActivity with the
 * returned account id and activate token. btnRegister's clickable state blocks a second request
 * while one is pending, and resetView restores it when the callback arrives.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.HideHintEditText;
import com.telletia.android.domain.model.ResultsAccount;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ValidationUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChangeLoginTypeToAddressActivity extends BaseActivity {
    @BindView(R.id.et_address)
    HideHintEditText etAddress;
    @BindView(R.id.tv_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_register)
    Button btnRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradation(this);
        setContentView(R.layout.activity_login_type_to_address);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.txt_change_login_type));
        // A missing extra gives null, which leaves the field empty.
        etAddress.setText(getIntent().getStringExtra("CURRENT_ADDRESS"));
    }

    @Override
    public void onDestroy() {
        // Hides any progress still showing from a request that has not yet answered.
        dismissProgress();
        super.onDestroy();
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
       finish();
    }

    @OnClick(R.id.btn_register)
    void clickRegister() {
        // Checks stop at the first failure: connectivity, then whether an address was entered,
        // then its format; each failure shows its own dialog.
        if (!NetworkUtils.isNetworkConnect(this)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_network_error));
        } else if (!ValidationUtils.validMailAddress(etAddress)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_not_entered));
        } else if (!ValidationUtils.isValidEmail(etAddress.getText())) {
            DialogUtils.showDialog(this, getString(R.string.dialog_invalid_address));
        } else {
            postUserRegisterMailAddress();
        }
    }

    private void postUserRegisterMailAddress() {
        // Returns without sending while a request is already in flight.
        if (!btnRegister.isClickable()) {
            return;
        }
        btnRegister.setClickable(false);
        showProgress();
        Map<String, String> headers = new HashMap<>();
        headers.put("mail_address", etAddress.getText().toString());
        ChangeLoginTypeToAddressActivity context = this;
        Networks.postUserLoginTypeSns2mail(this, headers, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                // The button and progress are reset before the error dialog, so the user can
                // retry.
                resetViewOf(ChangeLoginTypeToAddressActivity.this);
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
                    // The reset comes before any branch, so every response re-enables the button.
                    resetViewOf(ChangeLoginTypeToAddressActivity.this);
                    if (result == null) {
                        DialogUtils.showDialog(context, getString(R.string.feature_dialog_error));
                        return;
                    }
                    // The comparison ignores case, so OK and Ok also count as success.
                    if (result.getResult().toLowerCase().equals("ok")) {
                        ResultsAccount finalResult = result;
                        DialogUtils.showDialogNotCancelAble(context, result.getMessage(), dialogInterface -> {
                            // The id goes through Integer.valueOf and CaloUtils.convertToString
                            // before being passed along with the activate token; this activity is
                            // not finished here.
                            PinCodeForChangeLoginTypeActivity.startPinCodeForChangeLoginTypeActivity(
                                    context,
                                    CaloUtils.convertToString(Integer.valueOf(finalResult.getId())),
                                    finalResult.getActivateToken());
                        });
                    } else {
                        ResultsError error = null;
                        try {
                            // For a result other than ok, the body is parsed again as ResultsError
                            // to get the server message, with the generic error text as the
                            // fallback if that parse fails.
                            error = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ResultsError finalResult = error;
                        DialogUtils.showDialog(context, finalResult == null
                                ? getString(R.string.feature_dialog_error) : finalResult.getErrorMessage());
                    }
                });
            }
        });
    }

    /**
     * Static helper through which the anonymous callback resets this instance.
     */
    static void resetViewOf(ChangeLoginTypeToAddressActivity view) {
        view.resetView();
    }

    private void resetView() {
        dismissProgress();
        btnRegister.setClickable(true);
    }

    /**
     * currentAddress becomes the CURRENT_ADDRESS extra that onCreate writes into the address
     * field.
     */
    public static void startChangeLoginTypeToAddressActivity(Activity activity, @NonNull String currentAddress) {
        Intent intent = new Intent(activity, ChangeLoginTypeToAddressActivity.class);
        intent.putExtra("CURRENT_ADDRESS", currentAddress);
        activity.startActivity(intent);
    }
}
