/*
 * Shows a full-screen dialog for entering one blood pressure reading (systolic, diastolic, pulse,
 * temperature, weather and measurement time) and posts it to the server as a create, edit or
 * delete request. newInstance packs the time into arguments and, for an existing reading, its
 * values as well. onCreateDialog reads them, binds views, sets input filters and switches to edit
 * mode when an id is present. Each request callback parses the response with Moshi, then on the UI
 * thread either reports to the target fragment through onActivityResult or shows an error dialog.
 * Fields set in onCreateDialog are shared by the click handlers and the callbacks.
 */
package com.telletia.android.ui.fragment.premium.bloodpressure;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.component.CustomDateTimePickerDialog;
import com.telletia.android.component.InputFilterMinMax;
import com.telletia.android.domain.model.BloodPressure;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.inputfilter.DecimalDigitsInputFilter;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.fragment.BaseFragment;
import com.telletia.android.ui.fragment.dialog.DialogResultFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.KeyboardUtils;
import com.squareup.moshi.Moshi;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class BloodPressureEnterFragment extends DialogFragment {

    @BindView(R.id.tv_measure_datetime)
    TextView tvMeasureDateTime;
    @BindView(R.id.et_systolic_bp)
    EditText etSystolicBp;
    @BindView(R.id.et_diastolic_bp)
    EditText etDiastolicBp;
    @BindView(R.id.et_pulse)
    EditText etPulse;
    @BindView(R.id.ib_sunny)
    ImageButton ibSunny;
    @BindView(R.id.ib_cloudy)
    ImageButton ibCloudy;
    @BindView(R.id.ib_rain)
    ImageButton ibRain;
    @BindView(R.id.ib_snow)
    ImageButton ibSnow;
    @BindView(R.id.et_temperature)
    EditText etTemperature;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Measurement time: parsed from arguments in onCreateDialog, replaced by the picker callback,
     * and sent as measure_datetime. The handlers rely on onCreateDialog having run first.
     */
    private Date selectedDate;
    /**
     * Dialog built in onCreateDialog; the close button, the result handling and a successful edit
     * or delete all dismiss it.
     */
    private Dialog dialog;

    private CustomDateTimePickerDialog customDateTimePickerDialog = new CustomDateTimePickerDialog();

    /**
     * Weather sent to the server; it is the empty string while no weather button is selected.
     */
    private String selectWeather = "";

    /**
     * Reading id from the arguments; it is null for a new reading, which keeps the dialog in
     * register mode.
     */
    private String bpId;

    /**
     * Set when the result dialog reports state 99999. Closing then sends REQUEST_TYPE 1 to the
     * target, provided no bpId is set and the target request code is 1190.
     */
    private boolean isContinue;

    public BloodPressureEnterFragment() {
    }

    /**
     * Always stores the measurement time; the reading's id and values are stored only when
     * bloodPressure is non-null. With a null bloodPressure, REQUEST_BLOODPRESSURE_ID is unset, so
     * onCreateDialog reads null and opens in register mode.
     */
    public static BloodPressureEnterFragment newInstance(String measureDate_time, BloodPressure bloodPressure) {
        Bundle bundle = new Bundle();
        if (bloodPressure != null) {
            bundle.putString("REQUEST_BLOODPRESSURE_ID", bloodPressure.getBloodPressureId());
            bundle.putString("REQUEST_SYSTOLIC_BLOODPRESSURE", bloodPressure.getSystolicBloodPressure());
            bundle.putString("REQUEST_DIASTOLIC_BLOODPRESSURE", bloodPressure.getDiastolicBloodPressure());
            bundle.putString("REQUEST_PULSE", bloodPressure.getPulse());
            bundle.putString("REQUEST_TEMPERATURE", bloodPressure.getTemperature());
            bundle.putString("REQUEST_WEATHER", bloodPressure.getWeather());
        }
        bundle.putString("REQUEST_MEASURE_DATETIME", measureDate_time);
        BloodPressureEnterFragment f = new BloodPressureEnterFragment();
        f.setArguments(bundle);
        return f;
    }

    private void setMeasureDateTime(Date date) {
        // Only updates the label; callers must also assign selectedDate themselves.
        String dateTime = DateFormatUtils.dateTimeJapFromString(date);
        tvMeasureDateTime.setText(dateTime);
    }

    /**
     * Toggles the named button and clears the other three, so at most one stays selected, then
     * stores the name only if some button is still selected. Example: with sunny selected,
     * setWeather("sunny") deselects it, nothing is selected and selectWeather becomes empty.
     * setWeather("rain") instead selects rain and sets selectWeather to "rain". An unknown name
     * changes no button.
     */
    private void setWeather(String weather) {
        switch (weather) {
            case "sunny":
                ibSunny.setSelected(!ibSunny.isSelected());
                ibCloudy.setSelected(false);
                ibRain.setSelected(false);
                ibSnow.setSelected(false);
                break;
            case "cloudy":
                ibSunny.setSelected(false);
                ibCloudy.setSelected(!ibCloudy.isSelected());
                ibRain.setSelected(false);
                ibSnow.setSelected(false);
                break;
            case "rain":
                ibSunny.setSelected(false);
                ibCloudy.setSelected(false);
                ibRain.setSelected(!ibRain.isSelected());
                ibSnow.setSelected(false);
                break;
            case "snow":
                ibSunny.setSelected(false);
                ibCloudy.setSelected(false);
                ibRain.setSelected(false);
                ibSnow.setSelected(!ibSnow.isSelected());
                break;
            default:
                break;
        }

        if (ibSunny.isSelected() || ibCloudy.isSelected() || ibRain.isSelected() || ibSnow.isSelected()) {
            selectWeather = weather;
        } else {
            selectWeather = "";
        }
    }

    /**
     * Hides the keyboard, then maps each weather button to its setWeather name; the close button
     * id also arrives here and falls to default.
     */
    @OnClick({R.id.ib_sunny, R.id.ib_cloudy, R.id.ib_rain, R.id.ib_snow, R.id.iv_close})
    public void clickRb(View view) {
        KeyboardUtils.hide(getActivity(), view);
        switch (view.getId()) {
            case R.id.ib_sunny:
                setWeather("sunny");
                break;
            case R.id.ib_cloudy:
                setWeather("cloudy");
                break;
            case R.id.ib_rain:
                setWeather("rain");
                break;
            case R.id.ib_snow:
                setWeather("snow");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_measure_datetime)
    public void onClickDate(View view) {
        // Returns early when CaloUtils.isClickEvent() is false.
        if (!CaloUtils.isClickEvent()) {
            return;
        }
        KeyboardUtils.hide(getActivity(), view);
        // Opens the picker at the current selectedDate, passing DateFormatUtils.getMaxDateL() and
        // the stored BIRTH_TIME_MILLS preference. The chosen date updates both the label and
        // selectedDate.
        customDateTimePickerDialog.showDateTimePicker(getActivity(), selectedDate.getTime(), DateFormatUtils.getMaxDateL(), PreferenceUtils.getLong(getActivity(), "BIRTH_TIME_MILLS"), date -> {
            setMeasureDateTime(date);
            selectedDate = date;
        });
    }

    @OnClick(R.id.btn_delete)
    public void onClickDelete() {
        // Sends only bloodpressure_id, which onCreateDialog took from the arguments.
        Map<String, String> observationsMap = new HashMap<>();
        observationsMap.put("bloodpressure_id", bpId);

        // Without an attached activity the request is skipped silently.
        if (getActivity() != null) {
            Networks.postBpDelete(getActivity(), observationsMap, new Networks.NetworksCallback() {

                @Override
                public void onFailed() {
                    getActivity().runOnUiThread(() -> BaseFragment.showErrorDialog(getActivity()));
                }

                @Override
                public void onFinished(String body) {
                    try {
                        Moshi moshi = ApiClient.jsonConverter;

                        Results results = moshi.adapter(Results.class).fromJson(body);

                        // The result string is compared to "ok" ignoring case. Anything else is
                        // parsed again as ResultsError, and its message is shown.
                        if (results.getResult().toLowerCase().equals("ok")) {
                            getActivity().runOnUiThread(() -> {
                                // With no target fragment, nothing is reported and the dialog
                                // stays open.
                                if (getTargetFragment() != null) {
                                    Intent intent = new Intent();
                                    if (getBpId(BloodPressureEnterFragment.this) != null) {
                                        intent.putExtra("REQUEST_BLOODPRESSURE_ID", getBpId(BloodPressureEnterFragment.this));
                                    }
                                    // A delete sends REQUEST_TYPE 3; an update sends 2, and the
                                    // result-dialog and close paths send 1.
                                    intent.putExtra("REQUEST_TYPE", 3);
                                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                                    if (getEnterDialog(BloodPressureEnterFragment.this) != null) {
                                        getEnterDialog(BloodPressureEnterFragment.this).dismiss();
                                    }
                                }
                            });
                        } else {
                            ResultsError resultsError = moshi.adapter(ResultsError.class).fromJson(body);
                            Timber.e(resultsError.getErrorMessage());
                            getActivity().runOnUiThread(() -> DialogUtils.showDialog(getActivity(), resultsError.getErrorMessage()));
                        }

                    } catch (Exception e) {
                        // A parse failure or any other exception ends in the generic error dialog.
                        Timber.e(e.getMessage());
                        getActivity().runOnUiThread(() -> BaseFragment.showErrorDialog(getActivity()));
                    }
                }
            });
        }
    }

    @OnClick(R.id.btn_register)
    public void onClickRegister() {
        Map<String, String> observationsMap = new HashMap<>();
        // Fields are sent as typed, even when empty; the input filters set in onCreateDialog are
        // the only limits applied to them.
        observationsMap.put("systolic_bloodpressure", etSystolicBp.getText().toString());
        observationsMap.put("diastolic_bloodpressure", etDiastolicBp.getText().toString());
        observationsMap.put("pulse", etPulse.getText().toString());
        observationsMap.put("weather", selectWeather);
        observationsMap.put("temperature", etTemperature.getText().toString());
        observationsMap.put("measure_datetime", DateFormatUtils.dateTimeFromString(selectedDate));

        if (getActivity() != null) {
            Networks.postBpCreate(getActivity(), observationsMap, new Networks.NetworksCallback() {

                @Override
                public void onFailed() {
                    // Reads the activity again at callback time because the fragment may have been
                    // detached during the request; when detached, the error dialog is skipped.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> BaseFragment.showErrorDialog(activity));
                    }
                }

                @Override
                public void onFinished(String body) {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    try {
                        Moshi moshi = ApiClient.jsonConverter;

                        Results results = moshi.adapter(Results.class).fromJson(body);

                        if (results.getResult().toLowerCase().equals("ok")) {
                            activity.runOnUiThread(() -> {
                                try {
                                    // On success, a result dialog is shown with this fragment as
                                    // its target and request code 99997; the user's choice comes
                                    // back through onActivityResult.
                                    DialogResultFragment dialogFragment = DialogResultFragment.newInstance(true);
                                    dialogFragment.setTargetFragment(BloodPressureEnterFragment.this, 99997);
                                    dialogFragment.show(getFragmentManager(), dialogFragment.getTag());
                                } catch (IllegalStateException e) {
                                    Timber.e(e.getMessage());
                                }
                            });
                        } else {
                            ResultsError resultsError = moshi.adapter(ResultsError.class).fromJson(body);
                            Timber.e(resultsError.getErrorMessage());
                            activity.runOnUiThread(() -> DialogUtils.showDialog(activity, resultsError.getErrorMessage()));
                        }

                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        activity.runOnUiThread(() -> BaseFragment.showErrorDialog(activity));
                    }
                }
            });
        }
    }

    @OnClick(R.id.btn_update)
    public void onClickUpdate() {
        Map<String, String> observationsMap = new HashMap<>();
        // Same fields as a create, plus bloodpressure_id so the server edits the existing reading.
        observationsMap.put("bloodpressure_id", bpId);
        observationsMap.put("systolic_bloodpressure", etSystolicBp.getText().toString());
        observationsMap.put("diastolic_bloodpressure", etDiastolicBp.getText().toString());
        observationsMap.put("pulse", etPulse.getText().toString());
        observationsMap.put("weather", selectWeather);
        observationsMap.put("temperature", etTemperature.getText().toString());
        observationsMap.put("measure_datetime", DateFormatUtils.dateTimeFromString(selectedDate));

        if (getActivity() != null) {
            Networks.postBpEdit(getActivity(), observationsMap, new Networks.NetworksCallback() {

                @Override
                public void onFailed() {
                    getActivity().runOnUiThread(() -> BaseFragment.showErrorDialog(getActivity()));
                }

                @Override
                public void onFinished(String body) {
                    try {
                        Moshi moshi = ApiClient.jsonConverter;

                        Results results = moshi.adapter(Results.class).fromJson(body);

                        if (results.getResult().toLowerCase().equals("ok")) {
                            getActivity().runOnUiThread(() -> {
                                if (getTargetFragment() != null) {
                                    Intent intent = new Intent();
                                    if (getBpId(BloodPressureEnterFragment.this) != null) {
                                        intent.putExtra("REQUEST_BLOODPRESSURE_ID", getBpId(BloodPressureEnterFragment.this));
                                    }
                                    // Passes the edited values back to the target. Field values
                                    // are read again from the views, and time and weather come
                                    // through the static accessors.
                                    intent.putExtra("REQUEST_MEASURE_DATETIME", DateFormatUtils.dateTimeFromString(getSelectedDate(BloodPressureEnterFragment.this)));
                                    intent.putExtra("REQUEST_SYSTOLIC_BLOODPRESSURE", etSystolicBp.getText().toString());
                                    intent.putExtra("REQUEST_DIASTOLIC_BLOODPRESSURE", etDiastolicBp.getText().toString());
                                    intent.putExtra("REQUEST_PULSE", etPulse.getText().toString());
                                    intent.putExtra("REQUEST_WEATHER", getSelectWeather(BloodPressureEnterFragment.this));
                                    intent.putExtra("REQUEST_TEMPERATURE", etTemperature.getText().toString());
                                    intent.putExtra("REQUEST_TYPE", 2);
                                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                                    if (getEnterDialog(BloodPressureEnterFragment.this) != null) {
                                        getEnterDialog(BloodPressureEnterFragment.this).dismiss();
                                    }
                                }
                            });
                        } else {
                            ResultsError resultsError = moshi.adapter(ResultsError.class).fromJson(body);
                            Timber.e(resultsError.getErrorMessage());
                            getActivity().runOnUiThread(() -> DialogUtils.showDialog(getActivity(), resultsError.getErrorMessage()));
                        }

                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        getActivity().runOnUiThread(() -> BaseFragment.showErrorDialog(getActivity()));
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a RESULT_OK result for request code 99997 from the result dialog; data must
        // then be non-null.
        if (resultCode == Activity.RESULT_OK && requestCode == 99997) {
            int resultState = data.getIntExtra("RESULT_STATE", -1);
            switch (resultState) {
                case 99999:
                    // State 99999 keeps the dialog open for another entry. The three numeric
                    // fields are cleared, time, weather and temperature are kept, and isContinue
                    // is set.
                    isContinue = true;
                    etSystolicBp.getEditableText().clear();
                    etDiastolicBp.getEditableText().clear();
                    etPulse.getEditableText().clear();
                    break;
                case 99998:
                    // State 99998 reports REQUEST_TYPE 1 to any target and closes; nothing happens
                    // if onCreateDialog never ran.
                    if (dialog != null) {
                        Intent intent = new Intent();
                        intent.putExtra("REQUEST_TYPE", 1);
                        if (getTargetFragment() != null) {
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                        }
                        dialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
        // Every result is also passed on to the superclass, including codes not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.iv_close)
    public void clickRb() {
        // Notifies the target only after a continue choice, when this is not an edit and the
        // target request code is 1190; a target fragment must be set in that case.
        if (isContinue && bpId == null && getTargetRequestCode() == 1190) {
            Intent intent = new Intent();
            intent.putExtra("REQUEST_TYPE", 1);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        dialog.dismiss();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog owns the layout, so views are bound to it rather than to a fragment view.
        // ButterKnife.bind must follow setContentView and come before any field access below.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enter_blood_pressure);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // requireNonNull throws if the dialog has no window; MATCH_PARENT on both axes makes it
        // fill the screen.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, dialog);

        // Reset on each creation, so a recreated dialog does not carry over an earlier continue
        // choice.
        isContinue = false;

        // Arguments are required here; REQUEST_MEASURE_DATETIME is parsed before anything displays
        // it.
        selectedDate = DateFormatUtils.getDateFromString(getArguments().getString("REQUEST_MEASURE_DATETIME"));

        setMeasureDateTime(selectedDate);

        bpId = getArguments().getString("REQUEST_BLOODPRESSURE_ID");

        // Systolic, diastolic and pulse get InputFilterMinMax built with 1 and 220, 1 and 190, and
        // 1 and 120 respectively.
        InputFilter[] filterSystolicArray = new InputFilter[1];
        filterSystolicArray[0] = new InputFilterMinMax(1, 220);
        etSystolicBp.setFilters(filterSystolicArray);

        InputFilter[] filterDiastolicArray = new InputFilter[1];
        filterDiastolicArray[0] = new InputFilterMinMax(1, 190);
        etDiastolicBp.setFilters(filterDiastolicArray);

        InputFilter[] filterPulseArray = new InputFilter[1];
        filterPulseArray[0] = new InputFilterMinMax(1, 120);
        etPulse.setFilters(filterPulseArray);

        InputFilter[] filterArray = new InputFilter[1];
        // Temperature uses DecimalDigitsInputFilter built with 2, 1, -50.0 and 50.0; setFilters
        // replaces any filters declared in the layout.
        filterArray[0] = new DecimalDigitsInputFilter(2, 1, -50.0, 50.0);
        etTemperature.setFilters(filterArray);

        // All four inputs share KeyboardUtils.onFocusChangeListener.
        etSystolicBp.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etDiastolicBp.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etPulse.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etTemperature.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);

        if (bpId != null) {
            String systolicBp = getArguments().getString("REQUEST_SYSTOLIC_BLOODPRESSURE");
            String diastolicBp = getArguments().getString("REQUEST_DIASTOLIC_BLOODPRESSURE");
            String pulse = getArguments().getString("REQUEST_PULSE");
            String temperature = getArguments().getString("REQUEST_TEMPERATURE");
            // Normalises the stored temperature through Double: "36" becomes "36.0" and "36.50"
            // becomes "36.5". An empty or null value is left as it is.
            if (!TextUtils.isEmpty(temperature)) {
                temperature = String.valueOf(Double.valueOf(temperature));
            }
            String weather = getArguments().getString("REQUEST_WEATHER");

            etSystolicBp.setText(systolicBp);
            etDiastolicBp.setText(diastolicBp);
            etPulse.setText(pulse);
            etTemperature.setText(temperature);
            // setWeather toggles, so it selects the stored weather only if that button starts
            // unselected.
            if (weather != null) {
                setWeather(weather);
            }
            // Edit mode hides btnRegister and shows llBtn instead.
            btnRegister.setVisibility(View.GONE);
            llBtn.setVisibility(View.VISIBLE);
        }

        return dialog;
    }

    /**
     * These static accessors let the anonymous request callbacks read the fields of the fragment
     * instance they pass in.
     */
    static Dialog getEnterDialog(BloodPressureEnterFragment f) {
        return f.dialog;
    }

    static String getBpId(BloodPressureEnterFragment f) {
        return f.bpId;
    }

    static Date getSelectedDate(BloodPressureEnterFragment f) {
        return f.selectedDate;
    }

    static String getSelectWeather(BloodPressureEnterFragment f) {
        return f.selectWeather;
    }
}
