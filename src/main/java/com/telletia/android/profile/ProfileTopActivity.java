/*
 * Loads, shows and saves the signed-in user's profile. onCreate binds the views, builds the camera
 * helper and asks a Kotlin extension to fetch the profile in the lifecycle scope; on success
 * setValue keeps it in finalProfile and fills the form. The user edits name, birth date, body
 * values, prefecture, meal split and photo, and new photos arrive through onActivityResult or the
 * camera callback, setting bitmap and isSelectPhoto. Register runs validation, then
 * createRegistProfile writes the form into finalProfile, which is posted through another
 * extension; on success the birth time is stored in preferences and the screen closes. Nothing is
 * posted while finalProfile is still null.
 */
package com.telletia.android.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.component.DecimalDigitLimitFilter;
import com.telletia.android.databinding.ActivityProfileTopBinding;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.domain.usecase.GetProfileUsecase;
import com.telletia.android.domain.usecase.ImageAnalysisUseCaseKt;
import com.telletia.android.domain.usecase.PhotoHelper;
import com.telletia.android.domain.usecase.UpdateProfileUseCase;
import com.telletia.android.infra.api.response.Profile;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.ui.fragment.dialog.ProfileFoodIntakeFragment;
import com.telletia.android.util.camerautil.CameraBitmapHelper;
import com.telletia.android.util.camerautil.CameraIntentHelper;
import com.telletia.android.util.camerautil.CameraIntentHelperCallback;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.KeyboardUtils;
import com.telletia.android.util.common.PhotoUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;
import com.telletia.android.util.common.ToastUtils;
import com.telletia.android.util.common.ValidationUtils;
import com.telletia.android.util.food.FoodUtils;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileTopActivity extends BaseDaggerActivity {

    /**
     * Data-binding object returned when the layout is inflated in onCreate; the views themselves
     * are reached through the ButterKnife fields below.
     */
    private ActivityProfileTopBinding binding;
    /**
     * Built in setupCameraIntentHelper during onCreate; camera launches, results with request code
     * 200 and instance-state save and restore all go through it.
     */
    private CameraIntentHelper cameraIntentHelper;

    /**
     * Newest photo chosen from the gallery or camera, as returned by PhotoUtils.setImage;
     * createRegistProfile encodes it only while isSelectPhoto is true.
     */
    private Bitmap bitmap = null;

    @Inject
    UpdateProfileUseCase updateProfileUseCase;

    @Inject
    GetProfileUsecase getProfileUsecase;

    @Inject
    AppMenuInfoRepository appMenuInfoRepository;

    @Inject
    FirebaseEvent firebaseEvent;

    /**
     * Meal intake split in the order breakfast, lunch, dinner, snack; setFoodIntake replaces it
     * whole and createRegistProfile reads indexes 0 to 3. While empty its sum is 0, so validation
     * blocks registering before setFoodIntake has run.
     */
    private ArrayList<Integer> foodIntakeList = new ArrayList<>();
    /**
     * Raw bytes of the gallery-picked photo, set with bitmap in onActivityResult and cleared in
     * onDestroy.
     */
    private byte[] photoByteAryAAA = null;
    /**
     * True once a new photo has been shown; makes createRegistProfile attach image data, and
     * validation resets it when the bitmap cannot be encoded.
     */
    private boolean isSelectPhoto = false;

    /**
     * Starts at 1 and is replaced in setValueFields by FoodUtils.adaptActiveLevel of the server
     * value.
     */
    private int activeLevel = 1;
    /**
     * Profile from the last successful load; createRegistProfile mutates this same object rather
     * than a copy, so the edited values stay in it even if the post fails.
     */
    private Profile finalProfile = null;

    /**
     * The view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.toggle_sex) RadioGroup radioGroup;
    @BindView(R.id.rb_man) RadioButton rbMan;
    @BindView(R.id.rb_woman) RadioButton rbWoman;
    @BindView(R.id.btn_prefectures) Button btnPrefectures;
    @BindView(R.id.btn_register) Button btnRegister;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.et_year) EditText etYear;
    @BindView(R.id.et_month) EditText etMonth;
    @BindView(R.id.et_day) EditText etDay;
    @BindView(R.id.et_height) EditText etHeight;
    @BindView(R.id.et_weight) EditText etWeight;
    @BindView(R.id.et_bfp) EditText etBfp;
    @BindView(R.id.txt_morning) TextView txtMorning;
    @BindView(R.id.txt_noon) TextView txtNoon;
    @BindView(R.id.txt_evening) TextView txtEvening;
    @BindView(R.id.txt_meal) TextView txtMeal;
    @BindView(R.id.scrollview) ScrollView scrollView;
    @BindView(R.id.iv_account_picture) ImageView ivProfile;
    @BindView(R.id.tv_title) TextView tvTitle;

    /**
     * The slide-in pair here is reversed by the override of finish, so entering and leaving
     * animate in opposite directions.
     */
    public static void startProfileTopActivity(Activity activity) {
        Intent intent = new Intent(activity, ProfileTopActivity.class);
        activity.startActivity(intent);
        // 画面遷移のアニメーション
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseDaggerActivity.setStatusBarGradation(this);
        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_top);
        ButterKnife.bind(this);

        // Screen analytics event: item_name is fixed, and location is added only when a previous
        // screen name is known.
        Bundle screenBundle = new Bundle();
        screenBundle.putString("item_name", "profile_top");
        if (firebaseEvent.getPreviousScreenName() != null) {
            screenBundle.putString("location", firebaseEvent.getPreviousScreenName());
        }
        firebaseEvent.sendScreenEvent(screenBundle);

        tvTitle.setText(getString(R.string.txt_menu_profile));

        // ボタンやビュー系のレイアウト(View)を初期化
        initView();
        // The helper must exist before the framework calls onRestoreInstanceState, which runs
        // after onCreate and uses it directly.
        setupCameraIntentHelper();
        doBackGroundGetProfile();
    }

    /**
     * Shows the progress indicator, then hands user id, use case and lifecycle scope to the
     * extension; the success lambda receives the profile and the error lambda the exception. Each
     * lambda returns null to satisfy the Kotlin Unit-returning function type it is passed as.
     */
    private void doBackGroundGetProfile() {
        showProgress();
        ProfileTopActivityExKt.getProfileFromTopActivity(this,
                String.valueOf(CaloUtils.getUserId(this)),
                getProfileUsecase,
                LifecycleOwnerKt.getLifecycleScope(this),
                profile -> {
                    try {
                        // setValue also hops to the UI thread and dismisses the progress indicator
                        // itself, so it is dismissed twice on success.
                        runOnUiThread(() -> setValue(profile));
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        runOnUiThread(() -> DialogUtils.showDialog(
                                this,
                                getString(R.string.feature_dialog_error)
                        ));
                    }
                    dismissProgress();
                    return null;
                },
                e -> {
                    dismissProgress();
                    Timber.e(e.getMessage());
                    runOnUiThread(() -> DialogUtils.showDialog(
                            this,
                            getString(R.string.feature_dialog_error)
                    ));
                    return null;
                });
    }

    /**
     * The register button's clickability is the double-tap guard: cleared here and restored in
     * both callbacks, so a second tap while a post is running returns at once.
     */
    private void doBackGroundPostCreate() {
        // two times click guard
        if (!btnRegister.isClickable()) return;
        if (this.finalProfile == null) return;
        btnRegister.setClickable(false);

        // buffer is finalProfile itself with the form values written in.
        final Profile buffer = createRegistProfile();

        // Formatted again here because the success callback stores this birth date in preferences.
        final String birthDay = SimpleDateFormatUtils.stringFormateBirth(etYear.getText().toString(), etMonth.getText().toString(), etDay.getText().toString());
        String userId = String.valueOf(CaloUtils.getUserId(this));

        showProgress();
        ProfileTopActivityExKt.PostCreateFromTopActivity(this,
                userId,
                updateProfileUseCase,
                LifecycleOwnerKt.getLifecycleScope(this),
                buffer,
                () -> {
                    try {
                        runOnUiThread(() -> {
                            // Saves the birth date as epoch milliseconds under BIRTH_TIME_MILLS,
                            // refreshes the form from buffer and closes the screen.
                            PreferenceUtils.setLong(this, "BIRTH_TIME_MILLS", SimpleDateFormatUtils.stringToDate(birthDay).getTime());
                            setValue(buffer);
                            ToastUtils.showToast(this, this.getString(R.string.toast_registration_ok), false);
                            finish();
                        });
                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        runOnUiThread(() -> DialogUtils.showDialog(
                                this,
                                getString(R.string.feature_dialog_error)
                        ));
                    }
                    dismissProgress();
                    btnRegister.setClickable(true);
                    return null;
                }, e -> {
                    dismissProgress();
                    btnRegister.setClickable(true);
                    Timber.e(e.getMessage());
                    runOnUiThread(() -> DialogUtils.showDialog(
                            this,
                            getString(R.string.feature_dialog_error)
                    ));
                    return null;
                });
    }

    /**
     * Copies every form field into the loaded profile; the four food values need foodIntakeList to
     * hold four entries, which the sum check in validation ensures before this runs.
     */
    private Profile createRegistProfile() {

        Profile buffer = this.finalProfile;

        String birthday = etYear.getText().toString();
        String birthMonth = etMonth.getText().toString();
        String birthDay = etDay.getText().toString();

        buffer.setBirthDay(SimpleDateFormatUtils.stringFormateBirth(birthday, birthMonth, birthDay));
        buffer.setHeight(etHeight.getText().toString());
        buffer.setWeight(etWeight.getText().toString());
        buffer.setName(etName.getText().toString());

        // Sex comes from the checked button's position: the first child maps to 1 and any other
        // index to 2, matching setRadioSexFromServer where 1 checks rbMan. With nothing checked
        // the lookup finds no view, indexOfChild gives -1, and that also maps to 2.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = radioGroup.findViewById(checkedId);
        int index = radioGroup.indexOfChild(radioButton);

        buffer.setSex((index == 0) ? 1 : 2);
        buffer.setActiveLevel(this.finalProfile.getActiveLevel());
        buffer.setBreakFast(String.valueOf(this.foodIntakeList.get(0)));
        buffer.setLunch(String.valueOf(this.foodIntakeList.get(1)));
        buffer.setDinner(String.valueOf(this.foodIntakeList.get(2)));
        buffer.setSnack(String.valueOf(this.foodIntakeList.get(3)));

        // An empty body-fat field leaves the loaded fat value in place instead of sending an empty
        // string.
        if (!TextUtils.isEmpty(etBfp.getText())) {
            buffer.setFat(etBfp.getText().toString());
        }

        // Without a new photo no image string is set, so the profile keeps whatever image data it
        // was loaded with.
        if (isSelectPhoto) {
            String str = CaloUtils.getStrFromBmForApiRequest(this.bitmap);
            buffer.setImageDataStr(str);
        }

        // The prefecture index is read from preferences, which setValueFields seeds from the
        // server; 0 or less leaves the loaded prefecture unchanged.
        int choicePref = PreferenceUtils.getInt(this, "PREF_CHOICE_PREFECTURES");
        if (choicePref > 0) {
            buffer.setPrefecture(CaloUtils.convertToString(Integer.valueOf(choicePref)));
        }

        return buffer;
    }

    /**
     * Sums the four meal values; the fallback split 3+3+3+1 gives 10, the only total validation
     * accepts.
     */
    private int getFoodIntakeTotal() {
        int total = 0;
        for (int value : foodIntakeList) {
            total += value;
        }
        return total;
    }

    /**
     * EditTextのType関係を初期化
     */
    private void initEt() {
        // 身長等小数点
        DecimalDigitLimitFilter.setEtDecimal(etHeight, 3, 1);
        DecimalDigitLimitFilter.setEtDecimal(etWeight, 3, 1);
        DecimalDigitLimitFilter.setEtDecimal(etBfp, 2, 1);
        // Focus Change対応
        etName.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etYear.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etMonth.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etDay.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etWeight.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etHeight.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etBfp.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
    }

    private void initView() {
        // Hides the keyboard on every sex change and then checks the button matching the selected
        // index, index 0 being rbMan.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            BaseDaggerActivity.hideKeyboard(ProfileTopActivity.this);
            RadioButton radioButton = group.findViewById(group.getCheckedRadioButtonId());
            int index = group.indexOfChild(radioButton);
            if (index == 0) {
                rbMan.setChecked(true);
            } else {
                rbWoman.setChecked(true);
            }
        });
        // 初期表示をスクロールして定位置へ
        scrollView.smoothScrollTo(0, 0);
        // The Next key on the name field jumps to the year field; returning true consumes it, and
        // any other action falls through to default handling.
        etName.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_NEXT) {
                etYear.requestFocus();
                return true;
            }
            return false;
        });
    }

    /**
     * Fills the form from finalProfile; it touches views, so setValue posts it to the UI thread.
     */
    private void setValueFields() {

        this.etName.setText(this.finalProfile.getName());
        this.etHeight.setText(CaloUtils.strConvertFloatStr(this.finalProfile.getHeight()));
        this.etWeight.setText(CaloUtils.strConvertFloatStr(this.finalProfile.getWeight()));

        this.etBfp.setText(CaloUtils.strConvertFloatStr(this.finalProfile.getFat()));

        setRadioSexFromServer(this.finalProfile.getSex());

        // String.valueOf turns a null birthday into "null", only four characters long, so the
        // parsing below is skipped and the date fields stay empty.
        String dt = String.valueOf(this.finalProfile.getBirthDay());

        // Reads the value as yyyyMMdd: "19900412" gives year "1990", month "4" because the integer
        // parse drops the leading zero, and day "12" taken as text.
        if (dt.length() > 7) {
            this.etYear.setText(dt.substring(0, 4));
            int mon = Integer.valueOf(dt.substring(4, 6));
            mon--;
            this.etMonth.setText((String.valueOf(mon+1)));

            this.etDay.setText(dt.substring(6, 8));
        }

        String PrefectureStr = this.finalProfile.getPrefecture();

        // A numeric prefecture indexes ary_prefectures, with 0 showing the prompt text; the index
        // is also stored in preferences so createRegistProfile sends it back unless changed.
        if (PrefectureStr != null && CaloUtils.isNumber(PrefectureStr)) {

            int choicePrefectures = CaloUtils.convertToInteger(PrefectureStr);

            String[] choicePrefPref = getResources().getStringArray(R.array.ary_prefectures);

            this.btnPrefectures.setText((choicePrefectures == 0) ? getString(R.string.plz_choice_prefectures) : choicePrefPref[choicePrefectures]);

            PreferenceUtils.setInt(this, "PREF_CHOICE_PREFECTURES", choicePrefectures);
        }

        // setFoodIntake falls back to 3, 3, 3, 1 when any of these four values is missing or not a
        // number.
        setFoodIntake(this.finalProfile.getBreakFast(),
                this.finalProfile.getLunch(),
                this.finalProfile.getDinner(),
                this.finalProfile.getSnack());

        String url = this.finalProfile.getImageUrl();
        PhotoUtils.setImage(this, ivProfile, url, R.drawable.ic_noimage, true);

        int level = Integer.valueOf(this.finalProfile.getActiveLevel());
        this.activeLevel = FoodUtils.adaptActiveLevel(level);

        // キーボード隠し
        BaseDaggerActivity.hideKeyboard(this);

        // TextView系の入力関連を初期化
        initEt();
    }

    /**
     * Opens a chooser for the photo picker with request code 1, which onActivityResult handles as
     * a gallery pick.
     */
    void getImageFromAlbum() {
        Intent photoPickerIntent = new Intent(
                Intent.ACTION_PICK,
                new PhotoHelper(this).getCollection()
        );
        photoPickerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(
                photoPickerIntent,
                getString(R.string.pls_choice_photo)
                ),
                1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results return here, leaving photo and meal state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            //if photo is selected
            Pair<byte[], Bitmap> pair = PhotoUtils.onSelectFromGalleryResult(this, intent.getData());
            bitmap = PhotoUtils.setImage(this, ivProfile, pair.second, R.drawable.ic_noimage, true);
            photoByteAryAAA = pair.first;
            isSelectPhoto = true;
        } else if (requestCode == 89) {
            //食事摂取量
            int morning = intent.getIntExtra("NUM1", -1);
            int noon = intent.getIntExtra("NUM2", -1);
            int evening = intent.getIntExtra("NUM3", -1);
            int meal = intent.getIntExtra("NUM4", -1);

            setFoodIntake(String.valueOf(morning), String.valueOf(noon), String.valueOf(evening), String.valueOf(meal));
        } else if (requestCode == 200) {
            // The camera helper reports back through the callbacks built in
            // setupCameraIntentHelper.
            if (cameraIntentHelper != null) {
                cameraIntentHelper.onActivityResult(requestCode);
            }
        }
    }

    @OnClick(R.id.btn_prefectures)
    public void onClickPrefectures() {

        // Only the button label changes here; num 0 shows the prompt text instead of an array
        // entry.
        DialogUtils.choicePrefectures(this, R.array.ary_prefectures, new DialogUtils.DialogResultCallback() {
            @Override
            public void onClickOk(int num) {
                String[] choicePrefPref = getResources().getStringArray(R.array.ary_prefectures);
                btnPrefectures.setText((num == 0) ? getString(R.string.plz_choice_prefectures) : choicePrefPref[num]);
            }
        });
    }

    @OnClick(R.id.btn_register)
    void clickRegister() {
        BaseDaggerActivity.hideKeyboard(ProfileTopActivity.this);
        // Validation shows its own dialog on failure, so a failed check just stops here.
        if (!validation()) {
            return;
        }
        doBackGroundPostCreate();
    }

    @OnClick({R.id.iv_account_picture, R.id.tv_account_picture})
    void clickProfileImage() {
        BaseDaggerActivity.hideKeyboard(ProfileTopActivity.this);
        selectImage();
    }

    @OnClick(R.id.ll_food_intake)
    void clickFoodIntake() {
        BaseDaggerActivity.hideKeyboard(ProfileTopActivity.this);
        // The dialog receives the current split under REQUEST_PROFILE_FOOD_INTAKE_VALUES, and its
        // OK listener passes the four new values to setFoodIntake.
        ProfileFoodIntakeFragment profileFoodIntakeFragment = new ProfileFoodIntakeFragment();
        profileFoodIntakeFragment.setOnOkBtnClickListener((breakfast, lunch, dinner, snack) ->
                setFoodIntake(String.valueOf(breakfast),
                        String.valueOf(lunch),
                        String.valueOf(dinner),
                        String.valueOf(snack))
        );
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("REQUEST_PROFILE_FOOD_INTAKE_VALUES", foodIntakeList);
        profileFoodIntakeFragment.setArguments(bundle);
        profileFoodIntakeFragment.show(getSupportFragmentManager(), profileFoodIntakeFragment.getTag());
    }

    private void setValue(Profile mprofile) {
        // A null profile is ignored, keeping any previously loaded profile and form values.
        if (mprofile == null) return;
        this.finalProfile = mprofile;
        runOnUiThread(this::setValueFields);
        dismissProgress();
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    /**
     * Labels are set before parsing, so when any value fails to parse, the fallback overwrites
     * both labels and list with 3, 3, 3, 1, which sums to 10.
     */
    private void setFoodIntake(String btfStr, String lucStr, String dinStr, String snkStr) {
        try {
            txtMorning.setText(btfStr);
            txtNoon.setText(lucStr);
            txtEvening.setText(dinStr);
            txtMeal.setText(snkStr);
            foodIntakeList = new ArrayList<>();
            foodIntakeList.add(0, Integer.valueOf(btfStr));
            foodIntakeList.add(1, Integer.valueOf(lucStr));
            foodIntakeList.add(2, Integer.valueOf(dinStr));
            foodIntakeList.add(3, Integer.valueOf(snkStr));
        } catch (NumberFormatException | NullPointerException ignored) {
            txtMorning.setText("3");
            txtNoon.setText("3");
            txtEvening.setText("3");
            txtMeal.setText("1");
            foodIntakeList = new ArrayList<>();
            foodIntakeList.add(0, Integer.valueOf("3"));
            foodIntakeList.add(1, Integer.valueOf("3"));
            foodIntakeList.add(2, Integer.valueOf("3"));
            foodIntakeList.add(3, Integer.valueOf("1"));
        }
    }

    /**
     * 1 checks rbMan and every other value rbWoman; posted to the UI thread so it can be called
     * from any thread.
     */
    private void setRadioSexFromServer(int i) {
        runOnUiThread(() -> {
            if (i == 1) {
                rbMan.setChecked(true);
            } else {
                rbWoman.setChecked(true);
            }
        });
    }

    private void selectImage() {
        // The tapped item is matched by comparing its label text; taking a photo uses request code
        // 200, the code onActivityResult forwards to the camera helper.
        final CharSequence[] items = {this.getString(R.string.take_photo), this.getString(R.string.choice_from_lib), this.getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.take_photo))) {
                    if (cameraIntentHelper != null) {
                        cameraIntentHelper.startCameraIntent(200);
                    }
                } else if (items[item].equals(getString(R.string.choice_from_lib))) {
                    getImageFromAlbum();
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onDestroy() {
        BaseDaggerActivity.hideKeyboard(ProfileTopActivity.this);
        // Drops the image references and the progress indicator before the activity goes away.
        bitmap = null;
        photoByteAryAAA = null;
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the reverse slide animation to every close, including the one after a successful
        // register.
        overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right);
    }

    /**
     * Checks in order name, birth date, weight and height, optional body fat, meal sum and photo
     * encoding; the first failure shows its dialog and returns false. An exception while checking
     * the birth date returns false with no dialog.
     */
    private boolean validation() {
        // 名前
        if (!ValidationUtils.validName(etName)) {
            DialogUtils.showDialog(this, getString(R.string.txt_failed_not_correct_name));
            return false;
        }
        // 生年月日
        if (!TextUtils.isEmpty(etYear.getText()) && !TextUtils.isEmpty(etMonth.getText()) && !TextUtils.isEmpty(etDay.getText())) {
            try {
                String birthStr = SimpleDateFormatUtils.stringFormateBirth(etYear.getText().toString(), etMonth.getText().toString(), etDay.getText().toString());
                if (!SimpleDateFormatUtils.isBirthDateValid(birthStr)) {
                    DialogUtils.showDialog(this, getString(R.string.dialog_not_valid_entered_birth));
                    return false;
                }
            } catch (Exception ignored) {
                return false;
            }
        } else {
            DialogUtils.showDialog(this, getString(R.string.dialog_not_valid_entered_birth));
            return false;
        }
        // 体重
        if (!ValidationUtils.isEtEmpty(etWeight) && !ValidationUtils.isEtEmpty(etHeight)) {
            // Weight must be within 0.1 to 999.9 and height within 0.1 to 299.9; an empty weight
            // or height shows the not-entered dialog instead.
            if (!ValidationUtils.isInRange(0.1, 999.9, etWeight) || !ValidationUtils.isInRange(0.1, 299.9, etHeight)) {
                DialogUtils.showDialog(this, getString(R.string.dialog_not_entered_correct_value));
                return false;
            }
            if (!ValidationUtils.isEtEmpty(etBfp) && !ValidationUtils.isInRange(0.1, 99.9, etBfp)) {
                DialogUtils.showDialog(this, getString(R.string.dialog_not_entered_correct_value));
                return false;
            }

        } else {
            DialogUtils.showDialog(this, getString(R.string.dialog_not_entered));
            return false;
        }

        // The four meal values must total exactly 10: 4+3+2+1 passes, 3+3+3+3 = 12 fails.
        if (getFoodIntakeTotal() != 10) {
            DialogUtils.showDialog(this, getString(R.string.dialog_not_sum_10));
            return false;
        }

        // Encoding is tried here so a bitmap that cannot be encoded is caught before posting;
        // clearing isSelectPhoto lets the next attempt go through without a new photo.
        if (isSelectPhoto && CaloUtils.getStrFromBmForApiRequest(bitmap) == null) {
            isSelectPhoto = false;
            DialogUtils.showDialog(this, getString(R.string.feature_dialog_cannot_convert_image));
            return false;
        }

        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the camera helper keep its capture state when the activity is recreated while the
        // camera is open.
        if (this.cameraIntentHelper != null) {
            cameraIntentHelper.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.cameraIntentHelper.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * カメラ撮影の結果を受け取る{@link CameraIntentHelper}を初期化します。
     */
    private void setupCameraIntentHelper() {
        Activity activity = this;
        CameraIntentHelperCallback callbacks = new CameraIntentHelperCallback() {
            @Override
            public void onPhotoUriFound(Date dateCameraIntentStarted, Uri photoUri, int rotateXDegrees) {
                // A null bitmap changes nothing and keeps the camera file on disk.
                Bitmap bitmap = ImageAnalysisUseCaseKt.readBitmap(
                        photoUri,
                        getContentResolver());
                if (bitmap != null) {
                    // The photo is scaled with shrinkBitmapWithShort using 500, then the bitmap
                    // returned by setImage is stored for upload and flagged as a new photo.
                    ProfileTopActivity.this.bitmap = ImageAnalysisUseCaseKt.shrinkBitmapWithShort(bitmap, 500);
                    ProfileTopActivity.this.bitmap =
                            PhotoUtils.setImage(
                                    ProfileTopActivity.this,
                                    ivProfile,
                                    ProfileTopActivity.this.bitmap,
                                    R.drawable.ic_noimage,
                                    true);
                    ProfileTopActivity.this.isSelectPhoto = true;
                    // The camera's file is deleted once its bitmap has been read, since only the
                    // in-memory copy is used afterwards.
                    deletePhotoWithUri(photoUri);
                }
            }

            public void deletePhotoWithUri(Uri photoUri) {
                CameraBitmapHelper.deleteImageWithUriIfExists(photoUri, activity); // Delete camera's bitmap
            }

            @Override
            public void onSdCardNotMounted() {
                ToastUtils.showToast(
                        activity,
                        ProfileTopActivity.this.getString(R.string.toast_error_sd_card_not_mounted),
                        false);
            }

            @Override
            public void onCouldNotTakePhoto() {
                ToastUtils.showToast(
                        activity,
                        ProfileTopActivity.this.getString(R.string.toast_error_could_not_take_photo),
                        false);
            }

            @Override
            public void logException(Exception e) {
                // Any exception the helper reports shows a generic error toast and is logged.
                ToastUtils.showToast(
                        activity,
                        ProfileTopActivity.this.getString(R.string.toast_error_something_went_wrong),
                        false);
                Timber.e(e.getMessage());
            }
        };

        cameraIntentHelper = new CameraIntentHelper(this, callbacks);
    }
}
