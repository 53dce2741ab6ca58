/*
 * Runs the launch screen. It waits for a remote-config fetch, starts background sync workers and
 * records launch analytics. It then either sends the user straight into MainActivity, using
 * notification extras, an external-link return or an earlier completed launch, or shows the
 * login-type choice screen. onCreate drives the flow: the fetch callback calls
 * onCreatePostProcess, which builds ext and hands routing to asBefore once ext has handled dynamic
 * links, and onStart repeats that hand-off when ext already exists. Facebook login runs through
 * callbackManager, fed by onActivityResult, and then successFb and goToMainOrProfile store the
 * returned ids and tokens.
 */
package com.telletia.android.ui.activity.init;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.api.data.ApiConst;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.fit.GoogleFitWorkStartsKt;
import com.telletia.android.infra.api.response.AppResume;
import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.log.FirebaseEventImpl;
import com.telletia.android.navigation.NavigationCommandTower;
import com.telletia.android.network.Networks;
import com.telletia.android.omron.OmronStateChecksKt;
import com.telletia.android.omron.OmronWorkStartsKt;
import com.telletia.android.pref.InstalledPreferenceUtils;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.presentation.feature.webviewdialog.round.WebViewDialogRouter;
import com.telletia.android.profile.ProfileActivity;
import com.telletia.android.recordingapi.RecordingApiWorkStartsKt;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.util.DataCenter;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ToastUtils;
import com.telletia.android.zendesk.MenuHelpRouter;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jonathanfinerty.once.Once;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LaunchActivity extends BaseDaggerActivity {

    /**
     * Injected dependencies. repository, deviceInfoDao and menuHelpRouter are passed into ext and
     * its NavigationCommandTower in onCreatePostProcess, so they must be populated before the
     * remote-config callback fires.
     */
    @Inject
    TelletiaRepository repository;

    @Inject
    DeviceInfoDao deviceInfoDao;

    @Inject
    FirebaseEventImpl firebaseEvent;

    @Inject
    FlagsRepository flagsRepository;

    @Inject
    WebViewDialogRouter webViewDialogRouter;

    @Inject
    MenuHelpRouter menuHelpRouter;

    /**
     * These views are filled only by ButterKnife.bind inside asBefore's choice-screen branch. They
     * stay null until that branch runs, so showAllRegisterType and the click handlers depend on it
     * having run first.
     */
    @BindView(R.id.fl_whole)
    FrameLayout flWhole;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_facebook)
    RelativeLayout rlFb;

    @BindView(R.id.rl_logout_user_view)
    RelativeLayout rlLogoutUserView;

    @BindView(R.id.tv_already_registered_member)
    TextView tvAlreadyRegisteredMember;

    @BindView(R.id.btn_start)
    Button btnStart;

    @BindView(R.id.tv_or)
    TextView tvOr;

    /**
     * Created in onCreatePostProcess after the first remote-config result and null before then;
     * onResume, onStart and onDestroy test it to tell whether setup has happened.
     */
    private LaunchActivityExt ext;
    /**
     * Set only in initFb, which runs only on the choice-screen branch; onActivityResult forwards
     * every result to it, so it has to exist before any activity result arrives.
     */
    private CallbackManager callbackManager;
    // OMRON外部連携結果を受け取り「設定」画面を表示する場合
    private boolean returnFromOmronOpenedBySetting = false;
    // OMRON外部連携結果を受け取りOnBoardingを表示する場合
    private boolean returnFromOmronOpenedByOnBoarding = false;

    /**
     * Registers login callbacks on the shared LoginManager. A success is handed to successFb
     * through forwardSuccessFb, while cancel and error each show a toast and hide the progress
     * indicator.
     */
    private void initFb() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance()
            .registerCallback(
                callbackManager,
                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        forwardSuccessFb(LaunchActivity.this, LaunchActivity.this, loginResult);
                    }

                    @Override
                    public void onCancel() {
                        // cancel時呼ぶ
                        ToastUtils.showToast(LaunchActivity.this, getString(R.string.did_cancel), true);
                        dismissProgress();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // エラー時呼ぶ
                        ToastUtils.showToast(LaunchActivity.this, getString(R.string.dialog_error_fb), true);
                        dismissProgress();
                        Timber.e(exception.toString());
                    }
                }
            );
    }

    /**
     * Marks the PREF_ONCE_STATE_EXPAND_TOP_VIEW key on the first call; later calls find it already
     * done and change nothing.
     */
    private void initOnce() {
        if (!Once.beenDone("PREF_ONCE_STATE_EXPAND_TOP_VIEW")) {
            Once.markDone("PREF_ONCE_STATE_EXPAND_TOP_VIEW");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the no-action-bar style is in place when the
        // window is created.
        setTheme(R.style.AppThemeNoBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // The content stays invisible until asBefore picks the choice-screen branch, so routing
        // straight to MainActivity never flashes the login UI.
        findViewById(R.id.main_content).setVisibility(View.INVISIBLE);// 親viewのみセット
        showProgress();
        ((MainApplication) getApplication()).fetchRemoteConfig(
            this,
            new MainApplication.onRemoteConfigFetchedListener() {
                // On a failed fetch setup still goes ahead, so a remote-config failure does not
                // block the launch.
                @Override
                public void onFailure() {
                    dismissProgress();
                    forwardCreatePostProcess(LaunchActivity.this);
                }

                @Override
                public void onSuccess(@Nullable Boolean isFirstFetchOfThisSession) {
                    // Post-processing runs only when the fetch is flagged as the first of this
                    // session; a null or false flag leaves the progress showing and nothing
                    // further happens from this listener.
                    if (isFirstFetchOfThisSession != null && isFirstFetchOfThisSession) {
                        dismissProgress();
                        forwardCreatePostProcess(LaunchActivity.this);
                    }
                }
            },
            (long) 5000
        );
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Once setup has run, each resume starts a further fetch with no listener, so it never
        // re-runs post-processing or routing.
        if (ext != null) {
            ((MainApplication) getApplication()).fetchRemoteConfig(this, null, null);
        }
    }

    public Uri buildDeepLink(@NonNull Uri deepLink, int minVersion) {
        // Always throws, whatever arguments are passed.
        throw new UnsupportedOperationException("本番環境では利用できません");
    }

    /**
     * Runs after the first remote-config result. ext must exist before the dynamic-link step at
     * the end, and the skipped-registration check returns early, so for that user no notification,
     * external-link or routing work happens.
     */
    private void onCreatePostProcess() {
        // Firebase Dynamic Linksを利用する際は、FirebaseDynamicLinksで受け取るようにする
        this.ext = new LaunchActivityExt(
            new NavigationCommandTower(this.repository, this.deviceInfoDao, this.menuHelpRouter),
            this.repository,
            this.firebaseEvent,
            this.deviceInfoDao
        );

        // Google fit と同期をとる
        if (PreferenceUtils.getBoolean(getApplicationContext(), "PREF_GOOGLE_FIT_STATUS")) {
            // Starts the recurring worker and also an immediate one-time run tagged with this
            // class name; the Recording API and checkOmronConnected blocks below follow the same
            // pattern.
            GoogleFitWorkStartsKt.startGoogleFitWorker(getApplicationContext());

            GoogleFitWorkStartsKt.startNowOneTimeGoogleFitWorker(
                getApplicationContext(),
                LaunchActivity.class.getSimpleName()
            );
        }

        // Recording API と同期をとる
        if (this.flagsRepository.getConnectedRecordingApi()) {
            // 即時の運動・歩数同期
            RecordingApiWorkStartsKt.startNowOneTimeRecordingFitWorker(
                getApplicationContext(),
                LaunchActivity.class.getSimpleName()
            );

            // The immediate sync is queued before the recurring worker here, the reverse of the
            // Google Fit order above.
            RecordingApiWorkStartsKt.startRecodingApiWorker(getApplicationContext());
        }

        // OMRON と同期をとる
        if (PreferenceUtils.getBoolean(getApplicationContext(), "PREF_FLAG_STATUS_OMRON")) {
            // When the stored flag says connected but checkOmronConnected disagrees, the flag is
            // cleared and disconnectOmron is called so the stored state matches the real one.
            if (OmronStateChecksKt.checkOmronConnected(this)) {
                OmronWorkStartsKt.startOmronConnectWorker(this);

                OmronWorkStartsKt.startNowOneTimeOmronConnectWorker(
                    this,
                    LaunchActivity.class.getSimpleName()
                );
            } else {
                PreferenceUtils.setBoolean(this, "PREF_FLAG_STATUS_OMRON", false);
                OmronWorkStartsKt.disconnectOmron(this);
            }
        }

        LaunchActivityShortcutExtKt.checkRetrieveShortcut(this);

        ((MainApplication) getApplication()).sendFACustomEvent(
            "original_app_launch",
            null,
            null,
            null,
            "launch"
        );
        ((MainApplication) getApplication()).sendFAScreenView(this, "launch");

        // パーミッションチェック
        CaloUtil.checkPermissionsGranted(this);

        // Read once here and captured by the dynamic-link callback below; asBefore treats a value
        // of 0 or less as no logged-in user.
        final int userId = CaloUtils.getUserId(this);

        // UserSetting系はここで取得だけする
        CaloUtil.postUserSetting(this, this.flagsRepository, null);
        // Fetches app info asynchronously; only the privacy policy version from the response is
        // stored, and a failed request is ignored.
        getAppInfo();

        String refreshToken = CaloUtils.getRefreshToken(this);
        // A stored refresh token is copied into DataCenter only when one exists, so a missing
        // token leaves DataCenter unchanged.
        if (refreshToken != null) {
            DataCenter.setRefreshToken(refreshToken);
        }

        // 登録をスキップしたユーザは「登録を促すWebView」おいて、それ以外の処理をしない
        String loginType = CaloUtils.getLoginType(this);
        // Example: loginType "none", userId 12 and an empty refresh token open the forced-register
        // WebView and stop here; userId 0 or any non-empty stored token falls through to normal
        // launch.
        if (
            ("none".equals(loginType)) && userId > 0 &&
            (refreshToken == null || refreshToken.length() == 0)
        ) {
            CaloUtil.showForceRegisterWebView(this);
            return;
        }

        // Must run before asBefore, because it sets the returnFromOmron flags that routing reads.
        handleIfOmronIntent();

        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            // Extras holding both title and body are treated as a tapped notification, and every
            // extra value is turned into a string with toString to build the map.
            if (b != null && b.containsKey("title") && b.containsKey("body")) {
                Map<String, String> m = new HashMap<>();
                for (String k : b.keySet()) {
                    m.put(k, b.get(k).toString());
                }

                handleNotificationIntent(m);
            }
        }

        // The install date is written only when the stored value is zero or negative, so it keeps
        // the first launch's date.
        if (InstalledPreferenceUtils.getInstallDate(this) <= 0) {
            InstalledPreferenceUtils.setInstallDate(this);
        }

        // Routing waits until ext finishes dynamic-link handling, and asBefore is posted with
        // runOnUiThread because it touches views.
        ext.setupFirebaseDynamicLinks(this, getIntent(), () -> {
            runOnUiThread(() -> asBefore(userId));
            return Unit.INSTANCE;
        });
    }

    /**
     * Only a data URI whose scheme and host match the checkOmronConnected return resources is
     * handled; anything else returns with no effect. A result of "1" clears the stored flag only
     * if the connection check fails, while any other value, or a missing one shown as "null",
     * produces an error toast. The matching host then sets its return flag for asBefore.
     */
    private void handleIfOmronIntent() {
        final Uri uri = this.getIntent().getData();
        if (uri == null) {
            return;
        }

        final String scheme = uri.getScheme();
        if (scheme == null || !scheme.equals(getString(R.string.feature_omron_return_scheme))) {
            return;
        }

        final String host = uri.getHost();
        if (
            host == null ||
            !(host.equals(getString(R.string.feature_omron_return_host_onboarding)) ||
                host.equals(getString(R.string.feature_omron_return_host_setting)))
        ) {
            return;
        }

        final String result = uri.getQueryParameter("result");
        if (result != null && result.equals("1")) {
            if (!OmronStateChecksKt.checkOmronConnected(this)) {
                PreferenceUtils.setBoolean(this, "PREF_FLAG_STATUS_OMRON", false);
            }
        } else {
            ToastUtils.showToast(
                this,
                getString(R.string.feature_omron_cooperation_error, result == null ? "null" : result),
                false
            );
        }

        if (host.equals(getString(R.string.feature_omron_return_host_setting))) {
            this.returnFromOmronOpenedBySetting = true;
        }
        if (host.equals(getString(R.string.feature_omron_return_host_onboarding))) {
            this.returnFromOmronOpenedByOnBoarding = true;
        }
    }

    private void handleNotificationIntent(Map<String, String> data) {
        // Builds the tapped-notification intent and starts it only when at least one activity
        // resolves it, finishing this screen in that case; otherwise launch continues normally.
        final Intent i = MyFirebaseMessagingService.makeNotificationTappedIntent(this, data);

        final PackageManager packageManager = getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(i, 0);
        if (list.size() > 0) {
            startActivity(i);
            finish();
        }
    }

    /**
     * 起動時の画面遷移処理
     */
    private void asBefore(final Integer userId) {
        // Branches are checked in order: any intent extras with userId above 0, then a return via
        // the setting host, then via the onboarding host, then a repeat launch with LAUNCH_STATUS
        // 1, and finally the choice screen.
        if (getIntent().getExtras() != null && userId > 0) {
            // 起動後に通知タップでアプリを開いた場合に以下処理する
            String screen = null;
            String type = null;
            String date = null;
            String noticeId = null;
            String jwt = null;
            String challengeTeamId = null;
            String logoImageUrl = null;

            // Only String extras are read. Known keys fill the matching local and others are
            // ignored, and the jwt value is masked as *** in the debug log.
            for (String s : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(s);
                if (value instanceof String) {
                    String str = (String) value;
                    Timber.d("Key: " + s + " Value: " + ("jwt".equals(s) ? "***" : str));
                    switch (s) {
                        case "screen":
                            screen = str;
                            break;
                        case "type":
                            type = str;
                            break;
                        case "date":
                            date = str;
                            break;
                        case "notice_id":
                            noticeId = str;
                            break;
                        case "jwt":
                            jwt = str;
                            break;
                        case "challenge_team_id":
                            challengeTeamId = str;
                            break;
                        case "webview_logo_image_url":
                            logoImageUrl = str;
                            break;
                    }
                }
            }

            // Copied into final locals so the navigation lambda can capture them.
            final String mScreen = screen;
            final String mType = type;
            final String mDate = date;
            final String mNoticeId = noticeId;
            final String mJwt = jwt;
            final String mChallengeTeamId = challengeTeamId;
            final String mLogoImageUrl = logoImageUrl;

            initRequest(
                () -> {
                    MainActivity.goToMain(
                        LaunchActivity.this,
                        mScreen,
                        mType,
                        mDate,
                        mNoticeId,
                        mJwt,
                        mChallengeTeamId,
                        mLogoImageUrl
                    );
                    return null;
                }
            );
        } else if (this.returnFromOmronOpenedBySetting) {
            initRequest(
                () -> {
                    // Uses the same goToMain path as the notification branch, but with a fixed
                    // screen value and no other parameters.
                    MainActivity.goToMain(LaunchActivity.this, "2330", null, null, null, null, null, null);
                    return null;
                }
            );
        } else if (this.returnFromOmronOpenedByOnBoarding) {
            initRequest(
                () -> {
                    // A return through the onboarding host uses its own MainActivity entry point.
                    MainActivity.goToMainByReturnOmronOnOnBoarding(LaunchActivity.this);
                    return null;
                }
            );
        } else if (Once.beenDone(2, "LAUNCH_ANIM") &&
            PreferenceUtils.getInt(this, "LAUNCH_STATUS") == 1) {
            // Reached when the Once check on LAUNCH_ANIM passes and LAUNCH_STATUS is 1; userId is
            // not checked on this path.
            goMain();
        } else {
            // Choice-screen branch. The content is made visible and the views are bound here,
            // which every later view access in this branch relies on.
            findViewById(R.id.main_content).setVisibility(View.VISIBLE);
            setStatusBarGradation(this);
            ButterKnife.bind(this);
            if (Once.beenDone(2, "LAUNCH_ANIM")) {
                setViewVisible();
            } else {
                // When the LAUNCH_ANIM check fails, a user with LAUNCH_STATUS 1 and userId above 0
                // still goes to main. LAUNCH_ANIM is marked afterwards in both cases.
                if (PreferenceUtils.getInt(this, "LAUNCH_STATUS") == 1 &&
                userId > 0) {
                    goMain();
                } else {
                    setViewVisible();
                }
                Once.markDone("LAUNCH_ANIM");
            }
            // Facebook callbacks are registered only on this branch, so callbackManager is set
            // only when the choice screen is shown.
            initFb();
            initOnce();

            // 認証済リンクで遷移した場合
            boolean alreadyAuthenticated = getIntent().getBooleanExtra(
                "from_link_already_authenticated",
                false
            );
            if (alreadyAuthenticated) {
                DialogUtils.showDialog(this, getString(R.string.dialog_already_authenticated));
            }

            // カロミルとして始めて利用したログインタイプ（端末アプリに保存されている情報）
            boolean hasFlag = CaloUtils.getFlgBeforeLoginType(this);
            // A stored earlier login type hides the start button and shows the logout-user view
            // together with the matching login row. An unrecognised type falls back to all
            // options, and a null type shows no login row.
            if (hasFlag) {
                btnStart.setVisibility(View.GONE);
                tvOr.setVisibility(View.GONE);
                tvAlreadyRegisteredMember.setVisibility(View.GONE);
                rlLogoutUserView.setVisibility(View.VISIBLE);

                String type = CaloUtils.getLoginType(this);
                if (type != null) {
                    switch (type) {
                        case "mail_address":
                            rlAddress.setVisibility(View.VISIBLE);
                            break;
                        case "facebook":
                            rlFb.setVisibility(View.VISIBLE);
                            break;
                        default:
                            // その他は未対応なので
                            showAllRegisterType();
                    }
                }
            }
        }
    }

    private void goToProfileActivity() {
        Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
        // SNSログインからの遷移であることを示すフラグ
        intent.putExtra("from_sns", true);
        // Clearing the task means back navigation from profile setup cannot return to this launch
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 画面遷移開始
     */
    private void initRequest(Function0<Unit> action) {
        // Each MainActivity navigation in this class goes through here, so progress is shown and
        // purchase info is requested before the action runs.
        showProgress();
        CaloUtil.getPurchaseInfo(this);
        action.invoke();
    }

    @OnClick({R.id.rl_address, R.id.tv_title_address, R.id.iv_address})
    void clickAddress() {
        ((MainApplication) getApplication()).sendFAClickEvent("login_type_mail_address", "tap", null, true);
        Intent intent = new Intent(LaunchActivity.this, LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    @OnClick(R.id.tv_already_registered_member)
    void clickAlreadyRegisteredMember() {
        showAllRegisterType();
    }

    @OnClick({R.id.rl_facebook, R.id.tv_title_facebook, R.id.iv_facebook})
    void clickFacebook() {
        ((MainApplication) getApplication()).sendFAClickEvent("login_type_facebook", "tap", null, true);

        // ネットワークチェック
        if (!NetworkUtils.isNetworkConnect(this)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_network_error));
            return;
        }

        // Login is attempted only if either of the two Facebook app packages is installed, and a
        // RuntimeException from the SDK ends in a generic error toast.
        try {
            if (
                !CaloUtils.isAppInstalled(this, "com.facebook.katana") &&
                !CaloUtils.isAppInstalled(this, "com.facebook.lite")
            ) {
                ToastUtils.showToast(this, "Facebookがインストールされていません", false);
            } else {
                // 読み取り権限をリクエスト.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
            }
        } catch (RuntimeException e) {
            Timber.e(e.getMessage());
            ToastUtils.showToast(this, getString(R.string.feature_dialog_error), false);
        }
    }

    /**
     * 前回ログイン時の情報を削除
     */
    @OnClick({R.id.rl_logout_user_view, R.id.tv_logout_user_other_login_type})
    void clickLogoutUserView() {
        // Forgets the earlier login type so later launches skip the single-row layout, then
        // switches this screen to all options at once.
        CaloUtils.clearBeforeLoginType(this);
        rlLogoutUserView.setVisibility(View.GONE);
        showAllRegisterType();
    }

    @OnClick(R.id.btn_start)
    void clickNoLogin() {
        ((MainApplication) getApplication()).sendFAClickEvent("login_type_start_now", "tap", null, true);

        // Starting without login first asks the server for a one-time token; the onboarding dialog
        // opens only after that succeeds.
        getOneTimeToken();
    }

    private void successFb(final Activity activity, final LoginResult loginResult) {
        // The user id is reset to 0 before the server exchange, so a failed exchange leaves no
        // logged-in user id stored.
        CaloUtils.setUserId(this, 0);

        String tok = loginResult.getAccessToken().getToken();
        Map<String, String> pm = new HashMap<>();
        pm.put("access_token", tok);
        // Sends the Facebook access token to the server. A result of "ok" in any case moves on to
        // goToMainOrProfile, and any other result is parsed as ResultsError and its message shown.
        Networks.getFbInfo(
            activity,
            pm,
            new Networks.NetworksCallback() {
                @Override
                public void onFinished(String jsonString) {
                    try {
                        Moshi m = ApiClient.jsonConverter;
                        Results rs = m.adapter(Results.class).fromJson(jsonString);
                        String status = rs.getResult();
                        if (status.toLowerCase().equals("ok")) {
                            // プロフィール設定/メイン画面へ
                            forwardToMainOrProfile(LaunchActivity.this, jsonString, getString(R.string.facebook));
                        } else {
                            // error
                            ResultsError rse = m.adapter(ResultsError.class).fromJson(jsonString);
                            dismissProgress();
                            activity.runOnUiThread(() -> DialogUtils.showDialog(activity, rse.getErrorMessage()));
                            Timber.e(rse.getErrorMessage());
                        }
                    } catch (Exception e) {
                        // Any exception, such as malformed JSON or a null parse result, ends in
                        // the Facebook error dialog with progress dismissed.
                        dismissProgress();
                        DialogUtils.showDialog(activity, getString(R.string.dialog_error_fb));
                        Timber.e(e.getMessage());
                    }
                }

                @Override
                public void onFailed() {
                    dismissProgress();
                    activity.runOnUiThread(() -> DialogUtils.showDialog(activity, getString(R.string.feature_dialog_error)));
                }
            }
        );
    }

    /**
     * ログイン結果から識別し、メイン画面、プロフィール設定画面へ飛ぶ
     */
    private void goToMainOrProfile(@NonNull final String jsonString, @NonNull String loginVia) {
        // Runs on the UI thread. user_id, access_token, refresh_token and have_profile are all
        // required, and a missing key throws JSONException, shows an error and stores nothing.
        runOnUiThread(
            () -> {
                String userIdText;
                String accessToken;
                String refreshToken;
                String haveProfile;

                try {
                    JSONObject json = new JSONObject(jsonString);
                    userIdText = json.getString("user_id");
                    accessToken = json.getString("access_token");
                    refreshToken = json.getString("refresh_token");
                    haveProfile = json.getString("have_profile");

                    // プロフィール設定できているか判別用
                    PreferenceUtils.setString(getApplicationContext(), "PREF_HAVE_PROFILE", haveProfile);

                    // A have_profile of "1" marks a returning user for the origin_relogin
                    // analytics property; any other value sends "0".
                    boolean isOldUser = "1".equals(haveProfile); // 旧ユーザーか否か
                    ((MainApplication) getApplication()).setFAUserProperty(
                            "origin_relogin",
                            isOldUser ? "1" : "0"
                        );

                    final String propName = "origin_use_start_date"; // カロミル利用開始日
                    // The start-date property is set once per Once key, and only for a new user
                    // whose have_profile is "0".
                    if (
                        !Once.beenDone("PREF_FA_BOOL_ORIGIN_USE_START_DATE") &&
                        "0".equals(haveProfile) // 新規ユーザーの場合
                    ) {
                        ((MainApplication) getApplication()).setFAUserProperty(propName, DateFormatUtils.getDateT());
                        Once.markDone("PREF_FA_BOOL_ORIGIN_USE_START_DATE");
                    }
                } catch (JSONException e) {
                    DialogUtils.showDialog(this, getString(R.string.feature_dialog_error));
                    Timber.e(e.getMessage());
                    return;
                }

                int userId = Integer.valueOf(userIdText);
                CaloUtils.setUserId(this, userId);
                CaloUtils.setAccessToken(this, accessToken);
                CaloUtils.setRefreshToken(this, refreshToken);

                // Example: a user_id of "0" or an empty access token is still stored but shows an
                // error. Otherwise the user setting is posted, and on success have_profile "1"
                // marks the user as logged in, flags onboarding and goes to main, while any other
                // value goes to profile setup.
                if (userId != 0 && accessToken.length() > 0) {
                    CaloUtil.postUserSetting(
                        this,
                        this.flagsRepository,
                        result -> {
                            if (result) {
                                if (haveProfile.equals("1")) {
                                    PreferenceUtils.setLoggedIn(getApplicationContext());
                                    // onBoarding画面を表示するフラグを立てる
                                    PreferenceUtils.setNeedShowOnboardingFlag(getApplicationContext());

                                    goMain();
                                } else {
                                    goToProfileActivity();
                                }

                                return;
                            }

                            DialogUtils.showDialog(this, getString(R.string.feature_dialog_error));
                        }
                    );
                } else {
                    DialogUtils.showDialog(this, getString(R.string.feature_dialog_error));
                }
            }
        );
        // Runs right after the block is posted, so progress may disappear before the block has
        // finished.
        dismissProgress();
    }

    private void goMain() {
        initRequest(
            () -> {
                MainActivity.goToMain(LaunchActivity.this, null);
                return null;
            }
        );
    }

    /**
     * On an "ok" result the one-time token is stored before the onboarding WebView dialog opens
     * under the API base URL. Server errors are only logged, and a network failure shows a toast.
     */
    private void getOneTimeToken() {
        Networks.postNoLoginGetOnetimeToken(
            this,
            new Networks.NetworksCallback() {
                @Override
                public void onFinished(String jsonString) {
                    try {
                        Moshi m = ApiClient.jsonConverter;
                        Results rs = m.adapter(Results.class).fromJson(jsonString);
                        String status = rs.getResult();
                        if (status.toLowerCase().equals("ok")) {
                            CaloUtils.setOneTimeToken(LaunchActivity.this, rs.getOnetimeToken());

                            webViewDialogRouter.openWebViewDialog(
                                getSupportFragmentManager(),
                                ApiConst.getBaseUrl() + "/onboarding.html"
                            );
                        } else {
                            // error
                            ResultsError rse = m.adapter(ResultsError.class).fromJson(jsonString);
                            Timber.e(rse.getErrorMessage());
                        }
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                    }
                }

                @Override
                public void onFailed() {
                    LaunchActivity.this.runOnUiThread(
                            () ->
                                ToastUtils.showToast(
                                    LaunchActivity.this,
                                    getString(R.string.dialog_error_not_expected)
                                )
                        );
                }
            }
        );
    }

    private void getAppInfo() {
        Networks.getAppInfoCallBack(
            this,
            new Networks.NetworksCallback() {
                @Override
                public void onFailed() {}

                @Override
                public void onFinished(String body) {
                    AppResume response = null;
                    try {
                        response = ApiClient.jsonConverter.adapter(AppResume.class).fromJson(body);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // A parse failure leaves response null, and then nothing is stored.
                    if (response == null) {
                        return;
                    }

                    PreferenceUtils.setString(
                        LaunchActivity.this,
                        "APP_PRIVACY_POLICY_VERSION",
                        response.getPrivacyPolicyVersion()
                    );
                }
            }
        );
    }

    private void setViewVisible() {
        // Shows the whole login-type container and records it as a screen view.
        flWhole.setVisibility(View.VISIBLE);
        ((MainApplication) getApplication()).sendFAScreenView(this, "before_login_login_type");
    }

    private void showAllRegisterType() {
        // Shows every login option and hides the already-registered link, which becomes redundant
        // once all options are visible.
        btnStart.setVisibility(View.VISIBLE);
        tvOr.setVisibility(View.VISIBLE);
        tvAlreadyRegisteredMember.setVisibility(View.GONE);
        rlFb.setVisibility(View.VISIBLE);
        rlAddress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // ext is released only if setup created it.
        if (this.ext != null) {
            this.ext.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        final int userId = CaloUtils.getUserId(this);

        // Before the remote-config callback has run, ext is null and this is skipped, leaving
        // onCreatePostProcess to do the routing. Later starts repeat the dynamic-link and routing
        // step with a freshly read user id.
        if (this.ext != null) {
            ext.setupFirebaseDynamicLinks(this, getIntent(), () -> {
                runOnUiThread(() -> asBefore(userId));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * These static forwarders let the anonymous callbacks reach the private methods through an
     * explicit instance.
     */
    static void forwardCreatePostProcess(LaunchActivity it) {
        it.onCreatePostProcess();
    }

    static void forwardToMainOrProfile(LaunchActivity it, @NonNull final String jsonString, @NonNull String loginVia) {
        it.goToMainOrProfile(jsonString, loginVia);
    }

    static void forwardSuccessFb(LaunchActivity it, final Activity activity, final LoginResult loginResult) {
        it.successFb(activity, loginResult);
    }
}
