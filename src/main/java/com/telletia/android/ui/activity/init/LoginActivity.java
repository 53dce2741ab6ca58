/*
 * Handles sign-in by mail address and password. A tap on login validates the input and then chains
 * requests: login, then profile fetch, then diet goal fetch, then the user setting post. The last
 * step marks the user as logged in and opens the main screen. The login button's clickable state
 * doubles as the in-flight flag. Every failure path re-enables the button, dismisses the progress
 * indicator and shows an error in one shared AlertDialog. If the profile cannot be read or stored,
 * the user goes to ProfileActivity instead. Back, both the toolbar button and the system key,
 * restarts LaunchActivity as a fresh task.
 */
package com.telletia.android.ui.activity.init;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.component.HideHintEditText;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.domain.model.ResultsAccount;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.Profile;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.profile.ProfileActivity;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;
import com.telletia.android.util.common.ValidationUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginActivity extends BaseDaggerActivity {

    @Inject
    FlagsRepository flagsRepository;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_address)
    HideHintEditText etAddress;

    @BindView(R.id.et_password)
    HideHintEditText etPassword;

    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Created in onCreate and used only to store the fetched profile.
     */
    private DatabaseHelper db;

    /**
     * Single dialog created in onCreate and reused by showDialog for every error message, so it
     * must exist before any error path runs.
     */
    private AlertDialog alert;

    /**
     * Last step of the login chain, reached only after the goal request succeeds. On success it
     * closes every activity in this task's affinity, sets the logged-in preference, opens the main
     * screen and finishes. A thrown exception shows the generic error instead. Both outcomes make
     * the button clickable again and dismiss progress.
     */
    private void getSetting() {
        CaloUtil.postUserSetting(this, flagsRepository,isSuccess -> {
            if (isSuccess) {
                try {
                    ActivityCompat.finishAffinity(this);
                    PreferenceUtils.setLoggedIn(getApplicationContext());
                    MainActivity.goToMain(this, null);
                    finish();
                } catch (Exception e) {
                    Timber.e(e);
                    runOnUiThread(() -> showDialog(getString(R.string.feature_dialog_error)));
                }
                btnLogin.setClickable(true);
                dismissProgress();
            } else {
                btnLogin.setClickable(true);
                dismissProgress();
                runOnUiThread(() -> DialogUtils.showDialog(this, getString(R.string.feature_dialog_error)));
            }
        });
    }
    
    private void doBackGround() {
        // The stored user id is reset to 0 before any check, so a refused or failed attempt leaves
        // 0 rather than an earlier id. The real id is written only on an "ok" result.
        CaloUtils.setUserId(this, 0);
        // ネットワークエラー
        if (!NetworkUtils.isNetworkConnect(this)) {
            showDialog(getString(R.string.dialog_network_error));
            return;
        }

        // ボタンを連打した場合、apiに2回以上リクエストを送らないための処理
        if (!btnLogin.isClickable()) {
            return;
        }
        btnLogin.setClickable(false);

        showProgress();

        // パラメータ作成
        Map<String, String> params = new HashMap<>();
        params.put("mail_address", etAddress.getText().toString());
        params.put("password", etPassword.getText().toString());
        LoginActivity context = this;
        // 送信
        Networks.postLoginAddress(this, params, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String json) {
                // Parsing and all view work are posted to the main thread, so the dialog and
                // button updates run there whichever thread delivers the callback.
                runOnUiThread(() -> {
                    ResultsAccount resultsAccount = null;
                    ResultsError resultsError = null;
                    try {
                        resultsAccount = ApiClient.jsonConverter.adapter(ResultsAccount.class).fromJson(json);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Progress is dismissed and the button enabled before the result is checked,
                    // so on success they are already reset while the profile and goal requests
                    // still run.
                    resetView();
                    if (resultsAccount == null) {
                        showDialog(getString(R.string.feature_dialog_error));
                        return;
                    }

                    // The comparison ignores case: "OK" and "Ok" both count as success, and
                    // anything else is treated as a server error.
                    if (resultsAccount.getResult().toLowerCase().equals("ok")) {
                        int userId = resultsAccount.getUserId();
                        CaloUtils.setUserId(context, userId);
                        CaloUtils.setAccessToken(context, resultsAccount.getAccessToken());
                        CaloUtils.setRefreshToken(context, resultsAccount.getRefreshToken());
                        // The login response's profile flag is stored as a string under
                        // PREF_HAVE_PROFILE.
                        PreferenceUtils.setString(LoginActivity.this, "PREF_HAVE_PROFILE", resultsAccount.haveProfile);

                        //ユーザー情報取得の実行
                        doBackGroundGetProfile();
                        // FirebaseAnalytics
                        ((MainApplication) getApplication()).setFAUserProperty("origin_user_id", CaloUtils.convertToString(userId));
                        ((MainApplication) getApplication()).setFAUserProperty("origin_relogin", "1");
                    } else {
                        try {
                            // On a non-ok result the same JSON is parsed again as ResultsError to
                            // read the server's message for the dialog.
                            resultsError = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(json);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        final ResultsError finalResultsError = resultsError;
                        runOnUiThread(() -> showDialog(finalResultsError.getErrorMessage()));
                    }
                });
            }

            @Override
            public void onFailed() {
                resetView();
                runOnUiThread(() -> DialogUtils.showDialog(context, getString(R.string.feature_dialog_error)));
            }
        });
    }

    private void doBackGroundGetProfile() {
        // Unlike the login callback, this onFinished does not post to the main thread itself. Only
        // the failure dialog is posted.
        Networks.postGetProfile(this, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String body) {
                CaloUtils.getUserId(LoginActivity.this);
                try {
                    // Any exception from parsing, the database update or the birthday conversion
                    // falls to the catch block. The catch sends the user to ProfileActivity as a
                    // new cleared task, so the goal and setting requests never run.
                    Profile profile = ApiClient.jsonConverter.adapter(Profile.class).fromJson(body);
                    LoginActivity.this.db.updateAccount(profile);
                    PreferenceUtils.setLong(LoginActivity.this, "BIRTH_TIME_MILLS",
                            SimpleDateFormatUtils.stringToDate(profile.birthDay).getTime());
                    String loginType = profile.getLoginType();
                    // The login type is saved only when present. A null type leaves the previously
                    // stored value unchanged.
                    if (loginType != null) {
                        CaloUtils.setLoginType(LoginActivity.this, loginType);
                    }
                    doBackGroundGetGoal();
                } catch (Exception e) {
                    btnLogin.setClickable(true);
                    Timber.e(e.getMessage());
                    Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    dismissProgress();
                }
            }

            @Override
            public void onFailed() {
                btnLogin.setClickable(true);
                dismissProgress();
                runOnUiThread(() -> {
                    // Skips the dialog when the activity is already finishing, for example after
                    // back was pressed while the request ran.
                    if (!isFinishing()) {
                        showDialog(getString(R.string.feature_dialog_error));
                    }
                });
            }
        });
    }

    private void doBackGroundGetGoal() {
        // The request sends an empty parameter map, and the response body is ignored. Only the
        // fact that it succeeded moves the chain on to getSetting.
        Networks.postGetDietGoal(this, new HashMap<>(), new Networks.NetworksCallback() {
            @Override
            public void onFinished(String body) {
                getSetting();
            }

            @Override
            public void onFailed() {
                btnLogin.setClickable(true);
                dismissProgress();
                runOnUiThread(() -> DialogUtils.showDialog(LoginActivity.this,
                        LoginActivity.this.getString(R.string.feature_dialog_error)));
            }
        });
    }

    /**
     * Shared reset used after the login response arrives, whatever its outcome.
     */
    private void resetView() {
        dismissProgress();
        btnLogin.setClickable(true);
    }

    /**
     * 「戻る」ボタン
     */
    @OnClick(R.id.btn_back)
    void clickBack() {
        goBackToLaunch();
    }

    /**
     * Closes every activity of this affinity and starts LaunchActivity with NEW_TASK and
     * CLEAR_TASK, so the launch screen becomes the only activity rather than something popped back
     * to.
     */
    private void goBackToLaunch() {
        ActivityCompat.finishAffinity(LoginActivity.this);
        Intent intent = new Intent(this, LaunchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 「ログイン」ボタン
     */
    @OnClick(R.id.btn_login)
    void clickLogin() {
        // The event name joins screen and action, for example "login_by_mail_address_login".
        final String FROM_SCREEN = "login_by_mail_address";
        final String CLICK_TYPE = "tap";
        final String CLICK_SCREEN = FROM_SCREEN + "_" + "login";
        ((MainApplication) getApplication()).sendFAClickEvent(CLICK_SCREEN, CLICK_TYPE, null, true);

        // Checks run in order: address entered, address format, password entered. The first
        // failure shows its dialog and stops, so at most one message appears per tap.
        if (!ValidationUtils.validMailAddress(etAddress)) {
            showDialog(getString(R.string.dialog_not_entered_address));
            return;
        }
        if (!ValidationUtils.isValidEmail(etAddress.getText())) {
            showDialog(getString(R.string.dialog_invalid_address));
            return;
        }
        if (!ValidationUtils.validPassword(etPassword)) {
            showDialog(getString(R.string.dialog_not_entered_password));
            return;
        }
        if (!etPassword.getText().toString().equals(etPassword.getText().toString())) {
            showDialog(getString(R.string.dialog_re_check));
            return;
        }

        doBackGround();
    }

    /**
     * 「新規会員登録」ボタン
     */
    @OnClick(R.id.btn_register)
    void clickNewUserRegister() {
        final String FROM_SCREEN = "login_by_mail_address";
        final String CLICK_TYPE = "tap";
        final String CLICK_SCREEN = FROM_SCREEN + "_" + "new_user_register";
        ((MainApplication) getApplication()).sendFAClickEvent(CLICK_SCREEN, CLICK_TYPE, null, true);

        // The new-user screen is pushed on top, so this activity stays in the back stack.
        startActivity(new Intent(this, NewUserActivity.class));
        overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    /**
     * 「パスワードを忘れた場合」ボタン
     */
    @OnClick(R.id.txt_password_forget)
    void clickPassForget() {
        final String FROM_SCREEN = "login_by_mail_address";
        final String CLICK_TYPE = "tap";
        final String CLICK_SCREEN = FROM_SCREEN + "_" + "reset_password";
        ((MainApplication) getApplication()).sendFAClickEvent(CLICK_SCREEN, CLICK_TYPE, null, true);

        PasswordResetActivity.startPasswordResetActivity(this, false);
        overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    /**
     * When the dialog is already visible, the new message is dropped, so the first error shown
     * wins until the user dismisses it.
     */
    public void showDialog(String message) {
        if (alert.isShowing()) {
            return;
        }
        alert.setMessage(message);
        alert.show();
    }

    /**
     * Every finish, including those inside the login chain, plays the slide-back animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right);
    }

    //================================================================================
    // Override method
    //================================================================================

    @Override
    public void onBackPressed() {
        // System back behaves like the on-screen back button and restarts the launch screen
        // instead of popping this activity.
        goBackToLaunch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_login);
        setStatusBarGradation(this);
        // Binding must follow setContentView so that the views exist, and must precede
        // setTitleBar, which uses the bound toolbar.
        ButterKnife.bind(this);
        db = new DatabaseHelper(this);

        setTitleBar(toolbar, true);

        // The only button is OK with no listener, so tapping it just dismisses the dialog, which
        // is then ready for the next message.
        alert = new AlertDialog.Builder(LoginActivity.this).setPositiveButton(R.string.ok, null).create();

        ((MainApplication)getApplication()).sendFAScreenView(this, "before_login_login_by_mail_address");
        // Pre-fills the address field with the stored mail address.
        String mailAddress = CaloUtils.getMailAddress(this);
        etAddress.setText(mailAddress, TextView.BufferType.EDITABLE);

        PreferenceUtils.setNeedShowOnboardingFlag(this);
    }

    @Override
    public void onDestroy() {
        // Any visible progress indicator is dismissed before the activity is torn down.
        dismissProgress();
        super.onDestroy();
    }
}
