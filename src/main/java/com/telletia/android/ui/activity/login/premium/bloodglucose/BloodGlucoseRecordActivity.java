/*
 * Records body weight and body-fat percentage for a chosen date and a morning or evening timing,
 * and posts them to the server. onCreate takes the date from the intent or uses today, limits both
 * inputs and preselects the timing from the current hour. clickDate can replace dateStr through a
 * date picker. clickRecord builds one Anthropometric per filled field and passes them to
 * postWeightCreate. On success postWeightCreate notifies RxBus subscribers, sends an analytics
 * event and closes the screen; otherwise it shows a dialog.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.CustomDatePickerDialog;
import com.telletia.android.component.segmentedlayout.SegmentedGroup;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.Anthropometric;
import com.telletia.android.inputfilter.DecimalDigitsInputFilter;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadUpdateEvent;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;
import com.telletia.android.util.common.ToastUtils;
import com.telletia.android.util.common.ValidationUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BloodGlucoseRecordActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_bfp)
    EditText etBfp;
    @BindView(R.id.segmented_group_timing)
    SegmentedGroup segmentedGroupTiming;
    @BindView(R.id.rb_morning)
    RadioButton rbMorning;
    @BindView(R.id.rb_night)
    RadioButton rbNight;

    /**
     * Selected date string, shared by onCreate, clickDate and clickRecord; it is parsed by
     * SimpleDateFormatUtils.stringToDate, so it must stay in the format stringFromDateyyyyMMdd
     * produces.
     */
    private String dateStr;

    @OnClick({R.id.iv_close, R.id.rl_close})
    void clickCancel() {
        finish();
    }

    @OnClick(R.id.tv_date)
    public void clickDate(){
        // Does nothing unless CaloUtils.isClickEvent reports true.
        if (!CaloUtils.isClickEvent()) {
            return;
        }
        // The picker opens on the current dateStr and is bounded by getMaxAfter2WFromTodayL and
        // the stored BIRTH_TIME_MILLS preference.
        new CustomDatePickerDialog().showDatePicker(this,
                SimpleDateFormatUtils.stringToDate(dateStr).getTime(),
                SimpleDateFormatUtils.getMaxAfter2WFromTodayL(),
                PreferenceUtils.getLong(this, "BIRTH_TIME_MILLS"),
                date -> {
                    // Keeps the machine format in dateStr and shows the Japanese-formatted form in
                    // the label.
                    dateStr = SimpleDateFormatUtils.stringFromDateyyyyMMdd(date);
                    tvDate.setText(SimpleDateFormatUtils.stringFromDateJpyyyyMMdd(dateStr));
                });
    }

    @OnClick(R.id.btn_record)
    void clickRecord() {
        // Morning sends "0"; any other checked id, including none, sends "1".
        String measuredAt = "0";
        if (segmentedGroupTiming.getCheckedRadioButtonId() == rbMorning.getId()) {
            measuredAt = "0";
        } else {
            measuredAt = "1";
        }

        // Each non-empty field adds one entry: type "1" for weight and type "2" for body fat, with
        // the same timing on both.
        List<Anthropometric> listData = new ArrayList<>();

        // is body weight input
        if (!ValidationUtils.isEtEmpty(etWeight)) {
            Anthropometric anthropometric = new Anthropometric();
            // Input source is the R.string.space resource text.
            anthropometric.setInputSource(getString(R.string.space));
            anthropometric.setMeasuredAt(measuredAt);
            anthropometric.setType("1");
            anthropometric.setValue(etWeight.getText().toString());
            listData.add(anthropometric);
        }

        // is body fat percentage input
        if (!ValidationUtils.isEtEmpty(etBfp)) {
            Anthropometric anthropometric = new Anthropometric();
            anthropometric.setInputSource(getString(R.string.space));
            anthropometric.setMeasuredAt(measuredAt);
            anthropometric.setType("2");
            anthropometric.setValue(etBfp.getText().toString());
            listData.add(anthropometric);
        }

        // An empty list means both fields were blank; filling only body fat, for example, gives a
        // one-entry list that is posted.
        if (listData.size() == 0 || dateStr == null || dateStr.isEmpty()) {
            DialogUtils.showDialog(BloodGlucoseRecordActivity.this, getString(R.string.dialog_not_entered_correct_value));
        } else {
            postWeightCreate(listData, dateStr, measuredAt);
        }
    }

    /**
     * Every UI step in the callback goes through runOnUiThread, so it runs on the main thread
     * whichever thread delivers the callback.
     */
    private void postWeightCreate(List<Anthropometric> body, String date, String measuredAt) {
        Networks.postWeightCreate(this, date, body, 0L, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String responseBody) {
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    JsonAdapter<Results> jsonAdapter = moshi.adapter(Results.class);
                    Results results = jsonAdapter.fromJson(responseBody);

                    // Matches "ok" in any letter case; a null result or a parse failure throws and
                    // reaches the catch, which shows the exception message.
                    if (results.getResult().toLowerCase().equals("ok")) {
                        runOnUiThread(() ->
                                ToastUtils.showToast(BloodGlucoseRecordActivity.this, getString(R.string.toast_registration_ok), false));

                        // Tells subscribers that data for this date changed, so they can refresh.
                        RxBus.instanceOf().post(new ThreadUpdateEvent(date, 1));

                        MainApplication application = (MainApplication) getApplication();
                        // The analytics label follows the same "0" = morning rule as clickRecord.
                        String time = measuredAt.equals("0") ? "morning" : "evening";
                        application.sendFACustomEvent(
                                "original_register_weight_bf",
                                null,
                                time,
                                null, "weight_bf");

                        finish();

                    } else {
                        // Any result other than ok is parsed again as ResultsError to get a
                        // message for the dialog.
                        JsonAdapter<ResultsError> resultsErrorJsonAdapter = moshi.adapter(ResultsError.class);
                        ResultsError resultsError = resultsErrorJsonAdapter.fromJson(responseBody);
                        Timber.e(resultsError.getErrorMessage());
                        runOnUiThread(() -> DialogUtils.showDialog(BloodGlucoseRecordActivity.this, resultsError.getErrorMessage()));
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    runOnUiThread(() -> DialogUtils.showDialog(BloodGlucoseRecordActivity.this, e.getMessage()));
                }
            }

            @Override
            public void onFailed() {
                // Transport failure shows a generic error dialog, and the screen stays open so the
                // user can retry.
                runOnUiThread(() -> DialogUtils.showDialog(BloodGlucoseRecordActivity.this,
                        getString(R.string.feature_dialog_error)));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glucose_record);
        setStatusBarGradation(this);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String date = intent.getStringExtra("KEY_DATE");

        // A missing or empty KEY_DATE extra falls back to today.
        dateStr = date == null || date.isEmpty() ? SimpleDateFormatUtils.getDateTodayYYYYMMDD() : date;

        // setFilters replaces any filters set in the layout, so these are the only input filters
        // on the two fields.
        etWeight.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(3, 1, 0.0, 310.0) });
        etBfp.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(2, 1, 0.0, 99.9) });

        // Hours 0 to 11 preselect morning: 11 gives morning and 12 gives night. Integer.valueOf
        // throws if the hour string is not numeric.
        int hour = Integer.valueOf(SimpleDateFormatUtils.getCurrentHour());
        if (hour >= 0 && hour < 12) {
            rbMorning.setChecked(true);
        } else {
            rbNight.setChecked(true);
        }

        tvDate.setText(SimpleDateFormatUtils.stringFromDateJpyyyyMMdd(dateStr));
    }
}
