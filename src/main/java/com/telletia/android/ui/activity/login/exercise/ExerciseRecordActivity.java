/*
 * Records one exercise entry for a chosen date in one of three modes: exercise plus duration,
 * exercise plus count, or direct calorie entry. A segmented radio group picks the mode, shows one
 * of three content panels and sets registerType. On create the screen requests the day's weight
 * and the profile. It also loads the server category tree, or its cached JSON when offline, into
 * sparse arrays keyed by category id. On every resume it reloads the user's own exercise list and
 * splits it by register type. Tapping a category tile parses that category's items into
 * mapForContent and mapSub, then chains an item picker and a time picker that fill the calorie
 * label. onClickRecord validates the current mode and postExerciseCreate sends a form map. After a
 * successful save, the result dialog sets postRxbus so that onDestroy broadcasts an update for the
 * recorded date.
 */
package com.telletia.android.ui.activity.login.exercise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.CustomDatePickerDialog;
import com.telletia.android.component.IntervalChoiceTimePickerDialogFactory;
import com.telletia.android.component.segmentedlayout.SegmentedGroup;
import com.telletia.android.domain.model.ExerciseCategoriesDetail;
import com.telletia.android.domain.model.ExerciseList;
import com.telletia.android.domain.model.ExerciseListDetail;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.GoalForWeight;
import com.telletia.android.infra.api.response.Profile;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadUpdateEvent;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.ui.fragment.dialog.DialogResultFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;
import com.telletia.android.util.common.ValidationUtils;
import com.telletia.android.util.exercise.ExerciseUtils;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * showProgress, dismissProgress, showErrorDialog and setStatusBarGradation are inherited from
 * BaseActivity. Several network callbacks wrap their UI work in runOnUiThread, while others call
 * the inherited dialog helpers directly.
 */
public class ExerciseRecordActivity extends BaseActivity {
    /**
     * The date travels as a string extra under KEY_DATE, and onCreate falls back to today when it
     * is null or empty. The caller receives the result under request code 12000, so its
     * onActivityResult must match that value.
     */
    public static void startExerciseRecordActivity(final Activity activity, final String exerciseDate) {
        final Intent intent = new Intent(activity, ExerciseRecordActivity.class);
        intent.putExtra("KEY_DATE", exerciseDate);
        activity.startActivityForResult(intent, 12000);
    }

    @BindView(R.id.segmented_cal_calorie)
    SegmentedGroup radioGroup;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.rb_number_of_times)
    RadioButton rbNoT;
    @BindView(R.id.rb_manual_entry)
    RadioButton rbManualEntry;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_context_1)
    LinearLayout llContent1;
    @BindView(R.id.tv_exercise_time)
    TextView tvExerciseTime;
    @BindView(R.id.tv_category_number_of_times_exercise)
    TextView tvCategoryNumberOfTimesExercise;
    @BindView(R.id.tv_category_number_of_times_num_of_calorie)
    TextView tvCategoryNumberOfTimesNumOfCalorie;
    @BindView(R.id.tv_category_time_num_of_calorie)
    TextView tvCategoryTimeNumOfCalorie;
    @BindView(R.id.tv_category_time_exercise)
    TextView tvCategoryTimeExercise;
    @BindView(R.id.tv_category_running)
    TextView tvCategoryRunning;
    @BindView(R.id.tv_category_cycling)
    TextView tvCategoryCycling;
    @BindView(R.id.tv_category_walking)
    TextView tvCategoryWalking;
    @BindView(R.id.tv_category_gym)
    TextView tvCategoryGym;
    @BindView(R.id.tv_category_dance)
    TextView tvCategoryDance;
    @BindView(R.id.tv_category_user_exercise)
    TextView tvCategoryUserExercise;
    @BindView(R.id.tv_category_housework)
    TextView tvCategoryHousework;
    @BindView(R.id.tv_category_bathing)
    TextView tvCategoryBathing;
    @BindView(R.id.tv_category_drive)
    TextView tvCategoryDrive;
    @BindView(R.id.tv_category_swimming)
    TextView tvCategorySwimming;
    @BindView(R.id.tv_category_golf)
    TextView tvCategoryGolf;
    @BindView(R.id.tv_category_soccer)
    TextView tvCategorySoccer;
    @BindView(R.id.tv_category_tennis)
    TextView tvCategoryTennis;
    @BindView(R.id.tv_category_volleyball)
    TextView tvCategoryVolleyball;
    @BindView(R.id.tv_category_basketball)
    TextView tvCategoryBasketball;
    @BindView(R.id.tv_category_hobby)
    TextView tvCategoryHobby;
    @BindView(R.id.tv_category_badminton)
    TextView tvCategoryBadminton;
    @BindView(R.id.tv_category_boxing)
    TextView tvCategoryBoxing;
    @BindView(R.id.tv_category_table_tennis)
    TextView tvCategoryTableTennis;
    @BindView(R.id.tv_category_baseball)
    TextView tvCategoryBaseball;
    @BindView(R.id.tv_category_sports)
    TextView tvCategorySports;
    @BindView(R.id.tv_category_music)
    TextView tvCategoryMusic;
    @BindView(R.id.tv_category_diy)
    TextView tvCategoryDiy;
    @BindView(R.id.tv_category_water_sports)
    TextView tvCategoryWaterSports;
    @BindView(R.id.tv_category_fishing)
    TextView tvCategoryFishing;
    /**
     * Each category has a text view, an icon and a tile layout; setCategoryIvTv uses the tile id
     * to find the matching pair and switch colour and icon between the green and gray variants.
     */
    @BindView(R.id.iv_category_running)
    ImageView ivCategoryRunning;
    @BindView(R.id.iv_category_cycling)
    ImageView ivCategoryCycling;
    @BindView(R.id.iv_category_walking)
    ImageView ivCategoryWalking;
    @BindView(R.id.iv_category_gym)
    ImageView ivCategoryGym;
    @BindView(R.id.iv_category_dance)
    ImageView ivCategoryDance;
    @BindView(R.id.iv_category_user_exercise)
    ImageView ivCategoryUserExercise;
    @BindView(R.id.iv_category_housework)
    ImageView ivCategoryHousework;
    @BindView(R.id.iv_category_bathing)
    ImageView ivCategoryBathing;
    @BindView(R.id.iv_category_drive)
    ImageView ivCategoryDrive;
    @BindView(R.id.iv_category_swimming)
    ImageView ivCategorySwimming;
    @BindView(R.id.iv_category_golf)
    ImageView ivCategoryGolf;
    @BindView(R.id.iv_category_soccer)
    ImageView ivCategorySoccer;
    @BindView(R.id.iv_category_tennis)
    ImageView ivCategoryTennis;
    @BindView(R.id.iv_category_volleyball)
    ImageView ivCategoryVolleyball;
    @BindView(R.id.iv_category_basketball)
    ImageView ivCategoryBasketball;
    @BindView(R.id.iv_category_hobby)
    ImageView ivCategoryHobby;
    @BindView(R.id.iv_category_badminton)
    ImageView ivCategoryBadminton;
    @BindView(R.id.iv_category_boxing)
    ImageView ivCategoryBoxing;
    @BindView(R.id.iv_category_table_tennis)
    ImageView ivCategoryTableTennis;
    @BindView(R.id.iv_category_baseball)
    ImageView ivCategoryBaseball;
    @BindView(R.id.iv_category_sports)
    ImageView ivCategorySports;
    @BindView(R.id.iv_category_music)
    ImageView ivCategoryMusic;
    @BindView(R.id.iv_category_diy)
    ImageView ivCategoryDiy;
    @BindView(R.id.iv_category_water_sports)
    ImageView ivCategoryWaterSports;
    @BindView(R.id.iv_category_fishing)
    ImageView ivCategoryFishing;
    /**
     * Rows three to seven are the ones onClickCategoryViewMore makes visible; rows one and two are
     * not changed by any method here.
     */
    @BindView(R.id.ll_category_1)
    LinearLayout llCategory1;
    @BindView(R.id.ll_category_2)
    LinearLayout llCategory2;
    @BindView(R.id.ll_category_3)
    LinearLayout llCategory3;
    @BindView(R.id.ll_category_4)
    LinearLayout llCategory4;
    @BindView(R.id.ll_category_5)
    LinearLayout llCategory5;
    @BindView(R.id.ll_category_6)
    LinearLayout llCategory6;
    @BindView(R.id.ll_category_7)
    LinearLayout llCategory7;
    /**
     * Category selection is held only in each tile's View selected flag, not in a field, so
     * getSelectCategory has to scan the tiles to find the current one.
     */
    @BindView(R.id.ll_category_running)
    LinearLayout llCategoryRunning;
    @BindView(R.id.ll_category_cycling)
    LinearLayout llCategoryCycling;
    @BindView(R.id.ll_category_walking)
    LinearLayout llCategoryWalking;
    @BindView(R.id.ll_category_gym)
    LinearLayout llCategoryGym;
    @BindView(R.id.ll_category_dance)
    LinearLayout llCategoryDance;
    @BindView(R.id.ll_category_user_exercise)
    LinearLayout llCategoryUserExercise;
    @BindView(R.id.ll_category_housework)
    LinearLayout llCategoryHousework;
    @BindView(R.id.ll_category_bathing)
    LinearLayout llCategoryBathing;
    @BindView(R.id.ll_category_drive)
    LinearLayout llCategoryDrive;
    @BindView(R.id.ll_category_swimming)
    LinearLayout llCategorySwimming;
    @BindView(R.id.ll_category_golf)
    LinearLayout llCategoryGolf;
    @BindView(R.id.ll_category_soccer)
    LinearLayout llCategorySoccer;
    @BindView(R.id.ll_category_tennis)
    LinearLayout llCategoryTennis;
    @BindView(R.id.ll_category_volleyball)
    LinearLayout llCategoryVolleyball;
    @BindView(R.id.ll_category_basketball)
    LinearLayout llCategoryBasketball;
    @BindView(R.id.ll_category_hobby)
    LinearLayout llCategoryHobby;
    @BindView(R.id.ll_category_badminton)
    LinearLayout llCategoryBadminton;
    @BindView(R.id.ll_category_boxing)
    LinearLayout llCategoryBoxing;
    @BindView(R.id.ll_category_table_tennis)
    LinearLayout llCategoryTableTennis;
    @BindView(R.id.ll_category_baseball)
    LinearLayout llCategoryBaseball;
    @BindView(R.id.ll_category_sports)
    LinearLayout llCategorySports;
    @BindView(R.id.ll_category_music)
    LinearLayout llCategoryMusic;
    @BindView(R.id.ll_category_diy)
    LinearLayout llCategoryDiy;
    @BindView(R.id.ll_category_water_sports)
    LinearLayout llCategoryWaterSports;
    @BindView(R.id.ll_category_fishing)
    LinearLayout llCategoryFishing;
    @BindView(R.id.btn_category_view_more)
    Button btnCategoryViewMore;
    @BindView(R.id.btn_record)
    Button btnRecord;
    /**
     * etNumberOfexe holds the repetition count for mode 1, while etExercise and etCalorie hold the
     * free exercise name and the calorie value for mode 2.
     */
    @BindView(R.id.et_exercise)
    EditText etNumberOfexe;
    @BindView(R.id.et_exercise_manual)
    EditText etExercise;
    @BindView(R.id.et_calorie)
    EditText etCalorie;
    @BindView(R.id.ll_context_2)
    LinearLayout llContent2;
    @BindView(R.id.ll_context_3)
    LinearLayout llContent3;
    @BindView(R.id.scrollview)
    ScrollView scrollView;

    /**
     * Maps a category id to the raw JSON text of that category's items; setExerciseCategory fills
     * it and selectExerciseCategory reads it when a tile is tapped.
     */
    private SparseArray<String> sparseArrayKeyIdValueJson;
    /**
     * Maps a category id to its display name; after a save, the analytics event uses this name for
     * non-user categories.
     */
    private SparseArray<String> sparseArrayKeyIdValueName;
    /**
     * Maps an item name to a pair of item id and mets. Because the key is the name, two items with
     * the same name in one category collapse into one entry, and the later one wins.
     */
    private HashMap<String, Pair<String, String>> mapSub;
    /**
     * A TreeMap keyed by the numeric item key from the JSON, so the picker lists items in
     * ascending key order whatever order the JSON uses; keys 10 and 2 are listed as 2 then 10.
     */
    private TreeMap<Integer, String> mapForContent;

    /**
     * Both lists stay null until the first successful getExerciseList response, which is why every
     * reader checks them for null before checking their size.
     */
    private List<ExerciseListDetail> listExTime, listExNumber;
    /**
     * ecdModel carries mode-0 state (item id, mets, hour, user-exercise name and calories) and
     * also the exercise date sent for every mode; ecdModelNumber carries only the mode-1 item, its
     * per-unit calories and the computed total.
     */
    private ExerciseCategoriesDetail ecdModel;
    private ExerciseCategoriesDetail ecdModelNumber;
    /**
     * This list is handed to UserExerciseListActivity; before the first load it is the empty list
     * created here.
     */
    private List<ExerciseListDetail> listExerciseDetail = new ArrayList<>();
    public Dialog dialog;
    /**
     * Weight for the recorded day, used by ExerciseUtils calorie estimates; it stays 0 when
     * offline or when the weight response carries no weight.
     */
    private float weightByDay;
    /**
     * The same value is sent as register_type, chooses the validation branch in onClickRecord, and
     * indexes the ary_fa_exercise array for analytics.
     */
    private int registerType; //0 : 種目＆時間,1 : 種目＆回数,2 : 消費カロリーの直接入力,
    /**
     * Becomes true only when the user acts on the result dialog after a successful save; onDestroy
     * broadcasts the update only in that case.
     */
    private boolean postRxbus;

    /**
     * Applies the mode for the button that is checked right now, then installs a listener that
     * repeats the same switch on every change. The initial pass sends no analytics events; only
     * the listener does.
     */
    private void drawTabLayout() {
        // Hides all panels and resets all tab colours first, so exactly one panel ends up visible
        // and only one tab is drawn in white.
        setContentVisibility();

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_number_of_times:
                llContent2.setVisibility(View.VISIBLE);
                rbNoT.setTextColor(ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorWhite));
                registerType = 1;
                break;
            case R.id.rb_manual_entry:
                llContent3.setVisibility(View.VISIBLE);
                rbManualEntry.setTextColor(ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorWhite));
                registerType = 2;
                break;
            // The default case covers rb_time and also a group with nothing checked, so mode 0 is
            // the fallback.
            default:
                llContent1.setVisibility(View.VISIBLE);
                rbTime.setTextColor(ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorWhite));
                registerType = 0;
                break;
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            setContentVisibility();

            // The listener sets the same panel, colour and registerType as the initial switch
            // above, and also sends one screen view and one tap event on every change.
            int checkedRadioButtonId = checkedId;
            switch (checkedRadioButtonId) {
                case R.id.rb_number_of_times:
                    llContent2.setVisibility(View.VISIBLE);
                    rbNoT.setTextColor(ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorWhite));
                    registerType = 1;
                    ((MainApplication) getApplication()).sendFAScreenView(ExerciseRecordActivity.this, "exercise_record_time");
                    ((MainApplication) getApplication()).sendFAClickEvent("exercise_record_time", "tap", null);
                    break;
                case R.id.rb_manual_entry:
                    llContent3.setVisibility(View.VISIBLE);
                    rbManualEntry.setTextColor(ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorWhite));
                    registerType = 2;
                    ((MainApplication) getApplication()).sendFAScreenView(ExerciseRecordActivity.this, "exercise_record_count");
                    ((MainApplication) getApplication()).sendFAClickEvent("exercise_record_count", "tap", null);
                    break;
                default:
                    llContent1.setVisibility(View.VISIBLE);
                    rbTime.setTextColor(ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorWhite));
                    registerType = 0;
                    ((MainApplication) getApplication()).sendFAScreenView(ExerciseRecordActivity.this, "exercise_record_manual");
                    ((MainApplication) getApplication()).sendFAClickEvent("exercise_record_manual", "tap", null);
                    break;
            }
        });
    }

    /**
     * Resets the form to a neutral state; callers must then make one panel visible, because
     * nothing else shows content after this runs.
     */
    private void setContentVisibility() {
        llContent1.setVisibility(View.GONE);
        llContent2.setVisibility(View.GONE);
        llContent3.setVisibility(View.GONE);
        rbTime.setTextColor(ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorDefaultText));
        rbNoT.setTextColor(ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorDefaultText));
        rbManualEntry.setTextColor(ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorDefaultText));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The order matters: views must be bound before drawTabLayout and the listeners touch
        // them. The sparse arrays and maps must exist before initGetData, because the offline
        // branch parses the cached categories synchronously into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_record);
        setStatusBarGradation(this);
        ButterKnife.bind(this);
        ((MainApplication) getApplication()).sendFAScreenView(this, "exercise_record_time");
        Intent intent = getIntent();
        String exerciseDate = intent.getStringExtra("KEY_DATE");

        // A missing or empty date extra means today's date, formatted by SimpleDateFormatUtils.
        if (exerciseDate == null || exerciseDate.isEmpty()) {
            exerciseDate = SimpleDateFormatUtils.getDateTodayYYYYMMDD();
        }
        // A fresh screen never broadcasts on destroy until a save succeeds and its result dialog
        // is answered.
        postRxbus = false;
        // Checking rbTime before drawTabLayout makes mode 0 the starting mode and shows its panel.
        rbTime.setChecked(true);
        drawTabLayout();
        dismissProgress();
        // The incoming date string is parsed once and re-formatted to yyyyMMdd, both for the
        // weight request and for the date stored in ecdModel.
        Date date = SimpleDateFormatUtils.stringToDate(exerciseDate);
        // The weight request starts before ecdModel exists, which is fine because its callback
        // only writes weightByDay.
        getWeightData(SimpleDateFormatUtils.stringFromDateyyyyMMdd(date));
        sparseArrayKeyIdValueJson = new SparseArray<>();
        sparseArrayKeyIdValueName = new SparseArray<>();
        mapSub = new HashMap<>();
        mapForContent = new TreeMap<>();
        ecdModel = new ExerciseCategoriesDetail();
        ecdModelNumber = new ExerciseCategoriesDetail();
        // Recomputes the mode-1 total on every edit of the count field, so the label and
        // ecdModelNumber's calorie always reflect the latest text.
        etNumberOfexe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The total starts at 0, so empty text, parse failure or no chosen item all end
                // with the label showing 0 and the model's calorie set to "0".
                int number = 0;
                try {
                    Integer numberExer = 0;
                    // An empty field counts as zero repetitions rather than an error.
                    if (s != null && s.length() != 0) {
                        // Integer.valueOf throws NumberFormatException for non-numeric text or a
                        // value above Integer.MAX_VALUE, for example "99999999999"; the catch
                        // below then logs it and the total stays 0.
                        numberExer = Integer.valueOf(s.toString());
                    }
                    // getCalorieNumber is null until an item is chosen in selectExerciseList, so
                    // typing a count first yields 0 until an item is picked.
                    float calorieExer = ecdModelNumber.getCalorieNumber() == null ? 0 : Float.valueOf(ecdModelNumber.getCalorieNumber());
                    // The cast truncates toward zero: a count of 7 with a per-unit value of "1.3"
                    // gives 9.1, which is stored and shown as 9.
                    number = (int) (numberExer * calorieExer);
                } catch (NumberFormatException e) {
                    Timber.e(e.getMessage());
                }
                tvCategoryNumberOfTimesNumOfCalorie.setText(String.valueOf(number));
                // The stored calorie string is what postExerciseCreate later sends as calorie for
                // mode 1.
                ecdModelNumber.setCalorie(String.valueOf(number));
            }
        });
        // The label shows the date in the Japanese format produced by SimpleDateFormatUtils, while
        // the model keeps the yyyyMMdd form.
        tvDate.setText(SimpleDateFormatUtils.stringFromDateJpyyyyMMdd(exerciseDate));
        ecdModel.setExerciseDate(SimpleDateFormatUtils.stringFromDateyyyyMMdd(date));
        // The profile request shows the progress indicator and dismisses it in both of its
        // callbacks.
        doBackGroundGetProfile();
        initGetData();
        // Any non-empty From extra marks a launch from a shortcut and is reported once as a custom
        // analytics event.
        String from = getIntent().getStringExtra("From");
        if (from != null && !from.isEmpty()) {
            ((MainApplication) getApplication()).sendFACustomEvent("c_shortcut", "shortcutExercise");
        }
    }

    @Override
    public void onDestroy() {
        // Progress is dismissed before teardown so that an indicator shown by an unfinished
        // request is not left attached.
        dismissProgress();
        // The event is posted only when MainActivity exists to receive it and a save was
        // confirmed; it carries the model's date, which the date picker may have changed since
        // onCreate.
        if (MainActivity.isCreated && postRxbus) {
            RxBus.instanceOf().post(new ThreadUpdateEvent(ecdModel.getExerciseDate(), 2));
        }
        super.onDestroy();
    }

    /**
     * Fetches the weight recorded for the given yyyyMMdd date into weightByDay. When offline it
     * returns silently and leaves weightByDay at 0, and onFailed does nothing either.
     */
    private void getWeightData(final String exerciseDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put("date", exerciseDate);
        if (!NetworkUtils.isNetworkConnect(ExerciseRecordActivity.this)) {
            return;
        }
        Networks.postGetWeight(this, params, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onFinished(final String responseBody) {
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    // The body is parsed twice from the same string: first as a generic Results to
                    // read the status, then as the specific response type.
                    Results results = moshi.adapter(Results.class).fromJson(responseBody);
                    // A missing result field makes this call throw inside the try, so the failure
                    // is only logged.
                    if (results.getResult().equalsIgnoreCase("ok")) {
                        GoalForWeight parser = moshi.adapter(GoalForWeight.class).fromJson(responseBody);
                        // A null weight leaves weightByDay at its previous value, which is 0 on
                        // first load.
                        if (parser.getWeight() != null) {
                            // Float.valueOf rejects a non-numeric weight with
                            // NumberFormatException, which the catch below logs.
                            weightByDay = Float.valueOf(parser.getWeight());
                        }
                    } else {
                        ResultsError resultsError = moshi.adapter(ResultsError.class).fromJson(responseBody);
                        String errorMessage = resultsError.getErrorMessage();
                        Timber.e(errorMessage);
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                }
            }
        });

    }

    /**
     * Runs from onResume, so the lists are reloaded each time the screen returns, for example
     * after UserExerciseListActivity closes.
     */
    private void getExerciseList() {
        if (!NetworkUtils.isNetworkConnect(ExerciseRecordActivity.this)) {
            return;
        }
        Networks.postGetManualList(this, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onFinished(final String responseBody) {
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    Results results = moshi.adapter(Results.class).fromJson(responseBody);
                    if (results.getResult().equalsIgnoreCase("ok")) {
                        ExerciseList parser = moshi.adapter(ExerciseList.class).fromJson(responseBody);
                        // Fresh lists replace the old ones on every successful response, so
                        // nothing accumulates across resumes. The new ArrayList for
                        // listExerciseDetail is replaced right away by the parsed data.
                        listExerciseDetail = new ArrayList<>();
                        listExTime = new ArrayList<>();
                        listExNumber = new ArrayList<>();
                        listExerciseDetail = parser.getData();
                        for (ExerciseListDetail item : listExerciseDetail) {
                            // Register type 0 items feed the duration picker and type 1 items feed
                            // the count picker, matching the registerType values of the tabs.
                            switch (item.getRegisterType()) {
                                case 0:
                                    listExTime.add(item);
                                    break;
                                case 1:
                                    listExNumber.add(item);
                                    break;
                                default:
                                    // An unexpected type aborts the loop into the outer catch,
                                    // which only logs. Items added before the bad one stay in the
                                    // lists, and neither list is sorted in that case.
                                    throw new RuntimeException(item.getRegisterType() + " is unexpected number");

                            }
                        }
                        // Sorting by ascending id fixes the order of the picker entries, and the
                        // picker's index is used straight back into these lists.
                        Collections.sort(listExTime, new ExerciseListDetailComp());
                        Collections.sort(listExNumber, new ExerciseListDetailComp());
                    } else {
                        ResultsError resultsError = moshi.adapter(ResultsError.class).fromJson(responseBody);
                        String errorMessage = resultsError.getErrorMessage();
                        Timber.e(errorMessage);
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getExerciseList();
    }

    // ExerciseListDetailをidの昇順に並べるComparator class.
    private static final class ExerciseListDetailComp implements Comparator<ExerciseListDetail> {
        @Override
        public int compare(ExerciseListDetail o1, ExerciseListDetail o2) {
            // Double.compare avoids the overflow that subtracting two large ids could cause, and
            // gives a consistent sign for equal ids.
            return Double.compare(o1.getId(), o2.getId());
        }
    }


    /**
     * Opens the item picker for whichever category tile is selected; selectExerciseContent decides
     * between user items and server items.
     */
    @OnClick(R.id.tv_category_time_exercise)
    void clickCategoryTimeExercise() {
        selectExerciseContent();
    }

    /**
     * With no count-type user items, the user is sent to create one through a dialog that cannot
     * be cancelled; otherwise the count item picker opens.
     */
    @OnClick(R.id.tv_category_number_of_times_exercise)
    void clickCategoryNumberOfTimesExercise() {
        // CaloUtils.isClickEvent returning false drops the tap before any dialog opens.
        if (!CaloUtils.isClickEvent()) {
            return;
        }

        if (listExNumber != null && listExNumber.size() > 0) {
            selectExerciseList();
        } else {
            DialogUtils.showDialogNotCancelAble(this, getString(R.string.dialog_exercise_create_new_list_by_count), dialog -> clickUserExercise());
        }

    }

    /**
     * Opens only the time picker, keeping the item and mets already stored in ecdModel.
     */
    @OnClick(R.id.tv_exercise_time)
    void clickExerciseTime() {
        if (!CaloUtils.isClickEvent()) {
            return;
        }
        selectExerciseTime();
    }

    /**
     * Both views open the user exercise list with the current listExerciseDetail, which is the
     * empty list if the first load has not finished.
     */
    @OnClick({R.id.rl_user_exercise, R.id.iv_user_exercise})
    void clickUserExercise() {
        if (!CaloUtils.isClickEvent()) {
            return;
        }
        UserExerciseListActivity.startUserExerciseListActivity(this, listExerciseDetail);
    }

    /**
     * launchMain only starts MainActivity when it does not already exist, so closing the screen
     * always leaves a main screen behind it.
     */
    @OnClick(R.id.iv_close)
    void clickCancel() {
        launchMain();
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; launchMain can still start MainActivity afterwards.
        super.onBackPressed();
        launchMain();
    }

    /**
     * Lets the user move the record to another date within the picker's bounds. Only the label and
     * ecdModel's date change; weightByDay is not reloaded here, so calorie estimates keep the
     * weight fetched for the date given in onCreate.
     */
    @OnClick(R.id.tv_date)
    public void clickDate() {
        if (!CaloUtils.isClickEvent()) {
            return;
        }
        CustomDatePickerDialog m = new CustomDatePickerDialog();
        Date date = SimpleDateFormatUtils.stringToDate(ecdModel.getExerciseDate());
        long dateInLong = date.getTime();
        // The upper bound comes from SimpleDateFormatUtils.getMaxAfter2WFromTodayL and the lower
        // bound from the BIRTH_TIME_MILLS preference, with the stored date preselected.
        m.showDatePicker(ExerciseRecordActivity.this, dateInLong, SimpleDateFormatUtils.getMaxAfter2WFromTodayL(), PreferenceUtils.getLong(this, "BIRTH_TIME_MILLS"), date1 -> {
            String stringDate = SimpleDateFormatUtils.stringFromDateyyyyMMdd(date1);
            tvDate.setText(SimpleDateFormatUtils.stringFromDateJpyyyyMMdd(stringDate));
            ecdModel.setExerciseDate(stringDate);
        });
    }

    /**
     * Loads the profile and stores its weight into ecdModel's current weight on the UI thread. An
     * error response shows the server's message in a dialog, and every path dismisses the progress
     * indicator.
     */
    private void doBackGroundGetProfile() {
        showProgress();
        Networks.postGetProfile(this, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                dismissProgress();
            }

            @Override
            public void onFinished(final String responseBody) {
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    Results results = moshi.adapter(Results.class).fromJson(responseBody);
                    if (results.getResult().equalsIgnoreCase("ok")) {
                        // setWeightData reads the profile weight, which is separate from the
                        // per-day weightByDay used for calorie estimates.
                        runOnUiThread(() -> {
                            setWeightData(responseBody);
                        });
                    } else {
                        ResultsError resultsError = moshi.adapter(ResultsError.class).fromJson(responseBody);
                        String errorMessage = resultsError.getErrorMessage();
                        runOnUiThread(() -> DialogUtils.showDialog(ExerciseRecordActivity.this, errorMessage));
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                }
                dismissProgress();
            }
        });
    }

    /**
     * Lists the names of the count-type user items and, on a pick, stores the item's per-unit
     * calories and name in ecdModelNumber. Items without a name are left out, and the picked index
     * is read back from listExNumber, so the two line up only while every item has a name.
     */
    private void selectExerciseList() {
        List<String> listName = new ArrayList<>();
        for (ExerciseListDetail item : listExNumber) {
            if (item.getExerciseName() != null) {
                listName.add(item.getExerciseName());
            }
        }
        final String[] aryName = new String[listName.size()];
        listName.toArray(aryName);
        AlertDialog.Builder builderExe = new AlertDialog.Builder(this);
        builderExe.setItems(aryName, (dialog, which) -> {
            tvCategoryNumberOfTimesExercise.setText(aryName[which]);
            String calorieNumber = listExNumber.get(which).getCalorie();
            ecdModelNumber.setCalorieNumber(calorieNumber);
            ecdModelNumber.setExerciseNameNumber(aryName[which]);
            // The total is recomputed only when a count is already typed; otherwise the
            // TextWatcher computes it once a count is entered.
            if (!TextUtils.isEmpty(etNumberOfexe.getText())) {
                // For example, a per-unit value of "2.5" and a count of "4" give 10.0, stored and
                // shown as 10.
                int resultCal = (int) (Float.valueOf(calorieNumber) * Integer.valueOf(etNumberOfexe.getText().toString()));
                tvCategoryNumberOfTimesNumOfCalorie.setText(String.valueOf(resultCal));
                ecdModelNumber.setCalorie(String.valueOf(resultCal));
            }
        });
        // Cancelling the dialog counts as picking the first item, so a dismissed dialog still
        // leaves an item chosen. The caller only opens this when listExNumber is non-empty.
        builderExe.setOnCancelListener(dialog -> {
            tvCategoryNumberOfTimesExercise.setText(aryName[0]);
            String time = listExNumber.get(0).getCalorie();
            ecdModelNumber.setCalorieNumber(time);
            ecdModelNumber.setExerciseNameNumber(aryName[0]);
            if (!TextUtils.isEmpty(etNumberOfexe.getText())) {
                int resultCal = (int) (Float.valueOf(time) * Integer.valueOf(etNumberOfexe.getText().toString()));
                tvCategoryNumberOfTimesNumOfCalorie.setText(String.valueOf(resultCal));
                ecdModelNumber.setCalorie(String.valueOf(resultCal));
            }
        });
        builderExe.show();
    }

    /**
     * Opens the interval time picker preset from the stored hour string and, on confirm, stores
     * the duration both as display text and as the four-digit HHMM value. It then refreshes the
     * calorie label for the selected category.
     */
    private void selectExerciseTime() {
        Pair<Integer, Integer> intHourMinute = SimpleDateFormatUtils.getHourMinutesPair(ecdModel.getExerciseHour());
        dialog = IntervalChoiceTimePickerDialogFactory.getIntervalTimePickerDialog(this, (timePicker, hourOfDay, minute) -> {
            // With 1 hour and 5 minutes picked, the label reads 01時間05分 and the model stores
            // "0105".
            tvExerciseTime.setText(String.format("%s時間%s分", SimpleDateFormatUtils.getDay0Padding(hourOfDay), SimpleDateFormatUtils.getDay0Padding(minute)));
            ecdModel.setExerciseHour(String.format("%s%s", SimpleDateFormatUtils.getDay0Padding(hourOfDay), SimpleDateFormatUtils.getDay0Padding(minute)));
            // The duration comes from ExerciseUtils as a Float, and both calorie branches below
            // multiply or scale by it.
            Float time = ExerciseUtils.getExerciseHour(hourOfDay, minute);
            int idCategory = getCategoryId(getSelectCategory());
            // Category id 0 is the user-exercise tile, which uses the user's own per-unit calories
            // instead of mets.
            if (idCategory == 0) {
                try {
                    String calPerUnit = ecdModel.getUserExercisecalorieNumber();
                    // For example, a time value of 1.5 and a per-unit value of "200" give 300, and
                    // the cast truncates any fraction.
                    int value = (int) (time * CaloUtils.convertToFloat(calPerUnit));
                    ecdModel.setUserExercisecalorie(String.valueOf(value));
                    tvCategoryTimeNumOfCalorie.setText(String.valueOf(value));
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    // On any failure the calorie text is cleared, and onClickRecord then refuses
                    // to save with the missing-time message.
                    ecdModel.setUserExercisecalorie("");
                    tvCategoryTimeNumOfCalorie.setText("");
                }
            } else {
                // Server categories only show the estimate computed from mets, day weight and
                // duration; nothing is stored, because postExerciseCreate sends exercise_id and
                // exercise_hour for them rather than calories.
                String value = ExerciseUtils.getCounsumCalories(this, ecdModel.getMets(), weightByDay, time);
                tvCategoryTimeNumOfCalorie.setText(value);
            }
            // Scrolls to the end of the form after each confirmed time.
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }, intHourMinute.first, intHourMinute.second, true);
        dialog.show();
    }

    /**
     * Chooses the item for the selected category. The user tile draws from listExTime and chains
     * straight into a time picker, while server categories draw from mapForContent, filled by
     * selectExerciseCategory, and then call selectExerciseTime.
     */
    private void selectExerciseContent() {
        int idCategory = getCategoryId(getSelectCategory());
        // A user tile with no duration-type user items sends the user to create one instead of
        // opening an empty picker.
        if (idCategory == 0 && (listExTime == null || listExTime.size() == 0)) {
            DialogUtils.showDialogNotCancelAble(this, getString(R.string.dialog_exercise_create_new_list_by_time), dialog -> clickUserExercise());
            return;
        }
        if (idCategory == 0) {
            List<String> listName = new ArrayList<>();
            for (ExerciseListDetail item : listExTime) {
                if (item.getExerciseName() != null) {
                    listName.add(item.getExerciseName());
                }
            }
            final String[] aryName = new String[listName.size()];
            listName.toArray(aryName);
            // The first item is stored before the dialog shows, so the empty cancel listener
            // leaves the first item chosen.
            setDataToUserExerciseModelByTime(aryName, 0);
            AlertDialog.Builder builderExe = new AlertDialog.Builder(this);
            builderExe.setItems(aryName, (dialog, which) -> {
                setDataToUserExerciseModelByTime(aryName, which);
                // 時間のPickerを表示します。
                Pair<Integer, Integer> intHourMinute = SimpleDateFormatUtils.getHourMinutesPair(ecdModel.getExerciseHour());
                // Picking an item opens the time picker at once and computes user calories from
                // that item's per-unit value, parsed here with Float.valueOf.
                IntervalChoiceTimePickerDialogFactory.getIntervalTimePickerDialog(this, (timePicker, hourOfDay, minute) -> {
                    tvExerciseTime.setText(String.format("%s時間%s分", SimpleDateFormatUtils.getDay0Padding(hourOfDay), SimpleDateFormatUtils.getDay0Padding(minute)));
                    ecdModel.setExerciseHour(String.format("%s%s", SimpleDateFormatUtils.getDay0Padding(hourOfDay), SimpleDateFormatUtils.getDay0Padding(minute)));
                    Float time = ExerciseUtils.getExerciseHour(hourOfDay, minute);
                    String calPerUnit = ecdModel.getUserExercisecalorieNumber();
                    int value = (int) (time * Float.valueOf(calPerUnit));
                    ecdModel.setUserExercisecalorie(String.valueOf(value));
                    tvCategoryTimeNumOfCalorie.setText(String.valueOf(value));
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);

                }, intHourMinute.first, intHourMinute.second, true).show();
            });

            builderExe.setOnCancelListener(dialog -> {

            });
            builderExe.show();
            return;
        }

        // For server categories the names come out of the TreeMap in ascending key order.
        List<String> listName = new ArrayList<>(mapForContent.values());
        final String[] aryName = mapForContent.values().toArray(new String[0]);
        // No items, or a label still showing the placeholder text, means selectExerciseCategory
        // found nothing to preselect, so no picker is shown.
        if ((aryName == null || aryName.length == 0) || getString(R.string.txt_exercise_choice_exe).equals(tvCategoryTimeExercise.getText().toString())) {
            return;
        }
        // aryName already has exactly the list's size, so toArray fills aryName itself and returns
        // it; both arrays hold the same names in key order.
        final String[] aryNewName = listName.toArray(aryName);
        AlertDialog.Builder builderExe = new AlertDialog.Builder(this);
        builderExe.setItems(aryNewName, (dialog, which) -> {
            setExerciseContentTxt(aryNewName[which]);
            // The picked name looks up the item id and mets that postExerciseCreate and the
            // calorie estimate rely on; because mapSub is keyed by name, duplicate names resolve
            // to the last entry.
            Pair<String, String> key = mapSub.get(aryNewName[which]);
            ecdModel.setExerciseId(key.first);
            ecdModel.setMets(key.second);
            selectExerciseTime();
        });
        // Cancelling picks the first item but, unlike a pick, does not open the time picker.
        builderExe.setOnCancelListener(dialog -> {
            setExerciseContentTxt(aryNewName[0]);
            Pair<String, String> key = mapSub.get(aryNewName[0]);
            ecdModel.setExerciseId(key.first);
            ecdModel.setMets(key.second);
        });
        builderExe.show();
    }

    /**
     * Copies per-unit calories and name from listExTime at the given index into ecdModel and
     * updates the label; the index must be valid both for the array and for listExTime.
     */
    private void setDataToUserExerciseModelByTime(String[] aryName, int index) {
        ecdModel.setUserExercisecalorieNumber(listExTime.get(index).getCalorie());
        ecdModel.setUserExerciseName(aryName[index]);
        setExerciseContentTxt(aryName[index]);
    }

    /**
     * Validates the fields of the current mode, shows the first failure in a dialog and returns;
     * only a full pass reaches postExerciseCreate. The tap event is sent even when validation
     * fails.
     */
    @OnClick(R.id.btn_record)
    public void onClickRecord() {
        ((MainApplication) getApplication()).sendFAClickEvent("exercise_record_register", "tap", null);
        switch (registerType) {
            case 0:
                LinearLayout category = getSelectCategory();
                // With no tile selected there is no category id, so mode 0 cannot build a request.
                if (category == null) {
                    DialogUtils.showDialog(this, getString(R.string.txt_exercise_failed_not_select_category));
                    return;
                }

                String calories = null;
                if (!TextUtils.isEmpty(tvCategoryTimeNumOfCalorie.getText())) {
                    calories = tvCategoryTimeNumOfCalorie.getText().toString();
                }
                // The label must parse to a number of at least 0. Writing it as a negated
                // comparison also rejects NaN, because NaN >= 0 is false; zero passes.
                if (calories == null || !(Double.valueOf(calories) >= 0)) {
                    DialogUtils.showDialog(this, getString(R.string.txt_exercise_failed_not_select_time));
                    return;
                }
                int idCategory = getCategoryId(getSelectCategory());
                if (idCategory == 0) {
                    // The user tile additionally needs an item name, which only
                    // setDataToUserExerciseModelByTime sets.
                    if (ecdModel.getUserExerciseName() == null || ecdModel.getUserExerciseName().length() == 0) {
                        DialogUtils.showDialog(this, getString(R.string.txt_exercise_failed_not_select_user_category));
                        return;
                    }
                }
                break;
            case 1:
                // The placeholder text still on the label means no count item was picked.
                if (getString(R.string.txt_exercise_choice_exe).equals(tvCategoryNumberOfTimesExercise.getText().toString())) {
                    DialogUtils.showDialog(this, getString(R.string.txt_exercise_failed_not_exercise_name));
                    return;
                }
                // Zero repetitions pass and only negative counts are rejected.
                if (TextUtils.isEmpty(etNumberOfexe.getText()) || Integer.valueOf(etNumberOfexe.getText().toString()) < 0) {
                    DialogUtils.showDialog(this, getString(R.string.txt_exercise_failed_not_exercise_number));
                    return;
                }
                break;
            case 2:
                // ValidationUtils.validName decides which manual names are acceptable.
                if (!ValidationUtils.validName(etExercise)) {
                    DialogUtils.showDialog(this, getString(R.string.txt_exercise_failed_not_correct_exercise_name));
                    return;
                }
                // Manual calories must be strictly positive, unlike modes 0 and 1 where a total of
                // 0 passes.
                if (TextUtils.isEmpty(etCalorie.getText()) || Integer.valueOf(etCalorie.getText().toString()) <= 0) {
                    DialogUtils.showDialog(this, getString(R.string.txt_exercise_failed_not_exercise_calorie));
                    return;
                }
                break;
            default:
        }
        postExerciseCreate();
    }

    /**
     * Starts MainActivity with the argument "40" only when it has not been created, so a screen
     * opened from an existing main screen never stacks a second one.
     */
    private void launchMain() {
        if (!MainActivity.isCreated) {
            MainActivity.goToMain(ExerciseRecordActivity.this, "40");
        }
    }

    /**
     * Builds and sends the form for the current mode. btnRecord's clickable flag acts as the
     * in-flight guard: a second call while a request runs returns at once, and every callback path
     * makes the button clickable again.
     */
    private void postExerciseCreate() {
        if (!btnRecord.isClickable()) {
            return;
        }
        btnRecord.setClickable(false);
        showProgress();
        Map<String, String> map = new HashMap<>();
        // register_type and exercise_date go with every mode, and the date comes from ecdModel, so
        // a change made in the date picker is what gets saved.
        map.put("register_type", String.valueOf(registerType));
        map.put("exercise_date", ecdModel.getExerciseDate());
        switch (registerType) {
            case 0: //種目＆時間,
                int idCategory = getCategoryId(getSelectCategory());
                // User items send their own computed calories, per-unit value, hour and name;
                // server items send only the item id and hour, with no calorie field.
                if (idCategory == 0) {
                    map.put("calorie", ecdModel.getUserExercisecalorie());
                    map.put("calorie_per_unit", ecdModel.getUserExercisecalorieNumber());
                    map.put("exercise_hour", ecdModel.getExerciseHour());
                    map.put("exercise_name", ecdModel.getUserExerciseName());
                } else {
                    map.put("exercise_id", ecdModel.getExerciseId());
                    map.put("exercise_hour", ecdModel.getExerciseHour());
                }
                break;
            case 1:
                // The count is sent as the raw field text, and calorie carries the truncated total
                // kept by the TextWatcher or the picker.
                map.put("calorie_per_unit", ecdModelNumber.getCalorieNumber());
                map.put("exercise_count", etNumberOfexe.getText().toString());
                map.put("exercise_name", ecdModelNumber.getExerciseNameNumber());
                map.put("calorie", ecdModelNumber.getCalorie());
                break;
            case 2:
                // Manual entries have no per-unit value, so "0" is sent in its place.
                map.put("calorie_per_unit", "0");
                map.put("exercise_name", etExercise.getText().toString());
                map.put("calorie", etCalorie.getText().toString());
                break;
            default:
        }
        Networks.postExerciseCreate(this, map, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                // A transport failure re-enables the button on the UI thread and shows the generic
                // error dialog.
                runOnUiThread(() -> btnRecord.setClickable(true));
                dismissProgress();
                showErrorDialog(ExerciseRecordActivity.this);
            }

            @Override
            public void onFinished(final String responseBody) {
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    Results results = moshi.adapter(Results.class).fromJson(responseBody);
                    if (results.getResult().equalsIgnoreCase("ok")) {
                        try {
                            // The analytics label is looked up as ary_fa_exercise at index
                            // registerType, so that array needs at least three entries.
                            String[] ary = getResources().getStringArray(R.array.ary_fa_exercise);
                            String nameExercise = "";
                            switch (registerType) {
                                case 0:
                                    int idCategory = getCategoryId(getSelectCategory());
                                    if (idCategory == 0) {
                                        nameExercise = ecdModel.getUserExerciseName();
                                    } else {
                                        // For server categories the reported name is the
                                        // category's name from sparseArrayKeyIdValueName, not the
                                        // picked item's name.
                                        nameExercise = sparseArrayKeyIdValueName.get(idCategory);
                                    }
                                    break;
                                case 1:
                                    nameExercise = ecdModelNumber.getExerciseNameNumber();
                                    break;
                                default:
                                    nameExercise = etExercise.getText().toString();
                                    break;
                            }
                            ((MainApplication) getApplication()).sendFACustomEvent("original_register_exercise", nameExercise, null, ary[registerType], "exercise");
                            DialogResultFragment dialog = DialogResultFragment.newInstance(false);
                            // Any answer in the result dialog enables the update broadcast on
                            // destroy; only dialog type 99998 also leaves the screen.
                            dialog.setOnDialogResultClickListener(dialogType -> {
                                postRxbus = true;
                                if (dialogType == 99998) {
                                    launchMain();
                                    finish();
                                }
                            });
                            dialog.show(getSupportFragmentManager(), dialog.getTag());

                        } catch (IllegalStateException e) {
                            Timber.e(e.getMessage());
                        }
                    } else {
                        ResultsError resultsError = moshi.adapter(ResultsError.class).fromJson(responseBody);
                        String errorMessage = resultsError.getErrorMessage();
                        showErrorDialog(ExerciseRecordActivity.this, errorMessage);
                    }
                } catch (Exception e) {
                    showErrorDialog(ExerciseRecordActivity.this);
                    Timber.e(e.getMessage());
                }
                // Runs after success, error responses and parse failures alike, so the button
                // never stays disabled once a response has arrived.
                runOnUiThread(() -> btnRecord.setClickable(true));
                dismissProgress();
            }
        });
    }

    /**
     * Uses the network when connected; otherwise it parses the JSON cached under
     * PREF_EXERCISE_JSON_DATA by setCategoryData on an earlier successful load.
     */
    private void initGetData() {
        if (NetworkUtils.isNetworkConnect(this)) {
            getCategories();
        } else {
            String responBody = PreferenceUtils.getString(ExerciseRecordActivity.this, "PREF_EXERCISE_JSON_DATA");
            setExerciseCategory(responBody);
        }
    }

    /**
     * Loads the category tree and parses it on the UI thread. Error statuses and parse failures
     * both show the generic error dialog; the error body is parsed, but its message is not used.
     */
    private void getCategories() {
        Networks.postGetCategories(this, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                showErrorDialog(ExerciseRecordActivity.this);
            }

            @Override
            public void onFinished(final String responseBody) {
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    Results results = moshi.adapter(Results.class).fromJson(responseBody);
                    if (results.getResult().equalsIgnoreCase("ok")) {
                        runOnUiThread(() -> {
                            try {
                                // setCategoryData can throw JSONException when the data field is
                                // missing, which is logged here so the screen keeps running
                                // without categories.
                                setCategoryData(responseBody);
                            } catch (Exception e) {
                                Timber.e(e.getMessage());
                            }
                        });
                    } else {
                        moshi.adapter(ResultsError.class).fromJson(responseBody);
                        showErrorDialog(ExerciseRecordActivity.this);
                    }
                } catch (Exception e) {
                    showErrorDialog(ExerciseRecordActivity.this);
                    Timber.e(e.getMessage());
                }

            }
        });
    }

    /**
     * Stores the profile weight into ecdModel; a parse IOException is only printed, and the
     * assignment then runs with a null parser.
     */
    private void setWeightData(String responseBody) {
        Profile parser = null;
        try {
            Moshi moshi = ApiClient.jsonConverter;
            parser = moshi.adapter(Profile.class).fromJson(responseBody);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ecdModel.setCurrentWeight(parser.getWeight());
    }

    /**
     * Takes the data field of the response as text and caches it under PREF_EXERCISE_JSON_DATA
     * before parsing, so later offline launches can rebuild the categories from it.
     */
    private void setCategoryData(final String responseBody) throws JSONException {
        JSONObject jsonObjBase = new JSONObject(responseBody);
        String strReponse = jsonObjBase.getString("data");
        PreferenceUtils.setString(ExerciseRecordActivity.this, "PREF_EXERCISE_JSON_DATA", strReponse);
        setExerciseCategory(strReponse);
    }

    /**
     * Walks the top-level entries of the category JSON; each entry must have name, id and data,
     * and id must be an integer because it becomes the sparse-array key. Jackson iterates the
     * fields, and each node is re-serialised so org.json can read it by name.
     */
    private void setExerciseCategory(String strReponse) {
        try {
            JsonFactory factory = new JsonFactory();
            ObjectMapper mapper = new ObjectMapper(factory);
            Iterator<Map.Entry<String, JsonNode>> iterRoot = mapper.readTree(strReponse).fields();
            Map.Entry<String, JsonNode> entryRoot;
            while (iterRoot.hasNext()) {
                entryRoot = iterRoot.next();
                JSONObject jsonObjBase = new JSONObject(mapper.writeValueAsString(entryRoot.getValue()));
                String categoryName = jsonObjBase.getString("name");
                String categoryId = jsonObjBase.getString("id");
                // getString returns the nested data as JSON text, which is stored unparsed until a
                // tile for that id is tapped.
                String categoryData = jsonObjBase.getString("data");
                // An id seen twice overwrites the earlier entry in both sparse arrays.
                sparseArrayKeyIdValueJson.put(Integer.valueOf(categoryId), categoryData);
                sparseArrayKeyIdValueName.put(Integer.valueOf(categoryId), categoryName);

                Iterator<Map.Entry<String, JsonNode>> iterSub = mapper.readTree(categoryData).fields();
                Map.Entry<String, JsonNode> entryRootSub;
                while (iterSub.hasNext()) {
                    entryRootSub = iterSub.next();
                    new JSONObject(mapper.writeValueAsString(entryRootSub.getValue()));
                }
            }
        } catch (JSONException | IOException | NullPointerException e) {
            Timber.e(e.getMessage());
        }
    }

    /**
     * Opens a help page in TelletiaWebViewActivity with an empty second argument.
     */
    @OnClick(R.id.met_link)
    void clickMetLink() {
        TelletiaWebViewActivity.startTelletiaWebViewActivity(this, "https://links.example/faq_about_mets", "");
    }

    @OnClick({R.id.ll_category_running, R.id.ll_category_cycling, R.id.ll_category_walking, R.id.ll_category_gym, R.id.ll_category_dance,
            R.id.ll_category_housework, R.id.ll_category_bathing, R.id.ll_category_drive, R.id.ll_category_swimming, R.id.ll_category_golf,
            R.id.ll_category_soccer, R.id.ll_category_tennis, R.id.ll_category_volleyball, R.id.ll_category_basketball,
            R.id.ll_category_badminton, R.id.ll_category_boxing, R.id.ll_category_baseball, R.id.ll_category_diy, R.id.ll_category_fishing,
            R.id.ll_category_hobby, R.id.ll_category_music, R.id.ll_category_sports, R.id.ll_category_table_tennis, R.id.ll_category_water_sports, R.id.ll_category_user_exercise})
    public void onClickCategory(View view) {
        // setSelectCategory always returns true, so the item picker flow runs on every tap,
        // including a repeat tap on the tile that is already selected.
        boolean checkChange = true;
        switch (view.getId()) {
            case R.id.ll_category_running:
                checkChange = setSelectCategory(llCategoryRunning);
                break;
            case R.id.ll_category_cycling:
                checkChange = setSelectCategory(llCategoryCycling);
                break;
            case R.id.ll_category_walking:
                checkChange = setSelectCategory(llCategoryWalking);
                break;
            case R.id.ll_category_gym:
                checkChange = setSelectCategory(llCategoryGym);
                break;
            case R.id.ll_category_dance:
                checkChange = setSelectCategory(llCategoryDance);
                break;
            case R.id.ll_category_housework:
                checkChange = setSelectCategory(llCategoryHousework);
                break;
            case R.id.ll_category_bathing:
                checkChange = setSelectCategory(llCategoryBathing);
                break;
            case R.id.ll_category_drive:
                checkChange = setSelectCategory(llCategoryDrive);
                break;
            case R.id.ll_category_swimming:
                checkChange = setSelectCategory(llCategorySwimming);
                break;
            case R.id.ll_category_golf:
                checkChange = setSelectCategory(llCategoryGolf);
                break;
            case R.id.ll_category_soccer:
                checkChange = setSelectCategory(llCategorySoccer);
                break;
            case R.id.ll_category_tennis:
                checkChange = setSelectCategory(llCategoryTennis);
                break;
            case R.id.ll_category_volleyball:
                checkChange = setSelectCategory(llCategoryVolleyball);
                break;
            case R.id.ll_category_basketball:
                checkChange = setSelectCategory(llCategoryBasketball);
                break;
            case R.id.ll_category_badminton:
                checkChange = setSelectCategory(llCategoryBadminton);
                break;
            case R.id.ll_category_boxing:
                checkChange = setSelectCategory(llCategoryBoxing);
                break;
            case R.id.ll_category_diy:
                checkChange = setSelectCategory(llCategoryDiy);
                break;
            case R.id.ll_category_fishing:
                checkChange = setSelectCategory(llCategoryFishing);
                break;
            case R.id.ll_category_hobby:
                checkChange = setSelectCategory(llCategoryHobby);
                break;
            case R.id.ll_category_music:
                checkChange = setSelectCategory(llCategoryMusic);
                break;
            case R.id.ll_category_sports:
                checkChange = setSelectCategory(llCategorySports);
                break;
            case R.id.ll_category_table_tennis:
                checkChange = setSelectCategory(llCategoryTableTennis);
                break;
            case R.id.ll_category_water_sports:
                checkChange = setSelectCategory(llCategoryWaterSports);
                break;
            case R.id.ll_category_baseball:
                checkChange = setSelectCategory(llCategoryBaseball);
                break;
            case R.id.ll_category_user_exercise:
                checkChange = setSelectCategory(llCategoryUserExercise);
                break;
            default:
                break;
        }
        if (checkChange) {
            selectExerciseCategory();
        }
    }

    /**
     * Keeps at most one tile selected by clearing the current one, found by scanning, before
     * marking the new one; the styling of both tiles is updated.
     */
    private boolean setSelectCategory(@NonNull LinearLayout category) {
        LinearLayout beforeCategory = getSelectCategory();

        if (beforeCategory != null) {
            beforeCategory.setSelected(false);
            setCategoryIvTv(beforeCategory, false);
        }

        category.setSelected(true);
        setCategoryIvTv(category, true);

        return true;
    }

    /**
     * Rebuilds mapForContent and mapSub from the selected category's cached JSON and shows its
     * first item's name on the label. It then opens the item picker, or the create-list prompt for
     * an empty user tile; any other failure shows the generic error dialog.
     */
    private void selectExerciseCategory() {
        try {
            int idCategory = getCategoryId(getSelectCategory());

            try {
                // Both maps are cleared first, so a category that fails to parse leaves them empty
                // rather than holding the previous category's items.
                mapForContent.clear();
                mapSub.clear();
                // SparseArray.get returns null for an id that was never loaded, such as the user
                // tile's 0; any exception from parsing it is logged below and leaves both maps
                // empty.
                String jsonContent = sparseArrayKeyIdValueJson.get(idCategory);
                JsonFactory factory = new JsonFactory();
                ObjectMapper mapper = new ObjectMapper(factory);
                Iterator<Map.Entry<String, JsonNode>> iterRoot = mapper.readTree(jsonContent).fields();
                Map.Entry<String, JsonNode> entryRoot;
                int i = 0;
                while (iterRoot.hasNext()) {
                    entryRoot = iterRoot.next();
                    JSONObject jsonObjBase = new JSONObject(mapper.writeValueAsString(entryRoot.getValue()));
                    // Item keys must be integer strings, since they order mapForContent; a
                    // non-numeric key stops the loop at that item.
                    int key = Integer.valueOf(entryRoot.getKey());
                    String name = jsonObjBase.getString("name");
                    String mets = jsonObjBase.getString("mets");
                    String id = jsonObjBase.getString("id");
                    // Only the first item sets the label; when an hour was already chosen, the
                    // first item's id and mets are stored here too and the calorie label is
                    // recomputed.
                    if (i == 0) {
                        setExerciseContentTxt(name);
                        if (ecdModel.getExerciseHour() != null) {
                            String value = ExerciseUtils.getCounsumCalories(this, ecdModel.getMets(), weightByDay,
                                    ExerciseUtils.getExerciseHour(ecdModel));
                            tvCategoryTimeNumOfCalorie.setText(value);
                            ecdModel.setExerciseId(id);
                            ecdModel.setMets(mets);
                        }
                    }
                    mapForContent.put(key, name);
                    // Every item, the first included, is added to both maps, so the picker lists
                    // all items in key order.
                    mapSub.put(name, Pair.create(id, mets));
                    i++;
                }
            } catch (Exception e) {
                Timber.e(e.getMessage());
            }
            // The user tile has no server items, so it depends on listExTime instead; an empty
            // list leads to the create-list prompt.
            if (idCategory == 0 && (listExTime == null || listExTime.size() == 0)) {
                DialogUtils.showDialogNotCancelAble(this, getString(R.string.dialog_exercise_create_new_list_by_time), dialog -> clickUserExercise());
            } else {
                selectExerciseContent();
            }
        } catch (Exception e) {
            showErrorDialog(ExerciseRecordActivity.this);
        }
    }

    /**
     * Reveals rows three to seven, hides the button so it cannot be tapped again, and restyles the
     * running and bathing tiles and row two's padding for the expanded grid.
     */
    @OnClick(R.id.btn_category_view_more)
    public void onClickCategoryViewMore() {
        ((MainApplication) getApplication()).sendFAClickEvent("exercise_record_show_more_category", "tap", null);
        llCategory3.setVisibility(View.VISIBLE);
        llCategory4.setVisibility(View.VISIBLE);
        llCategory5.setVisibility(View.VISIBLE);
        llCategory6.setVisibility(View.VISIBLE);
        llCategory7.setVisibility(View.VISIBLE);
        btnCategoryViewMore.setVisibility(View.GONE);

        llCategoryRunning.setBackgroundColor(ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorWhite));
        llCategoryBathing.setBackgroundColor(ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorWhite));
        llCategory2.setPadding(getResources().getDimensionPixelSize(R.dimen.feature_size_1), getResources().getDimensionPixelSize(R.dimen.feature_size_0), getResources().getDimensionPixelSize(R.dimen.feature_size_1), getResources().getDimensionPixelSize(R.dimen.feature_size_0));
    }

    /**
     * Switches one tile's text colour and icon between the selected green and the default gray; a
     * null tile returns after the colour is chosen, and an unknown tile id changes nothing.
     */
    private void setCategoryIvTv(LinearLayout category, boolean selected) {
        int color;
        if (selected) {
            color = ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_color29b183);
        } else {
            color = ResourceUtils.getColor(ExerciseRecordActivity.this, R.color.feature_colorDefaultText);
        }

        if (category == null) {
            return;
        }

        switch (category.getId()) {
            case R.id.ll_category_running:
                tvCategoryRunning.setTextColor(color);
                if (selected) {
                    ivCategoryRunning.setImageResource(R.drawable.icon_running_green);
                } else {
                    ivCategoryRunning.setImageResource(R.drawable.icon_running_gray);
                }
                break;
            case R.id.ll_category_cycling:
                tvCategoryCycling.setTextColor(color);
                if (selected) {
                    ivCategoryCycling.setImageResource(R.drawable.icon_cycling_green);
                } else {
                    ivCategoryCycling.setImageResource(R.drawable.icon_cycling_gray);
                }
                break;
            case R.id.ll_category_walking:
                tvCategoryWalking.setTextColor(color);
                if (selected) {
                    ivCategoryWalking.setImageResource(R.drawable.icon_walking_green);
                } else {
                    ivCategoryWalking.setImageResource(R.drawable.icon_walking_gray);
                }
                break;
            case R.id.ll_category_gym:
                tvCategoryGym.setTextColor(color);
                if (selected) {
                    ivCategoryGym.setImageResource(R.drawable.icon_gym_green);
                } else {
                    ivCategoryGym.setImageResource(R.drawable.icon_gym_gray);
                }
                break;
            case R.id.ll_category_dance:
                tvCategoryDance.setTextColor(color);
                if (selected) {
                    ivCategoryDance.setImageResource(R.drawable.icon_stretch_green);
                } else {
                    ivCategoryDance.setImageResource(R.drawable.icon_stretch_gray);
                }
                break;
            case R.id.ll_category_user_exercise:
                tvCategoryUserExercise.setTextColor(color);
                if (selected) {
                    ivCategoryUserExercise.setImageResource(R.drawable.icon_user_exercise_green);
                } else {
                    ivCategoryUserExercise.setImageResource(R.drawable.icon_user_exercise_gray);
                }
                break;
            case R.id.ll_category_housework:
                tvCategoryHousework.setTextColor(color);
                if (selected) {
                    ivCategoryHousework.setImageResource(R.drawable.icon_housework_green);
                } else {
                    ivCategoryHousework.setImageResource(R.drawable.icon_housework_gray);
                }
                break;
            case R.id.ll_category_bathing:
                tvCategoryBathing.setTextColor(color);
                if (selected) {
                    ivCategoryBathing.setImageResource(R.drawable.icon_bathing_green);
                } else {
                    ivCategoryBathing.setImageResource(R.drawable.icon_bathing_gray);
                }
                break;
            case R.id.ll_category_drive:
                tvCategoryDrive.setTextColor(color);
                if (selected) {
                    ivCategoryDrive.setImageResource(R.drawable.icon_drive_green);
                } else {
                    ivCategoryDrive.setImageResource(R.drawable.icon_drive_gray);
                }
                break;
            case R.id.ll_category_swimming:
                tvCategorySwimming.setTextColor(color);
                if (selected) {
                    ivCategorySwimming.setImageResource(R.drawable.icon_swimming_green);
                } else {
                    ivCategorySwimming.setImageResource(R.drawable.icon_swimming_gray);
                }
                break;
            case R.id.ll_category_golf:
                tvCategoryGolf.setTextColor(color);
                if (selected) {
                    ivCategoryGolf.setImageResource(R.drawable.icon_golf_green);
                } else {
                    ivCategoryGolf.setImageResource(R.drawable.icon_golf_gray);
                }
                break;
            case R.id.ll_category_soccer:
                tvCategorySoccer.setTextColor(color);
                if (selected) {
                    ivCategorySoccer.setImageResource(R.drawable.icon_soccer_green);
                } else {
                    ivCategorySoccer.setImageResource(R.drawable.icon_soccer_gray);
                }
                break;
            case R.id.ll_category_tennis:
                tvCategoryTennis.setTextColor(color);
                if (selected) {
                    ivCategoryTennis.setImageResource(R.drawable.icon_tennis_green);
                } else {
                    ivCategoryTennis.setImageResource(R.drawable.icon_tennis_gray);
                }
                break;
            case R.id.ll_category_volleyball:
                tvCategoryVolleyball.setTextColor(color);
                if (selected) {
                    ivCategoryVolleyball.setImageResource(R.drawable.icon_volleyball_green);
                } else {
                    ivCategoryVolleyball.setImageResource(R.drawable.icon_volleyball_gray);
                }
                break;
            case R.id.ll_category_basketball:
                tvCategoryBasketball.setTextColor(color);
                if (selected) {
                    ivCategoryBasketball.setImageResource(R.drawable.icon_basketbaball_green);
                } else {
                    ivCategoryBasketball.setImageResource(R.drawable.icon_basketball_gray);
                }
                break;
            case R.id.ll_category_hobby:
                tvCategoryHobby.setTextColor(color);
                if (selected) {
                    ivCategoryHobby.setImageResource(R.drawable.icon_hobby_green);
                } else {
                    ivCategoryHobby.setImageResource(R.drawable.icon_hobby_gray);
                }
                break;
            case R.id.ll_category_badminton:
                tvCategoryBadminton.setTextColor(color);
                if (selected) {
                    ivCategoryBadminton.setImageResource(R.drawable.icon_badminton_green);
                } else {
                    ivCategoryBadminton.setImageResource(R.drawable.icon_badminton_gray);
                }
                break;
            case R.id.ll_category_boxing:
                tvCategoryBoxing.setTextColor(color);
                if (selected) {
                    ivCategoryBoxing.setImageResource(R.drawable.icon_boxing_green);
                } else {
                    ivCategoryBoxing.setImageResource(R.drawable.icon_boxing_gray);
                }
                break;
            case R.id.ll_category_baseball:
                tvCategoryBaseball.setTextColor(color);
                if (selected) {
                    ivCategoryBaseball.setImageResource(R.drawable.icon_baseball_green);
                } else {
                    ivCategoryBaseball.setImageResource(R.drawable.icon_baseball_gray);
                }
                break;
            case R.id.ll_category_sports:
                tvCategorySports.setTextColor(color);
                if (selected) {
                    ivCategorySports.setImageResource(R.drawable.icon_etc_green);
                } else {
                    ivCategorySports.setImageResource(R.drawable.icon_etc_gray);
                }
                break;
            case R.id.ll_category_music:
                tvCategoryMusic.setTextColor(color);
                if (selected) {
                    ivCategoryMusic.setImageResource(R.drawable.icon_music_green);
                } else {
                    ivCategoryMusic.setImageResource(R.drawable.icon_music_gray);
                }
                break;
            case R.id.ll_category_diy:
                tvCategoryDiy.setTextColor(color);
                if (selected) {
                    ivCategoryDiy.setImageResource(R.drawable.icon_diy_green);
                } else {
                    ivCategoryDiy.setImageResource(R.drawable.icon_diy_gray);
                }
                break;
            case R.id.ll_category_table_tennis:
                tvCategoryTableTennis.setTextColor(color);
                if (selected) {
                    ivCategoryTableTennis.setImageResource(R.drawable.icon_table_tennis_green);
                } else {
                    ivCategoryTableTennis.setImageResource(R.drawable.icon_table_tennis_gray);
                }
                break;
            case R.id.ll_category_water_sports:
                tvCategoryWaterSports.setTextColor(color);
                if (selected) {
                    ivCategoryWaterSports.setImageResource(R.drawable.icon_water_sport_green);
                } else {
                    ivCategoryWaterSports.setImageResource(R.drawable.icon_water_sport_gray);
                }
                break;
            case R.id.ll_category_fishing:
                tvCategoryFishing.setTextColor(color);
                if (selected) {
                    ivCategoryFishing.setImageResource(R.drawable.icon_fishing_green);
                } else {
                    ivCategoryFishing.setImageResource(R.drawable.icon_fishing_gray);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the first selected tile in a fixed order, or null when none is selected. Since
     * setSelectCategory keeps at most one tile selected, the order only matters if that rule is
     * broken.
     */
    private LinearLayout getSelectCategory() {

        if (llCategoryUserExercise.isSelected()) {
            return llCategoryUserExercise;
        }
        if (llCategoryWalking.isSelected()) {
            return llCategoryWalking;
        }
        if (llCategoryGym.isSelected()) {
            return llCategoryGym;
        }
        if (llCategoryDance.isSelected()) {
            return llCategoryDance;
        }
        if (llCategoryRunning.isSelected()) {
            return llCategoryRunning;
        }
        if (llCategoryCycling.isSelected()) {
            return llCategoryCycling;
        }
        if (llCategoryHousework.isSelected()) {
            return llCategoryHousework;
        }
        if (llCategoryBathing.isSelected()) {
            return llCategoryBathing;
        }
        if (llCategoryDrive.isSelected()) {
            return llCategoryDrive;
        }
        if (llCategorySwimming.isSelected()) {
            return llCategorySwimming;
        }
        if (llCategoryGolf.isSelected()) {
            return llCategoryGolf;
        }
        if (llCategorySoccer.isSelected()) {
            return llCategorySoccer;
        }
        if (llCategoryTennis.isSelected()) {
            return llCategoryTennis;
        }
        if (llCategoryVolleyball.isSelected()) {
            return llCategoryVolleyball;
        }
        if (llCategoryBasketball.isSelected()) {
            return llCategoryBasketball;
        }
        if (llCategoryHobby.isSelected()) {
            return llCategoryHobby;
        }
        if (llCategoryBadminton.isSelected()) {
            return llCategoryBadminton;
        }
        if (llCategoryBoxing.isSelected()) {
            return llCategoryBoxing;
        }
        if (llCategoryBaseball.isSelected()) {
            return llCategoryBaseball;
        }
        if (llCategorySports.isSelected()) {
            return llCategorySports;
        }
        if (llCategoryMusic.isSelected()) {
            return llCategoryMusic;
        }
        if (llCategoryDiy.isSelected()) {
            return llCategoryDiy;
        }
        if (llCategoryTableTennis.isSelected()) {
            return llCategoryTableTennis;
        }
        if (llCategoryWaterSports.isSelected()) {
            return llCategoryWaterSports;
        }
        if (llCategoryFishing.isSelected()) {
            return llCategoryFishing;
        }

        return null;
    }

    /**
     * Translates a tile into the category id used as the key into the sparse arrays filled from
     * the server JSON, so these numbers must match the id values in that JSON. The user tile maps
     * to 0, while null or an unlisted tile gives -1.
     */
    private int getCategoryId(LinearLayout category) {
        int id = -1;
        if (category == null) {
            return id;
        }
        switch (category.getId()) {
            case R.id.ll_category_running:
                id = 1;
                break;
            case R.id.ll_category_cycling:
                id = 3;
                break;
            case R.id.ll_category_walking:
                id = 2;
                break;
            case R.id.ll_category_gym:
                id = 4;
                break;
            case R.id.ll_category_dance:
                id = 5;
                break;
            case R.id.ll_category_user_exercise:
                id = 0;
                break;
            case R.id.ll_category_housework:
                id = 21;
                break;
            case R.id.ll_category_bathing:
                id = 7;
                break;
            case R.id.ll_category_drive:
                id = 24;
                break;
            case R.id.ll_category_swimming:
                id = 6;
                break;
            case R.id.ll_category_golf:
                id = 8;
                break;
            case R.id.ll_category_soccer:
                id = 10;
                break;
            case R.id.ll_category_tennis:
                id = 11;
                break;
            case R.id.ll_category_volleyball:
                id = 12;
                break;
            case R.id.ll_category_basketball:
                id = 14;
                break;
            case R.id.ll_category_hobby:
                id = 19;
                break;
            case R.id.ll_category_badminton:
                id = 13;
                break;
            case R.id.ll_category_boxing:
                id = 16;
                break;
            case R.id.ll_category_baseball:
                id = 9;
                break;
            case R.id.ll_category_sports:
                id = 18;
                break;
            case R.id.ll_category_music:
                id = 23;
                break;
            case R.id.ll_category_diy:
                id = 22;
                break;
            case R.id.ll_category_table_tennis:
                id = 17;
                break;
            case R.id.ll_category_water_sports:
                id = 15;
                break;
            case R.id.ll_category_fishing:
                id = 20;
                break;
            default:
                break;
        }

        return id;
    }

    /**
     * Shows an item name on the category label in one of two sizes; names over 20 characters use
     * the smaller size, so a 21-character name gets text_size_too_small.
     */
    private void setExerciseContentTxt(String content) {
        int txtSize = content.length() > 20 ? getResources().getDimensionPixelSize(R.dimen.text_size_too_small) : getResources().getDimensionPixelSize(R.dimen.feature_text_size_small);
        SpannableString ss = new SpannableString(content);
        // SPAN_INCLUSIVE_INCLUSIVE applies the size to the whole string.
        ss.setSpan(new AbsoluteSizeSpan(txtSize), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Joining with two empty strings adds no characters; the result still carries the size
        // span.
        CharSequence finalText = TextUtils.concat(ss, "", "");
        tvCategoryTimeExercise.setText(finalText);
    }
}
