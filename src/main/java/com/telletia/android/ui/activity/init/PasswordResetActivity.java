/*
 * Asks the server to start a password reset for a mail address. clickBtn checks that an address is
 * entered and well formed, then doBackGround posts it. The reset button's clickable state works as
 * the in-flight flag. The reply is parsed on the UI thread: a parse failure shows a generic error,
 * an ok result leads through a dialog to PinCodeActivity, and any other result shows the server's
 * error message. The BOOL_ALREADY_LOGIN extra set by startPasswordResetActivity is passed on to
 * PinCodeActivity.
 */
package com.telletia.android.ui.activity.init;

import android.app.Activity;
import android.content.Intent;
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

import timber.log.Timber;

public class PasswordResetActivity extends BaseActivity {

    @BindView(R.id.et_reset_address)
    HideHintEditText etResetAddress;
    @BindView(R.id.btn_password_reset)
    Button btnPasswordReset;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**************************
     *
     * network
     *
     **************************/
    private void doBackGround() {
        // Returns when a request is already in flight, so repeat taps send nothing.
        if (!btnPasswordReset.isClickable()) {
            return;
        }

        btnPasswordReset.setClickable(false);
        showProgress();

        final Map<String, String> params = new HashMap<>();
        params.put("mail_address", etResetAddress.getText().toString());

        Networks.postPasswordForget(this, params, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String response) {

                runOnUiThread(() -> {
                    // Stays null if parsing throws, which sends control to the generic error
                    // dialog below.
                    ResultsAccount result = null;
                    try {
                        result = ApiClient.jsonConverter
                                .adapter(ResultsAccount.class)
                                .fromJson(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Called before branching so the button and the progress indicator are reset
                    // for parsed and unparsable replies alike.
                    resetView();
                    if (result == null) {
                        DialogUtils.showDialog(PasswordResetActivity.this, getString(R.string.feature_dialog_error));
                        return;
                    }
                    if (result.getResult().toLowerCase().equals("ok")) {
                        Timber.d("");
                        // result is assigned twice, so it is not effectively final, and this copy
                        // lets the lambda capture it.
                        final ResultsAccount finalResult = result;
                        DialogUtils.showDialogWithCancel(PasswordResetActivity.this, result.getMessage(), false
                                , (dialog) -> showPinCodeView(finalResult));
                    } else {
                        Timber.d("");
                        final ResultsAccount finalResult1 = result;
                        DialogUtils.showDialogNotCancelAble(PasswordResetActivity.this, result.getErrorMessage()
                                , (dialog) -> {
                                    // A retry value of 1 closes the screen once the dialog is
                                    // acted on, and any other value leaves it open for another
                                    // try.
                                    if (finalResult1.getRetry() == 1) {
                                        finish();
                                    }
                                });
                    }

                });
            }

            @Override
            public void onFailed() {
                resetView();
                runOnUiThread(() -> DialogUtils.showDialog(PasswordResetActivity.this
                        , getString(R.string.feature_dialog_error)));
            }
        });
    }

    /**
     * resetView
     */
    private void resetView() {
        dismissProgress();
        btnPasswordReset.setClickable(true);
    }

    private void showPinCodeView(@NonNull ResultsAccount result) {
        // A missing BOOL_ALREADY_LOGIN extra counts as false.
        PinCodeActivity.startPinCodeActivity(this, CaloUtils.convertToString(result.getId())
                , result.getActivateToken(), false, getIntent().getBooleanExtra("BOOL_ALREADY_LOGIN", false));
        // Finishing here takes the reset screen off the back stack, so going back from the pin
        // code screen does not return to it.
        finish();
    }

    /**
     * The caller's login state travels as the BOOL_ALREADY_LOGIN extra, which showPinCodeView
     * reads later.
     */
    public static void startPasswordResetActivity(Activity activity, boolean isAlreadyLogin) {
        Intent intent = new Intent(activity, PasswordResetActivity.class);
        intent.putExtra("BOOL_ALREADY_LOGIN", isAlreadyLogin);

        activity.startActivity(intent);
    }

    /**************************
     *
     * onClick
     *
     **************************/
    @OnClick(R.id.btn_password_reset)
    void clickBtn() {
        ((MainApplication) getApplication()).sendFAClickEvent("password_reset", "tap", null, true);

        // An empty address is checked before its format, so each case gets its own message.
        if (!ValidationUtils.validMailAddress(etResetAddress)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_not_entered));
            return;
        }

        if (!ValidationUtils.isValidEmail(etResetAddress.getText()))  {
            DialogUtils.showDialog(this, getString(R.string.dialog_invalid_address));
            return;
        }

        doBackGround();
    }

    @OnClick(R.id.txt_close)
    void clickCloseBtn() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();

        // Applied after super.finish on every close, including the one that follows a retry result
        // of 1.
        this.overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        setStatusBarGradation(this);
        ButterKnife.bind(this);
        setTitleBar(toolbar, false);

        ((MainApplication) getApplication()).sendFAScreenView(this, "before_login_password_reset");
    }

    @Override
    public void onDestroy() {
        // Clears any progress left by an unanswered request before the screen is destroyed.
        dismissProgress();

        super.onDestroy();
    }
}
