/*
 * Collects birth date, height, weight, sex and prefecture from a user who is not logged in, checks
 * the input and registers a profile. onCreateDialog builds the full-screen dialog, binds the views
 * and calls initView, which prefills a birth date 25 years back and limits decimals. The start
 * button runs onClickView. It validates the input, then either posts it through
 * Networks.postNoLoginRegistProfile or, once an earlier post has succeeded, skips the network.
 * registerSuccessSetting then writes the profile to the local database, sets preferences,
 * dismisses the dialog and opens the main screen. The isSuccess flag links these steps and is set
 * only by initView and the network callbacks.
 */
package com.telletia.android.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.component.DecimalDigitLimitFilter;
import com.telletia.android.domain.model.ResultsAccount;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.Profile;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.activelevel.ActiveLevel;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;
import com.telletia.android.util.common.ToastUtils;
import com.telletia.android.util.common.ValidationUtils;
import com.squareup.moshi.Moshi;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import jonathanfinerty.once.Once;

import timber.log.Timber;

public class DialogNoLoginProfileFragment extends DialogFragment {
    @BindView(R.id.et_year)
    EditText etYear;
    @BindView(R.id.et_month)
    EditText etMonth;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.toggle_sex)
    RadioGroup radioGroup;
    @BindView(R.id.rb_man)
    RadioButton rbman;
    @BindView(R.id.rb_woman)
    RadioButton rbwoman;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.btn_prefectures)
    Button btnPrefectures;

    private Dialog dialog;
    /**
     * Becomes true only after the server answers "ok". While it is true, another tap on start
     * reuses the stored user id instead of registering again.
     */
    private boolean isSuccess;

    @OnClick(R.id.iv_cancel)
    public void onClickCancel() {
        dialog.dismiss();
    }

    @OnClick(R.id.btn_prefectures)
    public void onClickPrefectures() {
        final Activity activity = getActivity();
        if (activity != null) {
            // This callback only changes the button label. The prefecture that is posted later is
            // read from the "PREF_CHOICE_PREFECTURES" preference, not from this text.
            DialogUtils.choicePrefectures(activity, R.array.ary_prefectures, new DialogUtils.DialogResultCallback() {
                @Override
                public void onClickOk(int index) {
                    String[] myResArray = activity.getResources().getStringArray(R.array.ary_prefectures);
                    // Index 0 counts as no choice, so the button shows the prompt text instead of
                    // the array's first entry.
                    btnPrefectures.setText(index == 0 ? activity.getString(R.string.plz_choice_prefectures) : myResArray[index]);
                }
            });
        }
    }

    @OnClick(R.id.btn_start)
    public void onClickView() {
        Activity activity = getActivity();
        // Stops early if the host activity is gone or finishing, because every later step needs it
        // as a context.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        ((MainApplication) activity.getApplication()).sendFAClickEvent("profile_at_start_now", "tap", null, true);

        // The checks run in order and stop at the first failure, each with its own message: empty
        // birth fields, an invalid date, empty height or weight, then values out of range.
        if (TextUtils.isEmpty(etYear.getText()) || TextUtils.isEmpty(etMonth.getText()) || TextUtils.isEmpty(etDay.getText())) {
            DialogUtils.showDialog(getActivity(), getString(R.string.dialog_not_valid_entered_birth));
            return;
        }


        // Any exception from formatting or validating the date is reported with the same message
        // as an invalid date.
        try {
            String stringBirthDate = SimpleDateFormatUtils.stringFormateBirth(etYear.getText().toString(), etMonth
                    .getText().toString(), etDay.getText().toString());
            if (!SimpleDateFormatUtils.isBirthDateValid(stringBirthDate)) {
                DialogUtils.showDialog(getActivity(), getString(R.string.dialog_not_valid_entered_birth));
                return;
            }
        } catch (Exception e) {
            DialogUtils.showDialog(getActivity(), getString(R.string.dialog_not_valid_entered_birth));
            return;
        }

        if (ValidationUtils.isEtEmpty(etWeight) || ValidationUtils.isEtEmpty(etHeight)) {
            DialogUtils.showDialog(getActivity(), getString(R.string.dialog_not_entered));
            return;
        }
        // Weight is checked against 0.1 to 999.9 and height against 0.1 to 299.9.
        if (!ValidationUtils.isInRange(0.1, 999.9, etWeight) || !ValidationUtils.isInRange(0.1, 299.9, etHeight)) {
            DialogUtils.showDialog(getActivity(), getString(R.string.dialog_not_entered_correct_value));
            return;
        }

        // The button stays unclickable and the spinner stays visible until a network callback
        // restores both.
        btnStart.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);

        // 既に登録済みの場合はローカルの設定のみ行う
        if (isSuccess) {
            // Reuses the user id stored by the earlier successful post, so the server is not
            // called a second time.
            int userId = CaloUtils.getUserId(activity);
            String birthDay = SimpleDateFormatUtils.stringFormateBirth(etYear.getText().toString(), etMonth.getText()
                    .toString(), etDay.getText().toString());

            // 性別 0 == man
            int checkId = radioGroup.getCheckedRadioButtonId();
            View radioButton = radioGroup.findViewById(checkId);
            // With no button checked, getCheckedRadioButtonId gives -1, findViewById returns null
            // and indexOfChild yields -1, which the sex mapping treats like any nonzero index.
            int sex = radioGroup.indexOfChild(radioButton);

            registerSuccessSetting(activity, userId, birthDay, sex);
        } else {
            doBackGroundPostCreate(activity);
        }
    }

    private void doBackGroundPostCreate(@NonNull final Activity activity) {
        // The stored user id is reset to 0 before posting and is set again only when the server
        // answers "ok".
        CaloUtils.setUserId(activity, 0);

        String oneTimeToken = CaloUtils.getOneTimeToken(activity);
        final Map<String, String> postData = new HashMap<>();
        postData.put("onetime_token", oneTimeToken);

        String birthDay = SimpleDateFormatUtils.stringFormateBirth(etYear.getText().toString(), etMonth.getText()
                .toString(), etDay.getText().toString());
        postData.put("birth_day", birthDay);

        postData.put("height", etHeight.getText().toString());
        postData.put("weight", etWeight.getText().toString());

        // 性別 0 == man
        int checkId = radioGroup.getCheckedRadioButtonId();
        View radioButton = radioGroup.findViewById(checkId);
        final int sex = radioGroup.indexOfChild(radioButton);
        // Child index 0 is sent as "1" and any other index as "2", the same mapping
        // registerSuccessSetting uses for the local profile.
        postData.put("sex", sex == 0 ? "1" : "2");

        int prefectures = PreferenceUtils.getInt(activity, "PREF_CHOICE_PREFECTURES");
        // The prefecture key is sent only when the stored value is above 0, so 0 or a negative
        // value leaves it out.
        if (prefectures > 0) {
            postData.put("prefecture", CaloUtils.convertToString(prefectures));
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Whenever arguments exist, "onboarding" is sent, as an empty string if the JSON key
            // is absent.
            String jsonParams = bundle.getString("bundle_key_json_params", "");
            postData.put("onboarding", jsonParams);
        }

        // Both callbacks make their view changes through runOnUiThread, so they can safely run on
        // a thread other than the UI thread.
        Networks.postNoLoginRegistProfile(activity, postData, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                isSuccess = false;
                // The activity is fetched again because the fragment may have detached while the
                // request ran, and this local shadows the outer parameter.
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    btnStart.setClickable(true);
                    ToastUtils.showToast(activity, getString(R.string.feature_dialog_error), false);
                });
            }

            @Override
            public void onFinished(String result) {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    isSuccess = false;
                    return;
                }
                // The spinner and button are restored before parsing, so they come back for an ok
                // answer, an error answer and a parse failure alike.
                activity.runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    btnStart.setClickable(true);
                });
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    ResultsAccount resultsAccount =
                            moshi.adapter(ResultsAccount.class).fromJson(result);

                    // The result is compared in lower case, so "OK" and "ok" both count as
                    // success, and a null result throws into the catch below.
                    if (resultsAccount.getResult().toLowerCase().equals("ok")) {
                        int userId = resultsAccount.getUserId();

                        // The user id and both tokens are stored before registerSuccessSetting,
                        // which dismisses the dialog and moves to the main screen.
                        CaloUtils.setUserId(activity, userId);
                        CaloUtils.setAccessToken(activity, resultsAccount.getAccessToken());
                        CaloUtils.setRefreshToken(activity, resultsAccount.getRefreshToken());

                        isSuccess = true;
                        // birthDay and sex are the values captured when the post was built, not
                        // values read again from the fields.
                        registerSuccessSetting(activity, userId, birthDay, sex);

                        // パラメーター(ユーザーID)受け渡し
                        ((MainApplication) activity.getApplication()).setFAUserProperty("origin_user_id",
                                CaloUtils.convertToString(userId));

                    } else {
                        isSuccess = false;
                        // On a result other than ok, the same body is parsed again as an error
                        // object and its message is shown.
                        ResultsError resultsError = moshi.adapter(ResultsError.class).fromJson(result);
                        ToastUtils.showToast(activity, resultsError.getErrorMessage(), false);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or handling the answer clears the flag, shows a
                    // generic error and logs the message.
                    isSuccess = false;
                    requireActivity().runOnUiThread(() -> ToastUtils.showToast(activity, getString(R.string
                            .feature_dialog_error), false));
                    Timber.e(e.getMessage());
                }
            }
        });
    }

    /**
     * Sets up the sex highlight listener, the default birth date and the decimal filters. It also
     * clears isSuccess, so a newly built dialog always posts to the server first.
     */
    private void initView() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked child's index is turned into a 1-based value. Index 0 becomes
            // setRadioSex(1) and highlights man, and index 1 becomes 2 and highlights woman.
            setRadioSex(group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId())) + 1);
        });
        setBirthDay();
        setInitEt();
        isSuccess = false;
    }

    /**
     * Stores the entered profile in the local database and marks onboarding as done. The steps are
     * a user property, the profile row, a one-time start-date property, the birth time in
     * milliseconds, the onboarding flag, the login type "none", dismissing the dialog and moving
     * to MainActivity.
     */
    private void registerSuccessSetting(@NonNull Activity activity, int userId, String birthDay, int sex) {
        ((MainApplication) getActivity().getApplication()).setFAUserProperty("origin_relogin", "0");
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        try {
            Profile profile = new Profile();
            profile.setWeight(etWeight.getText().toString());
            profile.setHeight(etHeight.getText().toString());
            profile.setBirthDay(birthDay);
            // New profiles start at the LOW activity level, converted to its server value.
            profile.setActiveLevel(String.valueOf(ActiveLevel.toServerValue(ActiveLevel.LOW)));
            profile.setName("カロミル");
            // Child index 0 is stored as 1 and any other index as 2, matching the value posted to
            // the server.
            profile.setSex(sex == 0 ? 1 : 2);
            databaseHelper.updateAccount(profile);

            // 使い始めた日を送信
            if (!Once.beenDone("PREF_FA_BOOL_ORIGIN_USE_START_DATE")) {
                String date = SimpleDateFormatUtils.getDateTodayYYYYMMDD();
                ((MainApplication) activity.getApplication()).setFAUserProperty("origin_use_start_date", date);
                Once.markDone("PREF_FA_BOOL_ORIGIN_USE_START_DATE");
            }

            // The birth date string is parsed back into milliseconds, and a parse failure lands in
            // the catch after the database update has already run.
            long birthMills = SimpleDateFormatUtils.stringToDate(birthDay).getTime();
            PreferenceUtils.setLong(activity, "BIRTH_TIME_MILLS", birthMills);

            PreferenceUtils.setBoolean(activity, "PREF_FLAG_ONBOARDING", true);

            CaloUtils.setLoginType(activity, "none");

            // The dialog is dismissed before moving to the main screen.
            if (dialog != null) {
                dialog.dismiss();
            }

            MainActivity.goToMain(activity, null);
        } catch (Exception e) {
            // On failure the dialog stays open, but steps earlier in the try may already have
            // taken effect.
            ToastUtils.showToast(activity, getString(R.string.feature_dialog_error), false);
            Timber.e(e.getMessage());
        }
    }

    private void setBirthDay() {
        // Prefills today's month and day, 25 years ago.
        Calendar calendar = Calendar.getInstance();
        int initYear = calendar.get(Calendar.YEAR) - 25;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        etYear.setText(String.valueOf(initYear));
        // Calendar.MONTH counts from 0, so month index 2 is shown as 3.
        etMonth.setText(String.valueOf(month + 1));
        etDay.setText(String.valueOf(day));
    }

    private void setInitEt() {
        //身長と体重は小数第1位まで
        DecimalDigitLimitFilter.setEtDecimal(etHeight, 3, 1);
        DecimalDigitLimitFilter.setEtDecimal(etWeight, 3, 1);
    }

    private void setRadioSex(final int sex) {
        // A value of 1 highlights and checks man, and any other value does the same for woman.
        // When this is called from the listener, the button is already checked, so setChecked does
        // not fire the listener again.
        getActivity().runOnUiThread(() -> {
            if (sex == 1) {
                rbman.setBackgroundColor(ResourceUtils.getColor(getActivity(), R.color.feature_colorYellowFA));
                rbwoman.setBackgroundColor(ResourceUtils.getColor(getActivity(), R.color.feature_colorWhite));
                rbman.setChecked(true);
            } else {
                rbwoman.setBackgroundColor(ResourceUtils.getColor(getActivity(), R.color.feature_colorYellowFA));
                rbman.setBackgroundColor(ResourceUtils.getColor(getActivity(), R.color.feature_colorWhite));
                rbwoman.setChecked(true);
            }
        });
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_no_login_profile);
        // Binding has to follow setContentView, and initView below needs the bound views.
        ButterKnife.bind(this, dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // initView runs on every dialog creation, so a recreated dialog starts with isSuccess
        // false and the fields prefilled again.
        initView();

        ((MainApplication) getActivity().getApplication()).sendFAScreenView(getActivity(),
                "before_login_profile_at_start_now");
        return dialog;
    }


    /**
     * The JSON string in the arguments is later posted as "onboarding", and the fragment is shown
     * under the simple class name of DialogInfoFragment as its tag.
     */
    public static void showDialogInfoFragment(@NonNull FragmentActivity activity, @NonNull String jsonParams) {
        DialogNoLoginProfileFragment fragment = new DialogNoLoginProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_key_json_params", jsonParams);
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), DialogInfoFragment.class.getSimpleName());
    }

}
