/*
 * Runs a profile form where a user enters name, sex, birth date, height, weight, optional body
 * fat, four meal-share values, a prefecture and an optional photo, then posts it to the server. On
 * start it fills the form with defaults, then replaces them with the profile loaded for the
 * current user id, unless the screen was opened with an ACTION_VIEW intent. Registering validates
 * every field in a fixed order, builds a Profile from the views and shared fields, and posts it.
 * On success it writes the account to the local database, sets preferences and opens the main
 * screen. The camera and gallery paths both end by setting the bitmap and isSelectPhoto fields,
 * which validation and the request builder read.
 */
package com.telletia.android.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.component.DecimalDigitLimitFilter;
import com.telletia.android.databinding.ActivityProfileBinding;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.domain.usecase.GetProfileUsecase;
import com.telletia.android.domain.usecase.ImageAnalysisUseCaseKt;
import com.telletia.android.domain.usecase.PhotoHelper;
import com.telletia.android.domain.usecase.UpdateProfileUseCase;
import com.telletia.android.infra.api.response.Profile;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.activelevel.ActiveLevel;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.ui.fragment.dialog.ProfileFoodIntakeFragment;
import com.telletia.android.util.camerautil.CameraBitmapHelper;
import com.telletia.android.util.camerautil.CameraIntentHelper;
import com.telletia.android.util.camerautil.CameraIntentHelperCallback;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.KeyboardUtils;
import com.telletia.android.util.common.PhotoUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;
import com.telletia.android.util.common.ToastUtils;
import com.telletia.android.util.common.ValidationUtils;
import com.telletia.android.util.food.FoodUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public class ProfileActivity extends BaseDaggerActivity {

    /**
     * View fields are filled by ButterKnife.bind in onCreate, so they are null until the content
     * view has been set and bound.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_bfp)
    EditText etBfp;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.toggle_sex)
    RadioGroup radioGroup;
    @BindView(R.id.et_year)
    EditText etYear;
    @BindView(R.id.et_month)
    EditText etMonth;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.txt_morning)
    TextView txtMorning;
    @BindView(R.id.txt_noon)
    TextView txtNoon;
    @BindView(R.id.txt_evening)
    TextView txtEvening;
    @BindView(R.id.txt_meal)
    TextView txtMeal;
    @BindView(R.id.btn_prefectures)
    Button btnPrefectures;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.iv_account_picture)
    ImageView ivProfile;

    /**
     * Created in onCreate; it is written only after a successful registration.
     */
    private DatabaseHelper db;
    /**
     * Photo currently shown in the image view, set from the camera or gallery path; it is
     * re-encoded to a string when the request is built.
     */
    private Bitmap bitmap = null;
    /**
     * Meal shares in the order breakfast, lunch, dinner, snack. setFoodIntake replaces the whole
     * list, and validation requires the values to sum to 10.
     */
    private ArrayList<Integer> foodIntakeList = new ArrayList<>();
    /**
     * Set from the loaded profile in setValue.
     */
    private int activeLevel = 1;
    /**
     * Assigned from the gallery result together with the bitmap.
     */
    private byte[] photoByteArray = null;
    /**
     * True once a photo was taken or picked on this screen; only then is image data checked and
     * sent. A remote image shown from the loaded profile leaves it false.
     */
    private boolean isSelectPhoto = false;

    /**
     * Built in setupCameraIntentHelper after initView; selectImage checks it for null before
     * starting the camera.
     */
    private CameraIntentHelper cameraIntentHelper;
    private ActivityProfileBinding binding;

    @Inject
    FirebaseEvent firebaseEvent;

    @Inject
    FlagsRepository flagsRepository;

    @Inject
    AppMenuInfoRepository appMenuInfoRepository;

    @Inject
    GetProfileUsecase getProfileUsecase;

    @Inject
    UpdateProfileUseCase updateProfileUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind so the bound views exist. initView
        // runs before the fetch so defaults show until server values arrive.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        setStatusBarGradation(this);
        ButterKnife.bind(this);

        setTitleBar(toolbar, "", false);

        // Screen event payload; "location" is added only when a previous screen name is known.
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "before_login_profile");
        if (firebaseEvent.getPreviousScreenName() != null) {
            bundle.putString("location", firebaseEvent.getPreviousScreenName());
        }
        firebaseEvent.sendScreenEvent(bundle);

        db = new DatabaseHelper(this);
        // The logged-in flag is stored here, before any profile has been registered.
        PreferenceUtils.setLoggedIn(this);
        initView();
        setupCameraIntentHelper();

        // An ACTION_VIEW launch returns early, so the form keeps the initView defaults and neither
        // the profile fetch nor the user-setting post runs.
        if (Intent.ACTION_VIEW.equals(this.getIntent().getAction())) return;

        doBackGroundGetProfile();

        CaloUtil.postUserSetting(this, flagsRepository, null);
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard, drops the bitmap reference and dismisses any progress display before
        // the base teardown.
        hideKeyboard(this);
        bitmap = null;
        dismissProgress();
        super.onDestroy();
    }

    // Ảnh
    @OnClick({R.id.iv_account_picture, R.id.tv_account_picture})
    void clickProfileImage() {
        // The picture and its label both open the same photo source chooser, with the keyboard
        // hidden first.
        hideKeyboard(this);
        selectImage();
    }

    // Food Intake
    @OnClick(R.id.ll_food_intake)
    void clickFoodIntake() {
        hideKeyboard(this);
        // The dialog receives the current four values under the argument key. Its OK callback
        // returns four ints, which are turned into strings so setFoodIntake, also fed server
        // strings, can be reused.
        ProfileFoodIntakeFragment dialog = new ProfileFoodIntakeFragment();
        dialog.setOnOkBtnClickListener((foodIntake1, foodIntake2, foodIntake3, foodIntake4) -> {
            setFoodIntake(String.valueOf(foodIntake1), String.valueOf(foodIntake2), String.valueOf(foodIntake3), String.valueOf(foodIntake4));
        });
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("REQUEST_PROFILE_FOOD_INTAKE_VALUES", foodIntakeList);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private void setupCameraIntentHelper() {
        ProfileActivity activity = this;
        // Camera results come back through onActivityResult with request code 600, which forwards
        // to the helper; the helper then calls one of these methods.
        cameraIntentHelper = new CameraIntentHelper(this, new CameraIntentHelperCallback() {
            @Override
            public void onSdCardNotMounted() {
                ToastUtils.showToast(activity, getString(R.string.toast_error_sd_card_not_mounted), false);
            }

            @Override
            public void onCouldNotTakePhoto() {
                ToastUtils.showToast(activity, getString(R.string.toast_error_could_not_take_photo), false);
            }

            @Override
            public void onPhotoUriFound(Date photoDate, Uri photoUri, int rotateXDegrees) {
                // Reads the captured image, shrinks it with shrinkBitmapWithShort and 500, shows
                // it and marks a photo as selected, then deletes the captured file. If reading
                // returns null, nothing changes and the file is kept.
                Bitmap photoBitmap = ImageAnalysisUseCaseKt.readBitmap(photoUri, getContentResolver());
                if (photoBitmap != null) {
                    photoBitmap = ImageAnalysisUseCaseKt.shrinkBitmapWithShort(photoBitmap, 500);
                    bitmap = PhotoUtils.setImage(activity, ivProfile, photoBitmap, R.drawable.no_image, true);
                    isSelectPhoto = true;
                    deletePhotoWithUri(photoUri);
                }
            }

            // Removes the captured image file once its bitmap has been loaded.
            public void deletePhotoWithUri(Uri photoUri) {
                CameraBitmapHelper.deleteImageWithUriIfExists(photoUri, activity);
            }

            @Override
            public void logException(Exception e) {
                // Any helper failure shows a generic error toast and logs only the message.
                ToastUtils.showToast(activity, getString(R.string.toast_error_something_went_wrong), false);
                Timber.e(e.getMessage());
            }
        });
    }

    // Đăng ký
    @OnClick(R.id.btn_register)
    void clickRegister() {
        hideKeyboard(this);
        // The tap event is sent before validation, so taps that fail validation are recorded too.
        firebaseEvent.sendEventButtonTap("profile");

        if (!validation()) return;
        doBackGroundPostCreate();
    }

    // check validate
    private boolean validation() {
        // Checks run in a fixed order, and the first failure shows its own dialog and returns
        // false. The order is name, birth date, weight and height present, weight and height
        // ranges, optional body fat, meal sum, then photo conversion.
        if (!ValidationUtils.validName(etName)) {
            DialogUtils.showDialog(this,
                    getString(R.string.txt_failed_not_correct_name));
            return false;
        }

        // Any empty date part fails. Otherwise the parts are formatted and checked, and any
        // exception from formatting or checking, such as non-numeric text, counts as an invalid
        // birth date.
        if (TextUtils.isEmpty(etYear.getText()) || TextUtils.isEmpty(etMonth.getText()) || TextUtils.isEmpty(etDay.getText())) {
            DialogUtils.showDialog(this,
                    getString(R.string.dialog_not_valid_entered_birth));
            return false;
        } else {
            try {
                String birth = SimpleDateFormatUtils.stringFormateBirth(etYear.getText().toString(), etMonth.getText().toString(), etDay.getText().toString());
                boolean isValid = SimpleDateFormatUtils.isBirthDateValid(birth);
                if (!isValid) {
                    DialogUtils.showDialog(this,
                            getString(R.string.dialog_not_valid_entered_birth));
                    return false;
                }
            } catch (Exception e) {
                DialogUtils.showDialog(this,
                        getString(R.string.dialog_not_valid_entered_birth));
                return false;
            }
        }

        // Weight is checked for emptiness before height, so when both are empty one message is
        // shown.
        if (ValidationUtils.isEtEmpty(etWeight)) {
            DialogUtils.showDialog(this,
                    getString(R.string.dialog_not_entered));
            return false;
        } else {
            if (ValidationUtils.isEtEmpty(etHeight)) {
                DialogUtils.showDialog(this,
                        getString(R.string.dialog_not_entered));
                return false;
            }
            // Accepted ranges are 0.1 to 999.9 for weight and 0.1 to 299.9 for height.
            if (!ValidationUtils.isInRange(0.1, 999.9, etWeight)) {
                DialogUtils.showDialog(this,
                        getString(R.string.dialog_not_entered_correct_value));
                return false;
            }
            if (!ValidationUtils.isInRange(0.1, 299.9, etHeight)) {
                DialogUtils.showDialog(this,
                        getString(R.string.dialog_not_entered_correct_value));
                return false;
            }
        }
        // Body fat is optional: it is range-checked against 0.1 to 99.9 only when something was
        // entered.
        if (!ValidationUtils.isEtEmpty(etBfp) && !ValidationUtils.isInRange(0.1, 99.9, etBfp)) {
            DialogUtils.showDialog(this,
                    getString(R.string.dialog_not_entered_correct_value));
            return false;
        }
        // The defaults 3, 3, 3 and 1 sum to 10 and pass; 4, 3, 3 and 1 sum to 11 and fail.
        if (getFoodIntakeTotal() != 10) {
            DialogUtils.showDialog(this,
                    getString(R.string.dialog_not_sum_10));
            return false;
        }
        // The conversion is tried here so a failure stops the post. Clearing isSelectPhoto makes
        // the next attempt skip this check, and createRegistProfile then sends no image.
        if (isSelectPhoto && CaloUtils.getStrFromBmForApiRequest(bitmap) == null) {
            isSelectPhoto = false;
            DialogUtils.showDialog(this,
                    getString(R.string.feature_dialog_cannot_convert_image));
            return false;
        }

        return true;
    }

    /**
     * An empty list sums to 0 and therefore fails the check for 10.
     */
    private int getFoodIntakeTotal() {
        int result = 0;
        for (int foodIntake : foodIntakeList) {
            result = result + foodIntake;
        }
        return result;
    }

    void getImageFromAlbum() {
        // Request code 1 is handled by the gallery branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, new PhotoHelper(this).getCollection());
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.pls_choice_photo)), 1);
    }


    private void doBackGroundGetProfile() {
        // Shows progress, then fetches the profile for the stored user id in the activity's
        // lifecycle scope. Success fills the form; failure dismisses progress and shows an error
        // dialog.
        showProgress();
        ProfileTopActivityExKt.getProfileFromActivity(
                this,
                String.valueOf(CaloUtils.getUserId(this)),
                getProfileUsecase,
                LifecycleOwnerKt.getLifecycleScope(this),
                new Function1<Profile, Unit>() {
                    @Override
                    public Unit invoke(Profile profile) {
                        // When this callback already runs on the UI thread, runOnUiThread executes
                        // the block at once, so exceptions from setValue reach this catch;
                        // otherwise the block is only queued.
                        try {
                            runOnUiThread(() -> {
                                String loginType = profile.getLoginType();
                                // The login type is stored only when the server returned one.
                                if (loginType != null) {
                                    CaloUtils.setLoginType(ProfileActivity.this, loginType);
                                }
                                setValue(profile);
                            });
                        } catch (Exception e) {
                            Timber.e(e.getMessage());

                            runOnUiThread(() -> {
                                DialogUtils.showDialog(ProfileActivity.this, getString(R.string.feature_dialog_error));
                            });
                        }
                        dismissProgress();
                        return null;
                    }
                },
                new Function1<Exception, Unit>() {
                    @Override
                    public Unit invoke(Exception exception) {
                        dismissProgress();
                        Timber.e(exception.getMessage());

                        runOnUiThread(() -> {
                            DialogUtils.showDialog(ProfileActivity.this, getString(R.string.feature_dialog_error));
                        });
                        return null;
                    }
                });
    }

    private void setValue(Profile responseProfile) {
        // Every view update runs on the UI thread because this may be reached from the fetch
        // callback.
        runOnUiThread(() -> {
            etName.setText(responseProfile.getName());
            etHeight.setText(responseProfile.getHeight());
            etWeight.setText(responseProfile.getWeight());
            etBfp.setText(responseProfile.getFat());

            setRadioSexFromServer(responseProfile.getSex());

            // Expects digits in year, month, day order. For example, 19900512 gives year 1990,
            // month "05" parsed to 5, and day "12". Values of 7 or fewer characters leave the
            // setBirthDay defaults.
            String birth = String.valueOf(responseProfile.getBirthDay());
            if (birth.length() > 7) {
                etYear.setText(birth.substring(0, 4));
                String month = birth.substring(4, 6);
                etMonth.setText(String.valueOf(Integer.valueOf(month) - 1 + 1));
                etDay.setText(birth.substring(6, 8));
            }

            String prefecture = responseProfile.getPrefecture();
            // A null or non-numeric prefecture leaves the button unchanged. Index 0 shows the
            // placeholder, and other values index ary_prefectures. The index is saved under
            // PREF_CHOICE_PREFECTURES, which createRegistProfile reads back.
            if (prefecture != null && CaloUtils.isNumber(prefecture)) {
                int pre = CaloUtils.convertToInteger(prefecture);
                String[] aryPre = getResources().getStringArray(R.array.ary_prefectures);
                String preName = (pre == 0) ? getString(R.string.plz_choice_prefectures) : aryPre[pre];
                btnPrefectures.setText(preName);
                PreferenceUtils.setInt(this, "PREF_CHOICE_PREFECTURES", pre);
            }

            String foodIntake1 = responseProfile.getBreakFast();
            String foodIntake2 = responseProfile.getLunch();
            String foodIntake3 = responseProfile.getDinner();
            String foodIntake4 = responseProfile.getSnack();
            // Meal values are applied only when breakfast is non-empty; otherwise the defaults 3,
            // 3, 3 and 1 remain.
            if (foodIntake1 != null && foodIntake1.length() > 0) {
                setFoodIntake(foodIntake1, foodIntake2, foodIntake3, foodIntake4);
            }

            String urlImage = responseProfile.getImageUrl();
            if (urlImage != null && urlImage.length() > 0) {
                // Only displays the remote image. bitmap and isSelectPhoto are untouched, so no
                // image is sent unless a new photo is chosen.
                PhotoUtils.setImage(this, ivProfile, urlImage, R.drawable.no_image, true);
            }

            // Integer.valueOf throws NumberFormatException if the server's active level is not
            // numeric.
            activeLevel = FoodUtils.adaptActiveLevel(Integer.valueOf(responseProfile.getActiveLevel()));
            hideKeyboard(this);
            // setInitEt is called only here, so the digit filters and focus listeners are attached
            // only after a profile has loaded.
            setInitEt();
        });
        dismissProgress();
    }

    private void initView() {
        // Defaults are a birth date 25 years back and meal shares 3, 3, 3 and 1, which already sum
        // to 10.
        setBirthDay();
        setFoodIntake("3", "3", "3", "1");
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            hideKeyboard(this);
            // The first child of the group means man and any other means woman, the same index
            // rule createRegistProfile uses.
            if (radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())) == 0) {
                rbMan.setChecked(true);
            } else {
                rbWoman.setChecked(true);
            }
        });
        etName.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The IME Next action on the name field moves focus to the year field and consumes the
            // event.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                etYear.requestFocus();
                return true;
            }
            return false;
        });

    }

    private void setBirthDay() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March gives 2 and 3 is shown.
        int year = cal.get(Calendar.YEAR) - 25;
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        etYear.setText(String.valueOf(year));
        etMonth.setText(String.valueOf(month + 1));
        etDay.setText(String.valueOf(day));
    }

    private void setRadioSexFromServer(int sex) {
        runOnUiThread(() -> {
            // Server sex 1 selects man and any other value selects woman, the inverse of the 1 or
            // 2 mapping sent on registration.
            if (sex == 1) {
                rbMan.setChecked(true);
            } else {
                rbWoman.setChecked(true);
            }
        });
    }

    private void selectImage() {
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choice_from_lib), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The chosen item is matched by its label text. The camera request uses code 600 and the
        // gallery request uses code 1.
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(getString(R.string.take_photo))) {
                if (cameraIntentHelper != null) {
                    cameraIntentHelper.startCameraIntent(600);
                }
            } else if (items[item].equals(getString(R.string.choice_from_lib))) {
                getImageFromAlbum();
            } else if (items[item].equals(getString(R.string.cancel))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void setFoodIntake(@Nullable String foodIntake1, @Nullable String foodIntake2, @Nullable String foodIntake3, @Nullable String foodIntake4) {
        // A new list is built each time. Null or empty values skip both the text and the list
        // entry, and a non-numeric value throws NumberFormatException.
        foodIntakeList = new ArrayList<>();
        if (foodIntake1 != null && foodIntake1.length() > 0) {
            txtMorning.setText(foodIntake1);
            foodIntakeList.add(0, Integer.valueOf(foodIntake1));
        }
        if (foodIntake2 != null && foodIntake2.length() > 0) {
            txtNoon.setText(foodIntake2);
            foodIntakeList.add(1, Integer.valueOf(foodIntake2));
        }
        if (foodIntake3 != null && foodIntake3.length() > 0) {
            txtEvening.setText(foodIntake3);
            foodIntakeList.add(2, Integer.valueOf(foodIntake3));
        }
        if (foodIntake4 != null && foodIntake4.length() > 0) {
            txtMeal.setText(foodIntake4);
            foodIntakeList.add(3, Integer.valueOf(foodIntake4));
        }
    }

    private Profile createRegistProfile() {
        Profile profile = new Profile();
        // Reads every field from the views at call time, so it must run after validation has
        // passed.
        String birth = SimpleDateFormatUtils.stringFormateBirth(etYear.getText().toString(), etMonth.getText().toString(), etDay.getText().toString());
        profile.setBirthDay(birth);
        profile.setHeight(etHeight.getText().toString());
        profile.setWeight(etWeight.getText().toString());
        profile.setName(etName.getText().toString());
        int radioButtonID = radioGroup.getCheckedRadioButtonId();
        View radioButton = radioGroup.findViewById(radioButtonID);
        int idx = radioGroup.indexOfChild(radioButton);
        // Sex is sent as 1 for the first radio child and 2 otherwise.
        profile.setSex(idx == 0 ? 1 : 2);
        // The active level sent is the server value for ActiveLevel.LOW.
        profile.setActiveLevel(String.valueOf(ActiveLevel.toServerValue(ActiveLevel.LOW)));
        // Reads positions 0 to 3 of the meal list, so the list needs four entries here.
        profile.setBreakFast(String.valueOf(foodIntakeList.get(0)));
        profile.setLunch(String.valueOf(foodIntakeList.get(1)));
        profile.setDinner(String.valueOf(foodIntakeList.get(2)));
        profile.setSnack(String.valueOf(foodIntakeList.get(3)));

        // Body fat is included only when entered.
        if (!TextUtils.isEmpty(etBfp.getText())) {
            profile.setFat(etBfp.getText().toString());
        }

        if (isSelectPhoto) {
            // The bitmap is encoded again here; validation already confirmed it converts.
            profile.setImageDataStr(CaloUtils.getStrFromBmForApiRequest(bitmap));
        }

        int prefecture = PreferenceUtils.getInt(this, "PREF_CHOICE_PREFECTURES");
        // A stored index of 0 or less means no prefecture, and the field is left unset.
        if (prefecture > 0) {
            profile.setPrefecture(CaloUtils.convertToString(Integer.valueOf(prefecture)));
        }

        return profile;
    }

    private void doBackGroundPostCreate() {
        // Without a network connection only a dialog is shown, and the button state is not
        // touched.
        if (!NetworkUtils.isNetworkConnect(this)) {
            DialogUtils.showDialog(this,
                    getString(R.string.dialog_network_error));
            return;
        }
        // The button's clickable state guards against double posting. It is cleared before the
        // request and restored in both callbacks.
        if (!btnRegister.isClickable()) return;
        btnRegister.setClickable(false);

        Profile registProfile = createRegistProfile();
        // The birth string is formatted again so BIRTH_TIME_MILLS can be stored after success.
        String birthDay = SimpleDateFormatUtils.stringFormateBirth(etYear.getText().toString(), etMonth.getText().toString(), etDay.getText().toString());
        String userId = String.valueOf(CaloUtils.getUserId(this));

        showProgress();
        ProfileTopActivityExKt.PostCreateFromActivity(
                this,
                userId,
                updateProfileUseCase,
                LifecycleOwnerKt.getLifecycleScope(this),
                registProfile,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        try {
                            runOnUiThread(() -> {
                                // On success the account is saved locally, the profile is marked
                                // present with "1", the birth date is stored as epoch
                                // milliseconds, and the main screen opens.
                                db.updateAccount(registProfile);
                                PreferenceUtils.setString(getApplicationContext(), "PREF_HAVE_PROFILE", "1");
                                PreferenceUtils.setLong(ProfileActivity.this, "BIRTH_TIME_MILLS", SimpleDateFormatUtils.stringToDate(birthDay).getTime());
                                MainActivity.goToMain(ProfileActivity.this, null);
                            });
                        } catch (Exception e) {
                            Timber.e(e.getMessage());

                            runOnUiThread(() -> {
                                DialogUtils.showDialog(ProfileActivity.this, getString(R.string.feature_dialog_error));
                            });
                        }
                        dismissProgress();
                        // The button is re-enabled whether or not the local save succeeded.
                        btnRegister.setClickable(true);
                        return null;
                    }
                },
                new Function1<Exception, Unit>() {
                    @Override
                    public Unit invoke(Exception exception) {
                        // On failure progress is dismissed and the button is re-enabled before the
                        // error dialog is shown.
                        dismissProgress();
                        btnRegister.setClickable(true);
                        Timber.e(exception.getMessage());

                        runOnUiThread(() -> {
                            DialogUtils.showDialog(ProfileActivity.this, getString(R.string.feature_dialog_error));
                        });
                        return null;
                    }
                });
    }

    private void setInitEt() {
        // Height and weight get limits 3 and 1, and body fat gets 2 and 1.
        DecimalDigitLimitFilter.setEtDecimal(etHeight, 3, 1);
        DecimalDigitLimitFilter.setEtDecimal(etWeight, 3, 1);
        DecimalDigitLimitFilter.setEtDecimal(etBfp, 2, 1);

        // Every form field shares one focus listener from KeyboardUtils.
        etName.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etYear.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etMonth.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etDay.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etWeight.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etHeight.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
        etBfp.setOnFocusChangeListener(KeyboardUtils.onFocusChangeListener);
    }

    @OnClick(R.id.btn_prefectures)
    public void onClickPrefectures() {
        ProfileActivity activity = this;
        // The picked index changes only the button text here; index 0 shows the placeholder text.
        DialogUtils.choicePrefectures(this, R.array.ary_prefectures, new DialogUtils.DialogResultCallback() {
            @Override
            public void onClickOk(int id) {
                String[] aryValues = activity.getResources().getStringArray(R.array.ary_prefectures);
                btnPrefectures.setText(id == 0 ? activity.getString(R.string.plz_choice_prefectures) : aryValues[id]);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // A gallery pick sets the shown bitmap, the raw bytes and the selection flag
                // together.
                Pair<byte[], Bitmap> pair = PhotoUtils.onSelectFromGalleryResult(this, data.getData());
                bitmap = PhotoUtils.setImage(this, ivProfile, pair.second, R.drawable.no_image, true);
                photoByteArray = pair.first;
                isSelectPhoto = true;
            } else if (requestCode == 600) {
                // A camera result goes to the helper, which calls back into onPhotoUriFound or an
                // error method.
                cameraIntentHelper.onActivityResult(requestCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows a profile dialog instead of closing the screen, because super is not called.
        DialogUtils.showDialog(this,
                getString(R.string.dialog_profile));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The camera helper restores its own state from the same bundle.
        cameraIntentHelper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera helper's state is saved with the activity's state so it is there for
        // onRestoreInstanceState.
        cameraIntentHelper.onSaveInstanceState(outState);
    }
}
