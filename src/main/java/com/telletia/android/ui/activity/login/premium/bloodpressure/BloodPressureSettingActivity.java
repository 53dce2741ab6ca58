/*
 * Lets the user view and edit a target systolic and diastolic blood pressure plus morning and
 * night time windows. On creation it asks the server for the saved settings, or shows a
 * network-error dialog if offline, and fills the two EditTexts and four time TextViews through
 * setConfigData and then setData on the UI thread. If fetching fails in any way, the fields fall
 * back to zero and the current time. Tapping a time opens a picker that writes back a zero-padded
 * "HH:mm" string. Register posts every field as text, keeps the button unclickable until the
 * server answers, and closes the screen on an "ok" result or shows the returned error message
 * otherwise.
 */
package com.telletia.android.ui.activity.login.premium.bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Pair;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.InputFilterMinMax;
import com.telletia.android.component.IntervalChoiceTimePickerDialogFactory;
import com.telletia.android.domain.model.BloodPressureConfig;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.KeyboardUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class BloodPressureSettingActivity extends BaseActivity {

    @BindView(R.id.et_systolic_bp) EditText etSystolicBp;
    @BindView(R.id.et_diastolic_bp) EditText etDiastolicBp;
    @BindView(R.id.tv_morning_start_time) TextView tvMorningStartTime;
    @BindView(R.id.tv_morning_end_time) TextView tvMorningEndTime;
    @BindView(R.id.tv_night_start_time) TextView tvNightStartTime;
    @BindView(R.id.tv_night_end_time) TextView tvNightEndTime;
    @BindView(R.id.btn_register) Button btnRegister;

    /**
     * Holds the settings last parsed from the server. It is written and read only inside
     * setConfigData.
     */
    private BloodPressureConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_setting);
        BaseActivity.setStatusBarGradation(this);
        ButterKnife.bind(this);

        ((MainApplication) getApplication()).sendFAScreenView(this, "blood_pressure_setting");
        // The request is started before the input filters are installed by initEt. When offline,
        // the defaults are applied during this call.
        getBloodPressureConfig();
        initEt();
    }

    @OnClick(R.id.btn_cancel) void clickCancel() {
        finish();
    }

    /**
     * One handler serves all four time TextViews. The clicked view is both the picker's seed and
     * the place where the chosen time is written.
     */
    @OnClick({R.id.tv_morning_start_time, R.id.tv_morning_end_time, R.id.tv_night_start_time, R.id.tv_night_end_time}) public void onClickDate(TextView textView) {
        // When CaloUtils.isClickEvent() returns false the tap is ignored and no picker opens.
        if (!CaloUtils.isClickEvent()) {
            return;
        }

        String strTime = textView.getText().toString();
        // Splits the view's current colon-separated text into hour and minute so the picker opens
        // on the value already shown.
        Pair<Integer, Integer> hourAndMinutesPair =
                DateFormatUtils.getHourMinutesColonPair(strTime);

        IntervalChoiceTimePickerDialogFactory.getIntervalTimePickerDialog(
                this,
                (view, selectedHourOfDay, selectedMinute) ->
                        textView.setText(
                                String.format(
                                        "%s:%s",
                                        String.format("%2s", selectedHourOfDay)
                                                .replace(" ", "0"),
                                        String.format("%2s", selectedMinute)
                                                .replace(" ", "0"))),
                hourAndMinutesPair.first,
                hourAndMinutesPair.second,
                true)
        .show();
    }

    @OnClick(R.id.btn_register) public void onClickRegister() {
        // The clickable flag marks a request in flight. A second tap before the callback runs
        // returns here instead of posting twice.
        if (!btnRegister.isClickable()) {
            return;
        }
        btnRegister.setClickable(false);

        // Both pressure targets are sent exactly as typed. The four times are sent through
        // getHHmmStringFormatPost rather than as the displayed "HH:mm" text.
        Map<String, String> params = new HashMap<>();
        params.put("target_systolic_bloodpressure", etSystolicBp.getText().toString());
        params.put("target_diastolic_bloodpressure", etDiastolicBp.getText().toString());
        params.put("morning_start_time",
                DateFormatUtils.getHHmmStringFormatPost(tvMorningStartTime.getText().toString()));
        params.put("morning_end_time",
                DateFormatUtils.getHHmmStringFormatPost(tvMorningEndTime.getText().toString()));
        params.put("night_start_time",
                DateFormatUtils.getHHmmStringFormatPost(tvNightStartTime.getText().toString()));
        params.put("night_end_time",
                DateFormatUtils.getHHmmStringFormatPost(tvNightEndTime.getText().toString()));
        // Inside the anonymous callback "this" means the callback, so the activity is captured
        // here for the dialog lambda.
        Activity activity = this;

        Networks.postBpConfigEdit(this, params, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                // Re-enables the button so the user can retry after a failed request.
                btnRegister.setClickable(true);
            }

            @Override
            public void onFinished(String response) {
                try {
                    // The result is compared in lower case, so "OK" and "ok" both count as
                    // success. A null result or a parse error throws, which the catch below
                    // handles.
                    if (!ApiClient.jsonConverter
                                    .adapter(Results.class)
                                    .fromJson(response)
                                    .getResult()
                                    .toLowerCase()
                                    .equals("ok")) {
                        ResultsError resultsError =
                                ApiClient.jsonConverter
                                        .adapter(ResultsError.class)
                                        .fromJson(response);
                        // The dialog is posted to the UI thread because it is shown from inside
                        // the network callback.
                        runOnUiThread(
                                () -> DialogUtils.showDialog(activity, resultsError.getErrorMessage()));
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    // Any exception, such as bad JSON or a missing result, is only logged. No
                    // dialog is shown, and the screen stays open.
                    Timber.e(e.getMessage());
                }
                // Runs after the success, error and exception paths alike, so the button is always
                // re-enabled once onFinished returns.
                btnRegister.setClickable(true);
            }
        });
    }

    /**
     * Every failure path leads to setConfigData(null): being offline, onFailed, a non-"ok" result,
     * or an exception while parsing. The form is therefore always filled with either server values
     * or defaults.
     */
    private void getBloodPressureConfig() {
        if (!NetworkUtils.isNetworkConnect(this)) {
            // When offline, no request is made. The user sees the error dialog and the fields are
            // filled with defaults straight away.
            DialogUtils.showDialog(this, getString(R.string.dialog_network_error));
            setConfigData(null);
            return;
        }

        Networks.postBpConfig(
                this,
                new Networks.NetworksCallback() {
                    @Override
                    public void onFailed() {
                        setConfigData(null);
                    }

                    @Override
                    public void onFinished(String response) {
                        try {
                            if (!ApiClient.jsonConverter
                                    .adapter(Results.class)
                                    .fromJson(response)
                                    .getResult()
                                    .toLowerCase()
                                    .equals("ok")) {
                                ResultsError resultsError =
                                        ApiClient.jsonConverter
                                                .adapter(ResultsError.class)
                                                .fromJson(response);
                                Timber.e(resultsError.getErrorMessage());
                                setConfigData(null);
                            } else {
                                // On success the whole response string is passed on and parsed a
                                // second time, this time as a BloodPressureConfig.
                                setConfigData(response);
                            }
                        } catch (Exception e) {
                            Timber.e(e.getMessage());
                            setConfigData(null);
                        }
                    }
                });
    }

    // NOTE: BpConfigDataをSettingする
    private void setConfigData(@Nullable String response) {
        // Both branches post their work with runOnUiThread, so the views are updated on the main
        // thread whichever thread calls this method.
        if (response != null) {
            runOnUiThread(
                    () -> {
                        try {
                            // If parsing throws an IOException, the field keeps whatever it held
                            // before, which is null on first load. setData then shows the
                            // defaults.
                            config =
                                    ApiClient.jsonConverter
                                            .adapter(BloodPressureConfig.class)
                                            .fromJson(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setData(config);
                    });
        } else {
            runOnUiThread(() -> setData(null));
        }
    }

    // NOTE: 設定画面に設定データを設定する
    private void setData(@Nullable BloodPressureConfig config) {

        // These are the defaults used when there is no config: the "zero" string resource for both
        // pressures, and the current time in "HH:mm" form for all four time views.
        String targetSystolicBp = getString(R.string.zero);
        String targetDiastolicBp = getString(R.string.zero);
        String morningStartTime = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getNewDate());
        String morningEndTime = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getNewDate());
        String nightStartTime = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getNewDate());
        String nightEndTime = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getNewDate());

        // configがある場合、configから設定の情報を取得する
        if (config != null) {
            targetSystolicBp = String.valueOf(config.getTargetSystolicBloodPressure());
            targetDiastolicBp = String.valueOf(config.getTargetDiastolicBloodPressure());
            // Each stored time goes through getFormatHHmm and then back to a colon string, so the
            // views show the same "HH:mm" form the picker writes.
            morningStartTime = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getFormatHHmm(config.getMorningStartTime()));
            morningEndTime = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getFormatHHmm(config.getMorningEndTime()));
            nightStartTime = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getFormatHHmm(config.getNightStartTime()));
            nightEndTime = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getFormatHHmm(config.getNightEndTime()));
        }

        etSystolicBp.setText(targetSystolicBp);
        etDiastolicBp.setText(targetDiastolicBp);
        tvMorningStartTime.setText(morningStartTime);
        tvMorningEndTime.setText(morningEndTime);
        tvNightStartTime.setText(nightStartTime);
        tvNightEndTime.setText(nightEndTime);
    }

    // NOTE: EtのFilterを設定する
    private void initEt() {
        // InputFilterMinMax is given a range of 1 to 220 for systolic and 1 to 190 for diastolic.
        // The limits apply to what the user types into these fields.
        etSystolicBp.setFilters(new InputFilter[] {
                new InputFilterMinMax(
                        1,
                        220)
        });
        etDiastolicBp.setFilters(new InputFilter[] {
                new InputFilterMinMax(
                        1,
                        190)
        });

        // Both fields share one focus listener object from KeyboardUtils.
        etSystolicBp.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etDiastolicBp.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
    }


    /**
     * Starts the screen with a plain Intent that carries no extras. All data is loaded from the
     * server in onCreate.
     */
    public static void startBloodPressureSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, BloodPressureSettingActivity.class);
        activity.startActivity(intent);
    }
}
