/*
 * Shows the link state of one wearable device, chosen by the name in the launch intent, and lets
 * the user either start linking or remove an existing link. onCreate reads the name, and init then
 * fills the texts, shows one of the two setting rows and sets the status text from a stored int
 * flag. A tap on a row compares tvStatus's current text with the unlinked string. If they match,
 * it opens an auth URL in a browser; otherwise it calls requestDeleteRelation, which asks the
 * server to drop the link and, on an ok result, clears the flag and resets the texts. The
 * displayed status text therefore doubles as the screen's link state and decides what the next tap
 * does.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.api.data.ApiConst;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.util.DataCenter;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ToastUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * The view fields are package-visible so the generated binding can assign them when
 * ButterKnife.bind runs in onCreate; before that they are null.
 */
public class WearableSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.iv_wearable_logo)
    ImageView ivLogo;
    @BindView(R.id.ll_setting_fitbit)
    LinearLayout llSettingFitbit;
    @BindView(R.id.ll_setting_garmin)
    LinearLayout llSettingGarmin;
    @BindView(R.id.tv_wearable_desc)
    TextView tvWearableDesc;
    @BindView(R.id.tv_wearable_about)
    TextView tvWearableAbout;
    @BindView(R.id.tv_wearable_attention)
    TextView tvWearableAttention;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_fitbit_status)
    TextView tvFitbitStatus;
    @BindView(R.id.tv_garmin_status)
    TextView tvGarminStatus;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Any value that does not equal R.string.fitbit, including null from a missing extra, selects
     * the garmin row and logo in init and the garmin flag key after an unlink.
     */
    private String deviceName;

    /**
     * The extra key written here must match the one onCreate reads back. The slide animation pair
     * applies to the caller's transition into this screen.
     */
    public static void startWearableSettingActivity(Activity activity, String deviceName) {
        Intent intent = new Intent(activity, WearableSettingActivity.class);
        intent.putExtra("WEARABLE_DEVICE_NAME", deviceName);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    @OnClick({R.id.ll_setting_fitbit, R.id.ll_setting_garmin})
    void clickSetting(View view) {
        // Link state is read from the displayed text. Only when tvStatus shows the unlinked string
        // does a tap start linking; any other text, including the linked text set by init, sends
        // an unlink request.
        if (tvStatus.getText().toString().equals(getString(R.string.txt_status_unlink_relation))) {
            // Not linked yet: open the device's auth page in the browser
            String slashUrl = null;
            // The binding routes only the two row ids here, and each one picks its own path
            // segment for the URL.
            switch (view.getId()) {
                case R.id.ll_setting_fitbit:
                    slashUrl = getString(R.string.fitbit_sl);
                    break;
                case R.id.ll_setting_garmin:
                    slashUrl = getString(R.string.garmin_sl);
                    break;
                default:
                    break;
            }

            int userId = CaloUtils.getUserId(this);
            String token = CaloUtils.getAccessToken(this);
            // For example, with API base B, segment S, separator P and user 42, the result is B S
            // P auth?user_id=42&token=…&ver=…&d=a. %4$d needs an integer, and the locale from
            // DataCenter decides how its digits are written.
            String url = String.format(DataCenter.getLocale(), "%1$s%2$s%3$sauth?user_id=%4$d&token=%5$s&ver=%6$s&d=a",
                    ApiConst.getApiUrl(),
                    slashUrl,
                    getString(R.string.slash),
                    userId,
                    token,
                    CaloUtils.getAPIVersion());

            // The URL goes to whatever app handles ACTION_VIEW. The status texts are only
            // refreshed by init in onCreate, so they keep their values when the user comes back.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } else {
            requestDeleteRelation();
        }
    }

    /**
     * The visibility change is posted to the UI thread because network callbacks also call this.
     * If the bar is already shown, the call does nothing.
     */
    @Override
    public void showProgress() {
        if (!progressBar.isShown()) {
            runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
        }
    }

    /**
     * Mirror of showProgress. It only posts a change when the bar is currently shown.
     */
    @Override
    public void dismissProgress() {
        if (progressBar.isShown()) {
            runOnUiThread(() -> progressBar.setVisibility(View.GONE));
        }
    }

    /**
     * Fills the screen through init. When NetworkUtils reports no connection, it also hides the
     * progress bar before doing so.
     */
    private void getAppInitResume() {
        boolean isNetworkConnect = NetworkUtils.isNetworkConnect(this);
        if (!isNetworkConnect) {
            dismissProgress();
            init();
        }
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseActivity.setStatusBarGradation(this);
        setContentView(R.layout.activity_wearable_setting);
        // Binding assigns every @BindView field and click handler, so it must come after
        // setContentView and before init touches any view.
        ButterKnife.bind(this);

        deviceName = getIntent().getStringExtra("WEARABLE_DEVICE_NAME");

        getAppInitResume();
    }

    /**
     * Puts deviceName into the four texts and shows only the row and logo that match it. A stored
     * flag of exactly 1 switches tvStatus to the linked text; any other value leaves the layout's
     * default texts, which the click handler then compares against.
     */
    private void init() {
        tvTitle.setText(getString(R.string.title_wearable_setting, deviceName));
        tvWearableDesc.setText(getString(R.string.txt_wearable_desc, deviceName));
        tvWearableAbout.setText(getString(R.string.txt_wearable_about, deviceName));
        tvWearableAttention.setText(getString(R.string.txt_wearable_attention, deviceName));

        if (getString(R.string.fitbit).equals(deviceName)) {
            llSettingFitbit.setVisibility(View.VISIBLE);
            ivLogo.setImageResource(R.drawable.ic_fitbit_logo);

            if (PreferenceUtils.getInt(this, "PREF_FLAG_STATUS_FITBIT") == 1) {
                tvStatus.setText(getString(R.string.txt_status_relation));
                tvFitbitStatus.setText(getString(R.string.txt_unlink_relation));
            }
        } else {
            llSettingGarmin.setVisibility(View.VISIBLE);
            ivLogo.setImageResource(R.drawable.ic_garmin_logo);

            if (PreferenceUtils.getInt(this, "PREF_FLAG_STATUS_GARMIN") == 1) {
                tvStatus.setText(getString(R.string.txt_status_relation));
                tvGarminStatus.setText(getString(R.string.txt_unlink_relation));
            }
        }
    }

    /**
     * Sends the unlink request for deviceName and first parses the body as Results. If result
     * equals ok ignoring case, the flag is reset to 0 and the texts go back to unlinked on the UI
     * thread, so the next tap starts linking again. Otherwise the body is reparsed as ResultsError
     * and its message is shown. A parse failure or a null result field lands in the catch and
     * shows the generic error.
     */
    private void requestDeleteRelation() {
        showProgress();

        Context activity = this;
        Networks.deleteWearableDeviceRelation(this, deviceName, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String response) {
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    JsonAdapter<Results> jsonAdapterOk = moshi.adapter(Results.class);
                    Results results = jsonAdapterOk.fromJson(response);
                    if (results.getResult().toLowerCase().equals("ok")) {
                        runOnUiThread(() -> {
                            boolean isFitbit = getString(R.string.fitbit).equals(deviceName);
                            // The flag key is chosen the same way init chooses it, so the next
                            // init reads this 0 and does not show the linked state.
                            PreferenceUtils.setInt(activity, isFitbit ? "PREF_FLAG_STATUS_FITBIT" : "PREF_FLAG_STATUS_GARMIN", 0);

                            tvStatus.setText(getString(R.string.txt_status_unlink_relation));
                            if (isFitbit) {
                                tvFitbitStatus.setText(getString(R.string.txt_open_setting_view));
                            } else {
                                tvGarminStatus.setText(getString(R.string.txt_open_setting_view));
                            }
                            ToastUtils.showToast(activity, getString(R.string.dialog_wearable_unlink_relation, deviceName), true);
                        });
                    } else {
                        JsonAdapter<ResultsError> jsonAdapterError = moshi.adapter(ResultsError.class);
                        ResultsError resultsError = jsonAdapterError.fromJson(response);
                        runOnUiThread(() -> DialogUtils.showDialog(activity, resultsError.getErrorMessage()));
                    }
                } catch (Exception e) {
                    runOnUiThread(() -> DialogUtils.showDialog(activity, getString(R.string.feature_dialog_error)));
                }

                // Runs after every branch of the try, including the catch, so the spinner is
                // hidden whether or not the body parsed.
                dismissProgress();
            }

            @Override
            public void onFailed() {
                // On network failure no preference or text changes, so the screen keeps showing
                // whatever link state it had.
                dismissProgress();
                runOnUiThread(() -> DialogUtils.showDialog(activity, getString(R.string.feature_dialog_error)));
            }
        });
    }
}
