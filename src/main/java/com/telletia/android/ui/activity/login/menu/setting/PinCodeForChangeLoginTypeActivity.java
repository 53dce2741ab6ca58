/*
 * Collects a PIN for the id and activation token passed by startPinCodeForChangeLoginTypeActivity,
 * then verifies it with the server. When PinView reports that it is full, postPinCode builds the
 * request parameters. requestPin posts them through Networks.postPinCode, and setToNext parses the
 * reply into a ResultsAccount. On an "ok" result, the id and activation token returned by the
 * server are handed to PasswordSettingForChangeLoginTypeActivity. Otherwise the entered PIN is
 * cleared and the server's error message is shown. Closing or going back asks for confirmation
 * first.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.PinView;
import com.telletia.android.domain.model.ResultsAccount;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.network.Networks;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PinCodeForChangeLoginTypeActivity extends BaseActivity {

    @BindView(R.id.pin_view)
    PinView pinView;

    private DatabaseHelper db;

    /**
     * Writes the id and token under the PIN_CODE_ID and PIN_CODE_ACTIVATE_TOKEN keys that
     * postPinCode reads back.
     */
    public static void startPinCodeForChangeLoginTypeActivity(Activity activity, String id, String activate_token) {
        Intent intent = new Intent(activity, PinCodeForChangeLoginTypeActivity.class);
        intent.putExtra("PIN_CODE_ID", id);
        intent.putExtra("PIN_CODE_ACTIVATE_TOKEN", activate_token);
        activity.startActivity(intent);
    }

    @OnClick(R.id.txt_close)
    void clickClose() {
        DialogUtils.showDialog(this,
                getString(R.string.dialog_cancel_pass_code),
                i -> finish());
    }

    /**
     * Back does not call super; it finishes only through the confirmation dialog's callback, in
     * the same way as the close button.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showDialog(this,
                getString(R.string.dialog_cancel_pass_code),
                i -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);
        setStatusBarGradation(this);
        ButterKnife.bind(this);

        // Init database helper
        db = new DatabaseHelper(this);

        pinView.setAnimationEnable(true);
        pinView.performClick();
        // Each time the PIN is filled, one request is sent with the full code as its argument.
        pinView.setFilledCallback(this::postPinCode);
        // Shows the soft keyboard on every touch. Returning false lets PinView still handle the
        // touch itself.
        pinView.setOnTouchListener((view, motionEvent) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(pinView, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });
    }

    /**
     * Gửi PIN code cho server
     *
     * @param pinCode pass code
     */
    private void postPinCode(@NonNull String pinCode) {
        // The progress indicator stays visible until either callback calls dismissProgress.
        showProgress();

        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("PIN_CODE_ID"));
        params.put("activate_token", getIntent().getStringExtra("PIN_CODE_ACTIVATE_TOKEN"));
        params.put("activate_code", pinCode);

        requestPin(params);
    }

    private void requestPin(@NonNull Map<String, String> params) {
        // This screen passes false as the third argument to postPinCode.
        Networks.postPinCode(this, params, false, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                dismissProgress();
                // Posted to the UI thread, with the activity referenced explicitly because this
                // inside the callback is the callback itself.
                runOnUiThread(() -> DialogUtils.showDialog(PinCodeForChangeLoginTypeActivity.this, getString(R.string.feature_dialog_error)));
            }

            @Override
            public void onFinished(String json) {
                setToNext(json);
            }
        });
    }

    /**
     * Xử lý phản hồi PIN code từ server
     *
     * @param json server response
     */
    private void setToNext(@NonNull String json) {
        // Progress is hidden before parsing, so it goes away on success, server error and parse
        // failure alike.
        dismissProgress();
        PinCodeForChangeLoginTypeActivity activity = PinCodeForChangeLoginTypeActivity.this;
        runOnUiThread(() -> {
            ResultsAccount resultsAccount = null;
            try {
                resultsAccount = ApiClient.jsonConverter.adapter(ResultsAccount.class).fromJson(json);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (resultsAccount == null) {
                DialogUtils.showDialog(activity, getString(R.string.feature_dialog_error));
                return;
            }
            // The result is lowercased before comparing, so any casing of "ok" counts as success.
            if (resultsAccount.getResult().toLowerCase().equals("ok")) {

                // Move to the next screen
                goToNextActivity(activity, resultsAccount);

            } else {
                // Clearing the PIN lets the user type a new code, which fires the filled callback
                // and a new request again.
                pinView.clearAllPinCode();

                ResultsAccount failedAccount = resultsAccount;
                DialogUtils.showDialogNotCancelAble(activity, resultsAccount.getErrorMessage(), i -> {
                    // A retry value of 1 ends the screen once the dialog is acted on. Other values
                    // keep it open for another PIN.
                    if (1 == failedAccount.getRetry()) {
                        PinCodeForChangeLoginTypeActivity.this.finish();
                    }
                });
            }
        });
    }

    /**
     * Chuyển sang màn hình PasswordSetting
     *
     * @param resultsAccount dữ liệu account
     */
    private void goToNextActivity(@NonNull Activity activity, @NonNull ResultsAccount resultsAccount) {
        // The id passes through Integer.valueOf and then CaloUtils.convertToString before it is
        // sent as an extra. false is passed for showNextButton, and this screen stays on the back
        // stack beneath the password screen.
        PasswordSettingForChangeLoginTypeActivity.startPasswordSettingActivity(this,
                CaloUtils.convertToString(Integer.valueOf(resultsAccount.getId())),
                resultsAccount.getActivateToken(),
                false);
    }
}
