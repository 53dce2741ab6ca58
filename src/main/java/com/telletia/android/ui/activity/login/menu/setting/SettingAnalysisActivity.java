/*
 * Shows three image-analysis switches and keeps them in step with stored preferences and the
 * server. init() restores the switches from preferences, and the bound check-change handlers run
 * whenever a switch's state changes. The mobile-network switch is only stored on the device. The
 * other two switches post all three values through doBackGroundPostImageAnalysisEdit, but only
 * when the new value differs from the one last sent or stored, and their preferences are updated
 * only after an "ok" reply. Every handler also reports all three switch states as one user
 * property, and the overwrite switch is visible only while automatic registration is on.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.util.common.DialogUtils;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class SettingAnalysisActivity extends BaseActivity {

    @BindView(R.id.with_mobile_network)
    SwitchCompat withMobileNetwork;
    @BindView(R.id.cb_automatic_registration)
    SwitchCompat cbAutomaticRegistration;
    @BindView(R.id.cb_overwrite)
    SwitchCompat cbOverwrite;
    @BindView(R.id.v_under_line_3)
    View vUnderLine3;

    /**
     * Automatic-registration value of the last request sent from this screen, null until the first
     * one. checkAutomaticRegistration compares against it before the stored preference, so a value
     * already requested but not yet confirmed by the server is not posted a second time.
     */
    private String sentAutoRegistration;

    /**
     * Sends all three analysis values in one request, so callers pass the current value for every
     * field they are not changing. Preferences are written only when the server answers "ok", so
     * they hold the last accepted state.
     */
    private void doBackGroundPostImageAnalysisEdit(final String flag,
                                                   final String automaticRegistration,
                                                   final String overwrite) {

        // Keys are the request field names. The values are "0"/"1" strings built by the handlers;
        // flag comes from preferences, or "0" if none is stored.
        Map<String, String> paths = new HashMap<>();
        paths.put("flag", flag);
        paths.put("automatic_registration", automaticRegistration);
        paths.put("overwrite", overwrite);


        Networks.postImageAnalysisEdit(
                SettingAnalysisActivity.this,
                paths,
                new Networks.NetworksCallback() {
                    // On a network failure only an error dialog is shown, and the preferences keep
                    // their previous values.
                    @Override
                    public void onFailed() {
                        // runOnUiThread makes the dialog run on the main thread, whatever thread
                        // delivers the callback.
                        runOnUiThread(() -> {
                            DialogUtils.showDialog(SettingAnalysisActivity.this,
                                    getString(R.string.feature_dialog_error));
                        });
                    }

                    @Override
                    public void onFinished(String result) {
                        try {
                            // The reply is parsed as Results first, and the result field is
                            // lowercased before the comparison, so "OK" and "ok" both count as
                            // success.
                            Results results = ApiClient.jsonConverter.adapter(Results.class).fromJson(result);

                            if (results.getResult().toLowerCase().equals("ok")) {
                                Timber.d("result:" + result);
                                // All three values are stored together, so the preferences match
                                // the request the server accepted.
                                PreferenceUtils.setString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_FLAG", flag);
                                PreferenceUtils.setString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_AUTOMATIC_REGISTRATION", automaticRegistration);
                                PreferenceUtils.setString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_OVERWRITE", overwrite);
                            } else {
                                // Any other result re-parses the same body as ResultsError, to get
                                // the message shown in the dialog.
                                ResultsError resultsError = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(result);
                                if (resultsError != null) {
                                    Timber.e(resultsError.getErrorMessage());
                                }

                                runOnUiThread(() -> {
                                    DialogUtils.showDialog(SettingAnalysisActivity.this,
                                            resultsError.getErrorMessage());
                                });
                            }

                        } catch (Exception e) {
                            // A parse failure or a missing result field ends up here and shows the
                            // generic error dialog.
                            DialogUtils.showDialog(SettingAnalysisActivity.this,
                                    getString(R.string.feature_dialog_error));
                            Timber.e(e.getMessage());
                        }
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradation(this);
        setContentView(R.layout.activity_setting_analysis);
        ButterKnife.bind(this);

        // Binding has already attached the check-change listeners, so when init() restores a state
        // that differs from the layout default, the matching handler runs. Those handlers send
        // nothing, because the restored value equals the stored one.
        init();

    }

    private void init() {

        // A missing preference counts as "0". Only the exact string "1" checks a switch.
        String autoRegistration = PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_AUTOMATIC_REGISTRATION") != null ? PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_AUTOMATIC_REGISTRATION") : "0";
        String overwrite = PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_OVERWRITE") != null ? PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_OVERWRITE") : "0";

        // The mobile-network setting is a boolean preference, unlike the other two, which are
        // "0"/"1" strings shared with the server request.
        withMobileNetwork.setChecked(PreferenceUtils.getBoolean(this, "PREF_FOOD_ANALYSIS_STATUS_WITH_MOBILE"));
        cbAutomaticRegistration.setChecked(autoRegistration.equals("1"));
        cbOverwrite.setChecked(overwrite.equals("1"));

        // Called explicitly, because the automatic-registration handler runs only if setChecked
        // actually changed the state.
        setVisibilityOverWrite();
    }

    /**
     * GONE hides the overwrite switch and its separator line and also removes their space from the
     * layout.
     */
    private void setVisibilityOverWrite() {
        if (cbAutomaticRegistration.isChecked()) {
            cbOverwrite.setVisibility(View.VISIBLE);
            vUnderLine3.setVisibility(View.VISIBLE);
        } else {
            cbOverwrite.setVisibility(View.GONE);
            vUnderLine3.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point. The pending transition slides this screen in from the right.
     */
    public static void startSettingAnalysisActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingAnalysisActivity.class));
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    /**
     * Local-only setting: the boolean preference is written at once, with no server request.
     */
    @OnCheckedChanged(R.id.with_mobile_network)
    void withMobileNetwork(SwitchCompat switchCompat, boolean isChecked) {
        PreferenceUtils.setBoolean(this, "PREF_FOOD_ANALYSIS_STATUS_WITH_MOBILE", isChecked);
        updateFaUserProperty(isChecked, cbAutomaticRegistration.isChecked(), cbOverwrite.isChecked());
    }

    @OnCheckedChanged(R.id.cb_automatic_registration)
    void checkAutomaticRegistration(SwitchCompat switchCompat, boolean isChecked) {
        // The server field takes "1" for on and "0" for off.
        String onoff = isChecked ? "1" : "0";

        // Compare target: the value last sent from this screen if there is one, else the stored
        // value, else "0". Example: stored "0" and the user turns the switch on, so "1" differs, a
        // request is sent and sentAutoRegistration becomes "1". Turning it off before the reply
        // compares "0" with "1" and sends again.
        String autoRegistration = sentAutoRegistration != null ? sentAutoRegistration : (PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_AUTOMATIC_REGISTRATION") != null ? PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_AUTOMATIC_REGISTRATION") : "0");

        // Comparing with the last sent value, or the stored one before any send, skips the server
        // call when init() only restores the switch, or when the value was already sent.
        if (!autoRegistration.equals(onoff)) {
            // The other two fields come from preferences, so the request carries the last accepted
            // flag and overwrite values.
            String flag = PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_FLAG") != null ? PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_FLAG") : "0";
            String overwrite = PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_OVERWRITE") != null ? PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_OVERWRITE") : "0";

            // Recorded before the request, so a toggle back to this value is not resent even if
            // the reply has not arrived.
            sentAutoRegistration = onoff;
            doBackGroundPostImageAnalysisEdit(flag, onoff, overwrite);
        }

        // Runs whether or not a request was sent, so visibility always follows the switch.
        setVisibilityOverWrite();
        updateFaUserProperty(withMobileNetwork.isChecked(), isChecked, cbOverwrite.isChecked());

    }

    @OnCheckedChanged(R.id.cb_overwrite)
    void checkOverwrite(SwitchCompat switchCompat, boolean isChecked) {
        String onoff = isChecked ? "1" : "0";

        // Compared only with the stored preference, which changes only after an "ok" reply.
        String overwrite = PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_OVERWRITE") != null ? PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_OVERWRITE") : "0";

        // No request unless the value differs from the stored one.
        if (!overwrite.equals(onoff)) {
            String flag = PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_FLAG") != null ? PreferenceUtils.getString(SettingAnalysisActivity.this, "PREF_ANALYSIS_STATUS_FLAG") : "0";
            // Automatic registration is read from the switch, not from preferences. Because this
            // switch is visible only while that one is checked, a user tap here sends "1" for it.
            String autoRegistration = cbAutomaticRegistration.isChecked() ? "1" : "0";

            doBackGroundPostImageAnalysisEdit(flag, autoRegistration, onoff);
        }

        updateFaUserProperty(withMobileNetwork.isChecked(), cbAutomaticRegistration.isChecked(), isChecked);

    }

    /**
     * Each switch becomes a two-digit code: the first digit picks the setting and the second is 1
     * for on or 0 for off. The codes are joined with commas. Example: mobile on, registration on
     * and overwrite off give "11,21,30".
     */
    private void updateFaUserProperty(final boolean isWithMobileNetwork,
                                      final boolean isAutoRegistration,
                                      final boolean isOverwrite) {

        String mobileNetworkCode = isWithMobileNetwork ? "11" : "10";
        String autoRegistrationCode = isAutoRegistration ? "21" : "20";
        String overwriteCode = isOverwrite ? "31" : "30";

        ((MainApplication) getApplicationContext())
                .setFAUserProperty("image_analysis_settings", mobileNetworkCode + "," + autoRegistrationCode + "," + overwriteCode);
    }


}
