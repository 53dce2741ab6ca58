/*
 * Shows and edits two blood glucose target levels and three time windows (morning, daytime,
 * night), each with a start and an end time. onCreate binds the views and then asks the server for
 * the current config. setConfigData and setData fill the form from that response, or with zero
 * levels and a time from DateFormatUtils.getNewDate() when offline or on any error. Tapping a time
 * label opens a picker that writes an "HH:mm" text back to that label. Register posts both levels
 * and all six times; on an "ok" result it stores the times in preferences and closes the screen.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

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

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.InputFilterMinMax;
import com.telletia.android.component.IntervalChoiceTimePickerDialogFactory;
import com.telletia.android.domain.model.BloodGlucoseConfig;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.KeyboardUtils;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 血糖設定画面
 */
public class BloodGlucoseSettingActivity extends BaseActivity {

    /**
     * Target levels the user types; these and the labels below are null until ButterKnife.bind
     * runs in onCreate.
     */
    @BindView(R.id.et_fasting_bg_level) EditText etFastingBgLevel;
    @BindView(R.id.et_after_meal_bg_level) EditText etAfterMealBgLevel;
    /**
     * Each label's "HH:mm" text is both the displayed value and the value read back when posting
     * or preselecting the picker.
     */
    @BindView(R.id.tv_morning_start_time) TextView tvMorningStartTime;
    @BindView(R.id.tv_morning_end_time) TextView tvMorningEndTime;
    @BindView(R.id.tv_daytime_start_time) TextView tvDayTimeStartTime;
    @BindView(R.id.tv_daytime_end_time) TextView tvDayTimeEndTime;
    @BindView(R.id.tv_night_start_time) TextView tvNightStartTime;
    @BindView(R.id.tv_night_end_time) TextView tvNightEndTime;
    /**
     * Its clickable flag also blocks a second register request while one is in flight.
     */
    @BindView(R.id.btn_register) Button btnRegister;

    /**
     * Last config parsed from the server; it is assigned only in setConfigData and then passed
     * straight to setData.
     */
    private BloodGlucoseConfig config;

    /**
     * Starts the screen with no extras, since everything it shows is loaded from the server.
     */
    public static void startBloodGlucoseSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, BloodGlucoseSettingActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.btn_cancel) void clickCancel() {
        finish();
    }

    @OnClick({R.id.tv_morning_start_time, R.id.tv_morning_end_time, R.id.tv_daytime_start_time, R.id.tv_daytime_end_time, R.id.tv_night_start_time, R.id.tv_night_end_time})
    public void onClickDate(TextView tv) {
        // When CaloUtils.isClickEvent() returns false the tap is ignored and no picker opens.
        if (!CaloUtils.isClickEvent())return;
        // Splits the tapped label's current text into hour and minute so the picker opens at the
        // time already shown.
        Pair<Integer, Integer> hourMinutesColonPair = DateFormatUtils.getHourMinutesColonPair(tv.getText().toString());
        IntervalChoiceTimePickerDialogFactory.getIntervalTimePickerDialog(
                this, (view, hourOfDay, minute) -> {
                    // "%2s" right-pads to width two with a space, which is then replaced by a
                    // zero: hour 7 gives " 7" and then "07", while 13 stays "13".
                    String hh = String.format("%2s", hourOfDay).replace(" ", "0");
                    String mm = String.format("%2s", minute).replace(" ", "0");
                    // Writes the picked time back to the same label that was tapped, for example
                    // "07:05".
                    tv.setText(String.format("%s:%s", hh, mm));
                }, hourMinutesColonPair.first, hourMinutesColonPair.second, true
        ).show();
    }


    @OnClick(R.id.btn_register)
    public void onClickRegister() {
        // The button stays unclickable until the callback re-enables it in onFinished or onFailed.
        if (!btnRegister.isClickable()) return;
        btnRegister.setClickable(false);

        // Level texts are sent exactly as typed, keyed by the form field names the endpoint reads.
        Map<String, String> map = new HashMap<>();
        map.put("target_fasting_bloodglucose_level", etFastingBgLevel.getText().toString());
        map.put("target_after_meal_bloodglucose_level", etAfterMealBgLevel.getText().toString());
        // Each converted time is kept in a local variable so the posted value and the value saved
        // to preferences on success are the same string.
        String morningStartTime = DateFormatUtils.getHHmmStringFormatPost(tvMorningStartTime.getText().toString());
        String morningEndTime = DateFormatUtils.getHHmmStringFormatPost(tvMorningEndTime.getText().toString());
        String dayTimeStartTime = DateFormatUtils.getHHmmStringFormatPost(tvDayTimeStartTime.getText().toString());
        String dayTimeEndTime = DateFormatUtils.getHHmmStringFormatPost(tvDayTimeEndTime.getText().toString());
        String nightStartTime = DateFormatUtils.getHHmmStringFormatPost(tvNightStartTime.getText().toString());
        String nightEndTime = DateFormatUtils.getHHmmStringFormatPost(tvNightEndTime.getText().toString());
        map.put("morning_start_time", morningStartTime);
        map.put("morning_end_time", morningEndTime);
        map.put("daytime_start_time", dayTimeStartTime);
        map.put("daytime_end_time",dayTimeEndTime);
        map.put("night_start_time", nightStartTime);
        map.put("night_end_time",nightEndTime);
        Networks.postBgConfigEdit(this, map, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String response) {
                try {
                    // The result is compared after lowercasing, so "OK" also counts as success; a
                    // missing result or malformed JSON throws and lands in the catch, which only
                    // logs.
                    Results results = ApiClient.jsonConverter.adapter(Results.class).fromJson(response);
                    if (results.getResult().toLowerCase().equals("ok")) {
                        // 設定した血糖測定間隔をShared保存
                        PreferenceUtils.setInt(BloodGlucoseSettingActivity.this, "PREF_BG_MORNING_START_TIME", CaloUtils.convertToInt(morningStartTime));
                        PreferenceUtils.setInt(BloodGlucoseSettingActivity.this, "PREF_BG_MORNING_END_TIME", CaloUtils.convertToInt(morningEndTime));
                        PreferenceUtils.setInt(BloodGlucoseSettingActivity.this, "PREF_BG_DAYTIME_START_TIME", CaloUtils.convertToInt(dayTimeStartTime));
                        PreferenceUtils.setInt(BloodGlucoseSettingActivity.this, "PREF_BG_DAYTIME_END_TIME", CaloUtils.convertToInt(dayTimeEndTime));
                        PreferenceUtils.setInt(BloodGlucoseSettingActivity.this, "PREF_BG_NIGHT_START_TIME", CaloUtils.convertToInt(nightStartTime));
                        PreferenceUtils.setInt(BloodGlucoseSettingActivity.this, "PREF_BG_NIGHT_END_TIME", CaloUtils.convertToInt(nightEndTime));
                        // finish() does not end this method, so the button is still re-enabled
                        // below.
                        finish();
                    } else {
                        // On a non-ok result the same response is parsed again as ResultsError,
                        // and its message is shown through runOnUiThread so the dialog runs on the
                        // main thread whichever thread delivers the callback.
                        ResultsError errorResult = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(response);
                        runOnUiThread(() -> DialogUtils.showDialog(BloodGlucoseSettingActivity.this,
                                errorResult.getErrorMessage()));
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                }
                // Reached after success, an error result, or a caught exception.
                btnRegister.setClickable(true);
            }

            @Override
            public void onFailed() {
                // On network failure the button is only re-enabled, with no message to the user.
                btnRegister.setClickable(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and bind must come before getBloodGlucoseConfig and
        // initEt, because both use the bound views.
        setContentView(R.layout.activity_blood_glucose_setting);
        setStatusBarGradation(this);
        ButterKnife.bind(this);
        getBloodGlucoseConfig();
        initEt();
    }

    private void getBloodGlucoseConfig() {
        // When offline, no request is made: an error dialog is shown and the form is filled with
        // defaults.
        if (!NetworkUtils.isNetworkConnect(this)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_network_error));
            setConfigData(null);
            return;
        }
        Networks.postBgConfig(this, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String response) {
                try {
                    Results results = ApiClient.jsonConverter.adapter(Results.class).fromJson(response);
                    // On success the whole raw response is passed on and parsed again, this time
                    // as BloodGlucoseConfig.
                    if (results.getResult().toLowerCase().equals("ok")) {
                        setConfigData(response);
                    } else {
                        ResultsError errorResult = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(response);
                        Timber.e(errorResult.getErrorMessage());
                        setConfigData(null);
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    setConfigData(null);
                }
            }

            @Override
            public void onFailed() {
                setConfigData(null);
            }
        });
    }

    private void initEt() {
        // Each level gets an InputFilterMinMax built with bounds 1 and 999; setFilters replaces
        // any filters set in the layout.
        etFastingBgLevel.setFilters(new InputFilter[] {new InputFilterMinMax(1, 999)});
        etAfterMealBgLevel.setFilters(new InputFilter[] {new InputFilterMinMax(1, 999)});
        // Both level inputs share one focus listener from KeyboardUtils.
        etFastingBgLevel.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etAfterMealBgLevel.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
    }

    /**
     * A null result means show defaults; both branches go through runOnUiThread because the views
     * must be updated on the main thread.
     */
    private void setConfigData(@Nullable String result) {
        if (result != null) {
            runOnUiThread(() -> {
                try {
                    JsonAdapter<BloodGlucoseConfig> configAdapter = ApiClient.jsonConverter.adapter(BloodGlucoseConfig.class);
                    // On IOException the field keeps its earlier value, which is null on first
                    // load, so setData then shows defaults.
                    config = configAdapter.fromJson(result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                setData(config);
            });
        } else {
            // エラー時には初期値を表示
            runOnUiThread(() -> setData(null));
        }
    }

    /** セッティングデータを設定 */
    private void setData(@Nullable BloodGlucoseConfig data) {
        // Defaults: the zero string for both levels, and the time from getNewDate() formatted as
        // "HH:mm" for all six labels.
        String bgFasting = getString(R.string.zero);
        String bgAfterMeal = getString(R.string.zero);
        String morningStart = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getNewDate());
        String morningEnd = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getNewDate());
        String dayTimeStart = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getNewDate());
        String dayTimeEnd = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getNewDate());
        String nightStart = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getNewDate());
        String nightEnd = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getNewDate());
        if (data != null) {
            bgFasting = String.valueOf(data.getTargetFastingBloodGlucoseLevel());
            bgAfterMeal = String.valueOf(data.getTargetAfterMealBloodGlucoseLevel());
            // Server times are parsed with getFormatHHmm and rendered back as "HH:mm" text, the
            // format onClickDate and onClickRegister read from the labels.
            morningStart = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getFormatHHmm(data.getMorningStartTime()));
            morningEnd = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getFormatHHmm(data.getMorningEndTime()));
            dayTimeStart = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getFormatHHmm(data.getDaytimeStartTime()));
            dayTimeEnd = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getFormatHHmm(data.getDaytimeEndTime()));
            nightStart = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getFormatHHmm(data.getNightStartTime()));
            nightEnd = DateFormatUtils.getHHmmColonStringFromDate(DateFormatUtils.getFormatHHmm(data.getNightEndTime()));
        }
        // All eight views are written on every call, so any edits already on screen are replaced.
        etFastingBgLevel.setText(bgFasting);
        etAfterMealBgLevel.setText(bgAfterMeal);
        tvMorningStartTime.setText(morningStart);
        tvMorningEndTime.setText(morningEnd);
        tvDayTimeStartTime.setText(dayTimeStart);
        tvDayTimeEndTime.setText(dayTimeEnd);
        tvNightStartTime.setText(nightStart);
        tvNightEndTime.setText(nightEnd);
    }

}
