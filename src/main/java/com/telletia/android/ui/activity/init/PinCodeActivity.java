/*
 * Confirms an activation code: the digits typed into PinView are posted, together with the id and
 * activation token carried by the launching intent, to one of two endpoints chosen by the
 * FROM_NO_LOGIN extra. The JSON reply is parsed into ResultsAccount in setToNext, which either
 * reports an error and clears the entered code or routes onward. An already-logged-in caller gets
 * an RxBus event and this screen closes. Otherwise the no-login and new-registration paths store
 * the returned user id and tokens and restart the task on MainActivity or ProfileActivity, while
 * the remaining path opens PasswordSettingActivity.
 */
package com.telletia.android.ui.activity.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.PinView;
import com.telletia.android.domain.model.ResultsAccount;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadAccountSettingViewBackEvent;
import com.telletia.android.profile.ProfileActivity;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;
import com.telletia.android.util.common.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jonathanfinerty.once.Once;

public class PinCodeActivity extends BaseActivity {
    private DatabaseHelper db;
    /**
     * Both flags are read from the intent in onCreate and default to false when the extra is
     * absent; fromNoLogin picks the endpoint, the analytics screen name and the destination
     * activity.
     */
    private Boolean fromNewUserRegister;
    private Boolean fromNoLogin;
    @BindView(R.id.pin_view)
    PinView pinView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set once the RxBus event has been posted, so a second successful reply in the
     * already-logged-in case neither posts again nor calls finish again.
     */
    private boolean postAccountSettingViewBackEvent = false;

    /**
     * Shorthand for the login-flow callers: fromNoLogin is always false here.
     */
    public static void startPinCodeActivity(Activity activity, String id, String activeToken, boolean fromNewUserRegister, boolean boolAlreadyLogin) {
        startPinCodeActivity(activity, id, activeToken, fromNewUserRegister, false, boolAlreadyLogin);
    }

    /**
     * The extra keys written here are the ones onCreate, postPinCode and setToNext read back; a
     * null fromNewUserRegister reads back as false through getBooleanExtra.
     */
    public static void startPinCodeActivity(Activity activity, String id, String activeToken, @Nullable Boolean fromNewUserRegister, boolean fromNoLogin, boolean boolAlreadyLogin) {
        Intent intent = new Intent(activity, PinCodeActivity.class);
        intent.putExtra("PIN_CODE_ID", id);
        intent.putExtra("PIN_CODE_ACTIVATE_TOKEN", activeToken);
        intent.putExtra("FROM_NEW_USER_REGISTER", fromNewUserRegister);
        intent.putExtra("FROM_NO_LOGIN",fromNoLogin);
        intent.putExtra("BOOL_ALREADY_LOGIN", boolAlreadyLogin);

        activity.startActivity(intent);
    }

    @OnClick(R.id.txt_close)
    void clickClose() {
        // Closing asks for confirmation first; the activity finishes only when the dialog's
        // callback fires.
        DialogUtils.showDialog(this, getString(R.string.dialog_cancel_pass_code), i -> finish());
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation dialog instead of closing the screen directly.
        DialogUtils.showDialog(this, getString(R.string.dialog_cancel_pass_code), i -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);
        setStatusBarGradation(this);
        ButterKnife.bind(this);
        db = new DatabaseHelper(this);
        fromNewUserRegister = getIntent().getBooleanExtra("FROM_NEW_USER_REGISTER", false);
        fromNoLogin = getIntent().getBooleanExtra("FROM_NO_LOGIN",false);
        pinView.setAnimationEnable(true);
        pinView.performClick();
        // postPinCode is the only route from the entered code to a network request.
        pinView.setFilledCallback(this::postPinCode);
        // Tapping the pin view asks for the soft keyboard again; returning false leaves the touch
        // unconsumed so PinView still handles it.
        pinView.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(pinView, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });
        ((MainApplication) getApplication()).sendFAScreenView(this,fromNoLogin ? "menu_account_sign_up_mail_auth" : "before_login_authentication_code");
    }

    private void postPinCode(@NonNull String pinCode) {
        ((MainApplication) getApplication()).sendFAClickEvent("authentication_code", "tap", null, true);
        // The progress indicator is dismissed either in onFailed or at the start of setToNext,
        // depending on how the request ends.
        showProgress();
        Map<String, String> loginParams = new HashMap<>();
        loginParams.put("id", getIntent().getStringExtra("PIN_CODE_ID"));
        loginParams.put("activate_token", getIntent().getStringExtra("PIN_CODE_ACTIVATE_TOKEN"));
        loginParams.put("activate_code", pinCode);
        // The early return keeps the two endpoints exclusive, so exactly one request goes out per
        // entered code.
        if (fromNoLogin){
            requestPinForNoLogin(loginParams);
            return;
        }
        requestPin(loginParams);
    }

    private void requestPin(@NonNull Map<String, String> params) {
        Networks.postPinCode(PinCodeActivity.this, params, fromNewUserRegister, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                dismissProgress();
                // The dialog is posted to the UI thread so it can be shown whichever thread the
                // callback arrives on.
                runOnUiThread(() -> {
                    DialogUtils.showDialog(PinCodeActivity.this, getString(R.string.feature_dialog_error));
                });
            }

            @Override
            public void onFinished(String response) {
                // The start date is recorded only for new registrations and only once: the Once
                // tag is checked before it is marked, so later successes skip it. This runs before
                // setToNext checks the reply's result field.
                if (!Once.beenDone("PREF_FA_BOOL_ORIGIN_USE_START_DATE") && fromNewUserRegister) {
                    ((MainApplication) getApplication()).setFAUserProperty("origin_use_start_date", SimpleDateFormatUtils.getDateTodayYYYYMMDD());
                    Once.markDone("PREF_FA_BOOL_ORIGIN_USE_START_DATE");
                }
                PinCodeActivity.this.setToNext(response);
            }
        });
    }

    private void requestPinForNoLogin(@NonNull Map<String, String> params) {
        Networks.postNoLoginCreateAddressActivate(this, params, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                dismissProgress();
                runOnUiThread(() -> {
                    DialogUtils.showDialog(PinCodeActivity.this, getString(R.string.feature_dialog_error));
                });
            }

            @Override
            public void onFinished(String response) {
                PinCodeActivity.this.setToNext(response);
            }
        });
    }

    private void setToNext(@NonNull String json) {
        PinCodeActivity activity = PinCodeActivity.this;
        dismissProgress();
        runOnUiThread(() -> {
            ResultsAccount account = null;
            try {
                // A parse failure is only logged and leaves account null, which falls through to
                // the generic error dialog below.
                account = ApiClient.jsonConverter.adapter(ResultsAccount.class).fromJson(json);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Success needs a parsed body whose result is "ok" in any letter case, so "OK" passes
            // while a null result counts as failure.
            if (account != null && account.getResult() != null && account.getResult().equalsIgnoreCase("ok")) {
                // The profile flag is saved before branching, so every success path stores it,
                // including the already-logged-in one.
                PreferenceUtils.setString(activity, "PREF_HAVE_PROFILE", account.getHaveProfile());
                // A caller that is already logged in receives the account through RxBus with code
                // 2, and this screen closes without starting another activity.
                if (getIntent().getBooleanExtra("BOOL_ALREADY_LOGIN", false)) {
                    if (!postAccountSettingViewBackEvent) {
                        RxBus.instanceOf().post(new ThreadAccountSettingViewBackEvent(2, account));
                        finish();
                        postAccountSettingViewBackEvent = true;
                    }
                    return;
                }
                if (fromNoLogin){
                    moveToNextForNoLogin(activity, account);
                }
                else {
                    moveToNext(activity, account);
                }
            } else {
                // Every failure clears the entered digits so a new code can be typed.
                pinView.clearAllPinCode();
                if (account == null) {
                    DialogUtils.showDialog(activity, getString(R.string.feature_dialog_error));
                    return;
                }
                // Copied into an effectively final local so the dialog lambda can use it.
                ResultsAccount finalAccount = account;
                DialogUtils.showDialogNotCancelAble(activity, account.getErrorMessage(), i -> {
                    // A retry value of 1 closes the screen once the message is dismissed; any
                    // other value keeps it open for another attempt.
                    if (1 == finalAccount.getRetry().intValue()) finish();
                });
            }
        });
    }

    /**
     * New registrations go straight to the logged-in flow. Otherwise the returned id and
     * activation token are handed to PasswordSettingActivity and this screen is finished.
     */
    private void moveToNext(@NonNull Activity activity, @NonNull ResultsAccount account) {
        if (fromNewUserRegister) {
            goToNextActivity(account);
        } else {
            PasswordSettingActivity.startPasswordSettingActivity(this, CaloUtils.convertToString(account.getId()), account.getActivateToken(), false);
            finish();
        }
    }

    private void moveToNextForNoLogin(@NonNull Activity activity, @NonNull ResultsAccount account){
        // The login type is stored before goToNextActivity saves the user id and tokens.
        CaloUtils.setLoginType(activity, "mail_address");
        goToNextActivity(account);
    }

    /**
     * Reached only from the new-registration and no-login paths. The credentials are saved before
     * the next activity starts so that it can read them, and NEW_TASK with CLEAR_TASK empties the
     * back stack, so back cannot return to the code screen.
     */
    private void goToNextActivity(@NonNull ResultsAccount account) {
        int userId = account.getUserId();
        ((MainApplication) getApplication()).setFAUserProperty("origin_user_id", CaloUtils.convertToString(userId));
        ((MainApplication) getApplication()).setFAUserProperty("origin_relogin", "0");
        if (fromNoLogin){
            ToastUtils.showToast(getApplicationContext(), getString(R.string.txt_registration_done), true);
        }
        CaloUtils.setUserId(this, userId);
        CaloUtils.setAccessToken(this, account.getAccessToken());
        CaloUtils.setRefreshToken(this, account.getRefreshToken());
        // No-login users land on MainActivity, newly registered users on ProfileActivity.
        Intent intent = new Intent(getApplicationContext(), (fromNoLogin ? MainActivity.class : ProfileActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
