/*
 * Shows a full-screen dialog for entering, editing or deleting one blood glucose reading, and
 * posts the result to the server. newInstance packs the measurement datetime into the arguments,
 * plus the id, level and timing when a reading is given. onCreateDialog reads them back, and a
 * non-null id swaps the register button for the llBtn row. The three timing buttons act as one
 * exclusive toggle, and getMeasureTiming turns the selection into the code that is sent. On
 * success, delete and update report to the target fragment with REQUEST_TYPE 3 or 2 and close;
 * register instead opens a result dialog whose answer comes back through onActivityResult.
 */
package com.telletia.android.ui.fragment.premium.bloodglucose;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.component.CustomDateTimePickerDialog;
import com.telletia.android.component.InputFilterMinMax;
import com.telletia.android.domain.model.BloodGlucose;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.fragment.BaseFragment;
import com.telletia.android.ui.fragment.dialog.DialogResultFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.KeyboardUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

/**
 * 血糖値入力
 */
public class BloodGlucoseEnterFragment extends DialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_measure_datetime)
    TextView tvMeasureDateTime;
    @BindView(R.id.et_blood_glucose)
    EditText etBloodGlucose;
    @BindView(R.id.btn_before_meal)
    Button btnBeforeMeal;
    @BindView(R.id.btn_after_meal)
    Button btnAfterMeal;
    @BindView(R.id.btn_before_sleep)
    Button btnBeforeSleep;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Id of the reading being edited; null means a new entry. It decides which buttons
     * onCreateDialog shows and whether clickClose reports back.
     */
    private String bgId;
    /**
     * A single picker instance reused for every date tap; its callback updates both the label and
     * selectedDate.
     */
    private CustomDateTimePickerDialog customDateTimePickerDialog = new CustomDateTimePickerDialog();
    /**
     * Dialog built in onCreateDialog; the views are bound against it, and each successful close
     * path dismisses it.
     */
    private Dialog dialog;
    /**
     * Measurement time shown in tvMeasureDateTime and sent as measure_datetime. onCreateDialog
     * seeds it from the arguments and the picker replaces it, so onClickDate relies on
     * onCreateDialog having run first.
     */
    private Date selectedDate;
    /**
     * Set when the user keeps entering after a successful register, so a later close still tells
     * the target fragment that data changed.
     */
    private boolean isContinue;

    public BloodGlucoseEnterFragment() {
    }

    /**
     * @param selectedDate 日付
     * @param bloodGlucose 血糖値データクラス
     * @return 本fragment
     */
    public static BloodGlucoseEnterFragment newInstance(String selectedDate, BloodGlucose bloodGlucose) {
        // Reading fields are added only when a reading is given. Without them
        // REQUEST_BLOOD_GLUCOSE_ID is absent, so onCreateDialog reads a null id and treats the
        // dialog as a new entry.
        Bundle args = new Bundle();
        if (bloodGlucose != null) {
            args.putString("REQUEST_BLOOD_GLUCOSE_ID", bloodGlucose.getBloodGlucoseId());
            args.putString("REQUEST_BLOOD_GLUCOSE_LEVEL", bloodGlucose.getBloodGlucoseLevel());
            args.putString("REQUEST_MEASURE_TIMING", bloodGlucose.getMeasureTiming());
        }
        // The date string is always stored, and onCreateDialog parses it with
        // DateFormatUtils.getDateFromString to get selectedDate.
        args.putString("REQUEST_MEASURE_DATETIME", selectedDate);
        BloodGlucoseEnterFragment fragment = new BloodGlucoseEnterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @return 測定タイミング
     */
    private String getMeasureTiming() {
        // Returns an empty string when no timing button is selected. Otherwise the first selected
        // button, checked in the order before meal, after meal, before sleep, gives 1, 2 or 3.
        // setMeasureTiming leaves at most one button selected, so normally only one can match.
        String measureTiming = "";
        if (!btnBeforeMeal.isSelected() && !btnAfterMeal.isSelected()
                && !btnBeforeSleep.isSelected()) {
            return measureTiming;
        }
        if (btnBeforeMeal.isSelected()) {
            measureTiming = "1";
        } else if (btnAfterMeal.isSelected()) {
            measureTiming = "2";
        } else if (btnBeforeSleep.isSelected()) {
            measureTiming = "3";
        }
        return measureTiming;
    }

    /**
     * @param measureDate 測定日
     */
    private void setMeasureDateTime(Date measureDate) {
        // Only updates the label; callers set selectedDate themselves, as onCreateDialog and the
        // picker callback do.
        tvMeasureDateTime.setText(DateFormatUtils.dateTimeJapFromString(measureDate));
    }

    /**
     * @param measureTiming 測定タイミング
     */
    private void setMeasureTiming(String measureTiming) {
        // Each known code toggles its own button and clears the other two, so tapping a selected
        // button deselects it and leaves no timing. For example, with after meal selected, code 1
        // selects before meal and clears after meal. Any other code, such as the 0 used after a
        // continue, clears all three buttons.
        switch (measureTiming) {
            case "1":
                btnBeforeMeal.setSelected(!btnBeforeMeal.isSelected());
                btnAfterMeal.setSelected(false);
                btnBeforeSleep.setSelected(false);
                break;
            case "2":
                btnBeforeMeal.setSelected(false);
                btnAfterMeal.setSelected(!btnAfterMeal.isSelected());
                btnBeforeSleep.setSelected(false);
                break;
            case "3":
                btnBeforeMeal.setSelected(false);
                btnAfterMeal.setSelected(false);
                btnBeforeSleep.setSelected(!btnBeforeSleep.isSelected());
                break;
            default:
                btnBeforeMeal.setSelected(false);
                btnAfterMeal.setSelected(false);
                btnBeforeSleep.setSelected(false);
                break;
        }
    }

    /**
     * 閉じるボタンクリック
     */
    @OnClick(R.id.iv_close)
    public void clickClose() {
        // Reports REQUEST_TYPE 1 to the target fragment only when the user continued after a
        // register, no reading id is set and the target request code is 1290. In that case an
        // entry has already been saved by the time the dialog closes.
        if (isContinue && bgId == null && getTargetRequestCode() == 1290) {
            Intent intent = new Intent();
            intent.putExtra("REQUEST_TYPE", 1);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        dialog.dismiss();
    }

    /**
     * 測定タイミングボタンクリック
     *
     * @param button 測定タイミング
     */
    @OnClick({R.id.btn_before_meal, R.id.btn_after_meal, R.id.btn_before_sleep})
    public void clickMeasureTiming(View button) {
        KeyboardUtils.hide(getActivity(), button);
        // Maps the tapped button to its timing code; setMeasureTiming then toggles that button.
        switch (button.getId()) {
            case R.id.btn_before_meal:
                setMeasureTiming("1");
                break;
            case R.id.btn_after_meal:
                setMeasureTiming("2");
                break;
            case R.id.btn_before_sleep:
                setMeasureTiming("3");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only answers from the result dialog shown after register, which uses request code 99997,
        // are handled here; every request still reaches the superclass.
        switch (requestCode) {
            case 99997:
                if (resultCode == Activity.RESULT_OK) {
                    // If the extra is missing the value is -1, which falls to the default case and
                    // does nothing.
                    int resultState = data.getIntExtra("RESULT_STATE", -1);
                    switch (resultState) {
                        case 99999:
                            // State 99999 keeps the dialog open for another entry. It sets
                            // isContinue so clickClose reports later, then clears the level and
                            // every timing button but keeps the chosen date.
                            isContinue = true;
                            etBloodGlucose.getEditableText().clear();
                            setMeasureTiming("0");
                            break;
                        // State 99998 reports REQUEST_TYPE 1 to the target fragment, if one is
                        // set, and closes this dialog.
                        case 99998:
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
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 測定日タイムピッカー押下
     *
     * @param tvDate 表示日
     */
    @OnClick(R.id.tv_measure_datetime)
    public void onClickDate(View tvDate) {
        // Returns early when CaloUtils.isClickEvent rejects the tap.
        if (!CaloUtils.isClickEvent()) {
            return;
        }
        KeyboardUtils.hide(getActivity(), tvDate);
        // The picker opens at selectedDate, with DateFormatUtils.getMaxDateL and the stored
        // BIRTH_TIME_MILLS preference passed as its limits. The chosen date updates both the label
        // and selectedDate.
        customDateTimePickerDialog.showDateTimePicker(getActivity(), selectedDate.getTime(), DateFormatUtils.getMaxDateL(), PreferenceUtils.getLong(getActivity(), "BIRTH_TIME_MILLS"), date -> {
            setMeasureDateTime(date);
            selectedDate = date;
        });
    }

    /**
     * 血糖値削除ボタンクリック
     */
    @OnClick(R.id.btn_delete)
    public void onClickDelete() {
        // Sends only bloodglucose_id, taken from bgId.
        Map<String, String> params = new HashMap<>();
        params.put("bloodglucose_id", bgId);
        if (getActivity() != null) {
            Networks.postBgDelete(getActivity(), params, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String result) {
                    try {
                        // The response is parsed as Results first. A result of ok in any letter
                        // case counts as success; anything else is parsed again as ResultsError to
                        // get its message.
                        Results resultCheck = ApiClient.jsonConverter.adapter(Results.class).fromJson(result);
                        if (resultCheck.getResult().toLowerCase().equals("ok")) {
                            // Switches to the UI thread before calling the target fragment and
                            // dismissing the dialog.
                            getActivity().runOnUiThread(() -> {
                                if (getTargetFragment() != null) {
                                    Intent intent = new Intent();
                                    if (bgId != null) {
                                        intent.putExtra("REQUEST_BLOOD_GLUCOSE_ID", bgId);
                                    }
                                    // REQUEST_TYPE 3 marks a delete and carries the removed id.
                                    // The dialog closes only when a target fragment is set.
                                    intent.putExtra("REQUEST_TYPE", 3);
                                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        } else {
                            ResultsError error = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(result);
                            Timber.e(error.getErrorMessage());
                            getActivity().runOnUiThread(() -> DialogUtils.showDialog(getActivity(), error.getErrorMessage()));
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or checking the response, including a
                        // missing result field, ends in the generic error dialog.
                        Timber.e(e.getMessage());
                        getActivity().runOnUiThread(() -> BaseFragment.showErrorDialog(getActivity()));
                    }
                }

                @Override
                public void onFailed() {
                    // A network failure shows the same generic error dialog.
                    getActivity().runOnUiThread(() -> BaseFragment.showErrorDialog(getActivity()));
                }
            });
        }
    }

    /**
     * 血糖値登録ボタンクリック
     */
    @OnClick(R.id.btn_register)
    public void onClickRegister() {
        // Sends the level text as typed, the timing code from getMeasureTiming (empty when none is
        // chosen) and selectedDate formatted by DateFormatUtils.dateTimeFromString.
        Map<String, String> params = new HashMap<>();
        params.put("bloodglucose_level", etBloodGlucose.getText().toString());
        params.put("measure_timing", getMeasureTiming());
        params.put("measure_datetime", DateFormatUtils.dateTimeFromString(selectedDate));
        if (getActivity() != null) {
            Networks.postBgCreate(getActivity(), params, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String result) {
                    // Reads the activity once and stops if the fragment is detached, so every
                    // later step uses that one reference.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    try {
                        Results resultCheck = ApiClient.jsonConverter.adapter(Results.class).fromJson(result);
                        // On success this dialog stays open and a DialogResultFragment is shown,
                        // targeted at this fragment with request code 99997. Its answer comes back
                        // through onActivityResult, which either clears the form or closes.
                        if (resultCheck.getResult().toLowerCase().equals("ok")) {
                            // 入力完了ダイアログ生成
                            activity.runOnUiThread(() -> {
                                try {
                                    DialogResultFragment dialogResultFragment = DialogResultFragment.newInstance(true);
                                    dialogResultFragment.setTargetFragment(BloodGlucoseEnterFragment.this, 99997);
                                    dialogResultFragment.show(getFragmentManager(), dialogResultFragment.getTag());
                                } catch (IllegalStateException e) {
                                    Timber.e(e.getMessage());
                                }
                            });
                        } else {
                            ResultsError error = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(result);
                            Timber.e(error.getErrorMessage());
                            activity.runOnUiThread(() -> DialogUtils.showDialog(activity, error.getErrorMessage()));
                        }
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        activity.runOnUiThread(() -> BaseFragment.showErrorDialog(activity));
                    }
                }

                @Override
                public void onFailed() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> BaseFragment.showErrorDialog(activity));
                    }
                }
            });
        }
    }

    /**
     * 血糖値更新ボタンクリック
     */
    @OnClick(R.id.btn_update)
    public void onClickUpdate() {
        // Sends bgId along with the same three fields that register sends.
        Map<String, String> params = new HashMap<>();
        params.put("bloodglucose_id", bgId);
        params.put("measure_datetime", DateFormatUtils.dateTimeFromString(selectedDate));
        params.put("bloodglucose_level", etBloodGlucose.getText().toString());
        params.put("measure_timing", getMeasureTiming());
        if (getActivity() != null) {
            Networks.postBgEdit(getActivity(), params, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String result) {
                    try {
                        Results resultCheck = ApiClient.jsonConverter.adapter(Results.class).fromJson(result);
                        if (resultCheck.getResult().toLowerCase().equals("ok")) {
                            getActivity().runOnUiThread(() -> {
                                if (getTargetFragment() != null) {
                                    Intent intent = new Intent();
                                    if (bgId != null) {
                                        intent.putExtra("REQUEST_BLOOD_GLUCOSE_ID", bgId);
                                    }
                                    // Passes the saved values back under the same extra keys that
                                    // newInstance uses for its arguments.
                                    intent.putExtra("REQUEST_MEASURE_DATETIME", DateFormatUtils.dateTimeFromString(selectedDate));
                                    intent.putExtra("REQUEST_BLOOD_GLUCOSE_LEVEL", etBloodGlucose.getText().toString());
                                    intent.putExtra("REQUEST_MEASURE_TIMING", getMeasureTiming());
                                    // selectedTime is the HHmm string of selectedDate converted to
                                    // an int. It is compared against the stored start and end of
                                    // each of the three periods.
                                    int selectedTime = CaloUtils.convertToInt(DateFormatUtils.getHHmmStringFromDate(selectedDate));
                                    int morningStartTime = PreferenceUtils.getInt(getActivity(), "PREF_BG_MORNING_START_TIME");
                                    int morningEndTime = PreferenceUtils.getInt(getActivity(), "PREF_BG_MORNING_END_TIME");
                                    int daytimeStartTime = PreferenceUtils.getInt(getActivity(), "PREF_BG_DAYTIME_START_TIME");
                                    int daytimeEndTime = PreferenceUtils.getInt(getActivity(), "PREF_BG_DAYTIME_END_TIME");
                                    int nightStartTime = PreferenceUtils.getInt(getActivity(), "PREF_BG_NIGHT_START_TIME");
                                    int nightEndTime = PreferenceUtils.getInt(getActivity(), "PREF_BG_NIGHT_END_TIME");
                                    // The periods are tried in the order morning, daytime, night,
                                    // so a time inside overlapping ranges takes the first match.
                                    // Morning gives 2, daytime 3, night 1, and no match an empty
                                    // string; how the boundaries count depends on
                                    // CaloUtils.isRange.
                                    intent.putExtra("REQUEST_MEASURE_TIME_ZONE",
                                            CaloUtils.isRange(selectedTime, morningStartTime, morningEndTime)
                                                    ? "2"
                                                    : CaloUtils.isRange(selectedTime, daytimeStartTime, daytimeEndTime)
                                                    ? "3"
                                                    : CaloUtils.isRange(selectedTime, nightStartTime, nightEndTime)
                                                    ? "1"
                                                    : "");
                                    // REQUEST_TYPE 2 marks an edit. The target fragment is called
                                    // and the dialog closed only when a target is set.
                                    intent.putExtra("REQUEST_TYPE", 2);
                                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        } else {
                            ResultsError error = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(result);
                            Timber.e(error.getErrorMessage());
                            getActivity().runOnUiThread(() -> DialogUtils.showDialog(getActivity(), error.getErrorMessage()));
                        }
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        getActivity().runOnUiThread(() -> BaseFragment.showErrorDialog(getActivity()));
                    }
                }

                @Override
                public void onFailed() {
                    getActivity().runOnUiThread(() -> BaseFragment.showErrorDialog(getActivity()));
                }
            });
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a title-less dialog with a transparent background, stretched to full screen, then
        // binds the annotated views against it. Every view field is therefore usable only after
        // this method has run.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enter_blood_glucose);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, dialog);
        // Resets isContinue so each newly created dialog starts as a fresh entry.
        isContinue = false;
        // The date argument must be present. selectedDate is parsed from it and shown at once.
        selectedDate = DateFormatUtils.getDateFromString(getArguments().getString("REQUEST_MEASURE_DATETIME"));
        setMeasureDateTime(selectedDate);
        bgId = getArguments().getString("REQUEST_BLOOD_GLUCOSE_ID");
        // Level input passes through InputFilterMinMax with bounds 1 and 999, and focus changes go
        // to the shared KeyboardUtils listener.
        etBloodGlucose.setFilters(new InputFilter[]{new InputFilterMinMax(1, 999)});
        etBloodGlucose.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        // A reading id switches to edit mode: the saved level and timing are restored, the
        // register button is hidden and llBtn is shown. For example, a saved timing of 1 selects
        // before meal, because all buttons start unselected and setMeasureTiming toggles.
        if (bgId != null) {
            etBloodGlucose.setText(getArguments().getString("REQUEST_BLOOD_GLUCOSE_LEVEL"));
            String measureTiming = getArguments().getString("REQUEST_MEASURE_TIMING");
            if (measureTiming != null) {
                setMeasureTiming(measureTiming);
            }
            btnRegister.setVisibility(View.GONE);
            llBtn.setVisibility(View.VISIBLE);
        }
        return dialog;
    }
}
