/*
 * Sign-up entry screen for users who are not logged in. It offers email sign-up, which opens the
 * email registration screen, and Facebook sign-up. The Facebook path runs in steps. clickFacebook
 * checks the network and that a Facebook app is installed, then starts the SDK login. The result
 * returns through onActivityResult into the callback set up in initFb. successFb then sends the
 * Facebook token to the server, and goToHome stores the returned user id and tokens and opens the
 * main screen.
 */
package com.telletia.android.ui.activity.nologin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.network.Networks;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.ui.activity.login.menu.setting.WithdrawalOrDeleteDataProcessActivity;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ToastUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NoLoginRegisterActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.btn_address)
  RelativeLayout btnAddress;

  @BindView(R.id.btn_fb)
  RelativeLayout btnFb;

  @BindView(R.id.tv)
  TextView tvAnnounce;

  private DatabaseHelper db;
  /**
   * Created in initFb during onCreate. It receives the login result that onActivityResult
   * forwards.
   */
  private CallbackManager callbackManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_no_login_register);

    // Bound after setContentView, because tvAnnounce, which iniAnnounceTxt writes to, exists only
    // once the layout is set.
    ButterKnife.bind(this);

    BaseActivity.setStatusBarGradation(this);
    db = new DatabaseHelper(NoLoginRegisterActivity.this);

    // FA
    MainApplication application = (MainApplication) getApplication();
    application.sendFAScreenView(this, "menu_account_sign_up");

    iniAnnounceTxt();
    initFb();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // This forwarding is what delivers the Facebook login result to the callback registered in
    // initFb, which then runs onSuccess, onCancel or onError.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.btn_dismiss)
  void clickDismiss() {
    finish();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.btn_address)
  void clickAddress() {
    startActivity(new Intent(NoLoginRegisterActivity.this, NoLoginNewUserActivity.class));
    overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
  }

  @OnClick(R.id.btn_fb)
  void clickFacebook() {
    // When offline, shows a dialog and stops before the SDK is involved.
    if (!NetworkUtils.isNetworkConnect(this)) {
      DialogUtils.showDialog(NoLoginRegisterActivity.this, getString(R.string.dialog_network_error));
      return;
    }

    try {
      // Login starts only when either the full Facebook app or its lite app is installed.
      // Otherwise a toast is shown and nothing is sent.
      if (CaloUtils.isAppInstalled(NoLoginRegisterActivity.this, "com.facebook.katana") || CaloUtils.isAppInstalled(NoLoginRegisterActivity.this, "com.facebook.lite")) {
        // Asks for email, birthday and public profile read permissions. The outcome arrives later
        // through onActivityResult.
        LoginManager.getInstance()
            .logInWithReadPermissions(this, Arrays.asList("email", "user_birthday", "public_profile"));
      } else {
        ToastUtils.showToast(NoLoginRegisterActivity.this, "Facebookがインストールされていません", false);
      }
    } catch (RuntimeException e) {
      // A RuntimeException from the install check or from the SDK is logged and reported with a
      // generic error toast.
      Timber.e(e.getMessage());
      ToastUtils.showToast(NoLoginRegisterActivity.this, getString(R.string.feature_dialog_error), false);
    }
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.btn_logout_delete)
  void clickLogoutAndDelete() {
    WithdrawalOrDeleteDataProcessActivity.startWithdrawalProcessActivity(this, true);
  }

  private void goToHome(String response, String type) {
    runOnUiThread(() -> {
      String loginId = "";
      String accessToken = "";
      String refreshToken = "";
      try {
        JSONObject jsonObject = new JSONObject(response);
        // JSONObject.getString throws JSONException when a key is missing, so a reply without
        // user_id, access_token or refresh_token lands in the catch and shows the generic error.
        if ("ok".equals(jsonObject.getString("result"))) {
          loginId = jsonObject.getString("user_id");
          accessToken = jsonObject.getString("access_token");
          refreshToken = jsonObject.getString("refresh_token");
        } else {
          DialogUtils.showDialog(this, jsonObject.getString("error_message"));
          return;
        }
      } catch (JSONException e) {
        DialogUtils.showDialog(NoLoginRegisterActivity.this, getString(R.string.feature_dialog_error));
        Timber.e(e.getMessage());
        return;
      }

      // Values are stored only after all three were read. user_id arrives as text and is parsed to
      // an integer, so "42" becomes 42.
      CaloUtils.setUserId(NoLoginRegisterActivity.this, Integer.valueOf(loginId));
      CaloUtils.setAccessToken(NoLoginRegisterActivity.this, accessToken);
      CaloUtils.setRefreshToken(NoLoginRegisterActivity.this, refreshToken);
      showHomeActivity();
    });
    // Runs as soon as the UI block is posted, not after that block finishes.
    dismissProgress();
  }

  private void iniAnnounceTxt() {
    String announceStart = getString(R.string.feature_register_member_announce_1);
    String announceHighlight = getString(R.string.feature_register_member_announce_2);
    String announceEnd = getString(R.string.feature_register_member_announce_3);

    Spannable spannable = new SpannableString(announceStart + announceHighlight + announceEnd);
    // The span runs from the end of the first part to the end of the second. With parts of length
    // 10 and 4, it covers indices 10 up to 14, with the end excluded. EXCLUSIVE_EXCLUSIVE keeps
    // text inserted at either edge outside the colour.
    spannable.setSpan(new ForegroundColorSpan(getColor(R.color.feature_text_color_orange)),
        announceStart.length(), (announceStart.length() + announceHighlight.length()),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    tvAnnounce.setText(spannable);
  }

  private void initFb() {
    callbackManager = CallbackManager.Factory.create();
    final Activity activity = this;
    LoginManager.getInstance()
        .registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
          @Override
          public void onSuccess(LoginResult loginResult) {
            successFb(activity, loginResult);
          }

          @Override
          public void onCancel() {
            // Cancel and error only inform the user and hide progress; no request is sent.
            ToastUtils.showToast(
                (Activity) activity, getString(R.string.did_cancel), true);
            dismissProgress();
          }

          @Override
          public void onError(FacebookException exception) {
            ToastUtils.showToast(
                (Activity) activity, getString(R.string.dialog_error_fb), true);
            dismissProgress();
            Timber.e(exception.toString());
          }
        });
  }

  private void showHomeActivity() {
    MainActivity.goToMain(NoLoginRegisterActivity.this, null);
  }

  public static void startNoLoginRegisterActivity(Activity activity) {
    activity.startActivity(new Intent(activity, NoLoginRegisterActivity.class));
  }

  private void successFb(Activity activity, LoginResult loginResult) {
    // Only the Facebook token string is sent. The reply carries the user id and tokens that
    // goToHome reads.
    String accessToken = loginResult.getAccessToken().getToken();

    Map<String, String> params = new HashMap<>();
    params.put("access_token", accessToken);
    Networks.postNoLoginFb(activity, params, new Networks.NetworksCallback() {

      @Override
      public void onFinished(String response) {
        try {
          Results ent = ApiClient.jsonConverter.adapter(Results.class)
              .fromJson(response);

          // The result check ignores case. On failure, the same body is parsed again as
          // ResultsError to get the message to show.
          if (!ent.getResult().equalsIgnoreCase("ok")) {
            ResultsError error = ApiClient.jsonConverter
                .adapter(ResultsError.class).fromJson(response);

            dismissProgress();
            activity.runOnUiThread(
                () -> DialogUtils.showDialog(activity, error.getErrorMessage()));
            Timber.e(error.getErrorMessage());
            return;
          }

          // The login type is recorded before goToHome parses the reply for the user id and
          // tokens.
          CaloUtils.setLoginType(NoLoginRegisterActivity.this, "facebook");
          goToHome(response, getString(R.string.facebook));
        } catch (Exception e) {
          // A parse failure or any other exception above ends here, with the Facebook error
          // dialog.
          dismissProgress();
          DialogUtils.showDialog(activity, getString(R.string.dialog_error_fb));
          Timber.e(e.getMessage());
        }
      }

      @Override
      public void onFailed() {
        // On a transport failure, progress is hidden and a generic error dialog is posted to the
        // UI thread.
        dismissProgress();
        activity.runOnUiThread(
            () -> DialogUtils.showDialog(activity, getString(R.string.feature_dialog_error)));
      }
    });
  }
}
