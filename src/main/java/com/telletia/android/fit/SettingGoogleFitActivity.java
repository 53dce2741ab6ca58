/*
 * Lets the user turn Google Fit syncing on or off and choose which data types (steps, weight, body
 * fat) are synced, saving each choice in preferences. Turning sync on goes through the switch
 * listener. If the Google Fit app is missing, it offers a store prompt. On Android Q and later,
 * SettingGoogleFitActivityPermissionsDispatcher checks ACTIVITY_RECOGNITION and calls back
 * showActivity or a denial handler. Below Q, buildFitnessClient runs directly. Those callbacks
 * branch on the view model's openSettingRecordingApi state to pick either the view model's
 * recording API or buildFitnessClient. PREF_GOOGLE_FIT_STATUS is the shared on/off state, and
 * onResume copies it onto the switch.
 */
package com.telletia.android.fit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.R;
import com.telletia.android.databinding.ActivityGoogleFitSettingBinding;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.domain.model.Alert;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.util.UiHelper;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import javax.inject.Inject;

import timber.log.Timber;

public class SettingGoogleFitActivity extends BaseDaggerActivity {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private SettingGoogleFitViewModel viewModel;

    /**
     * Assigned in onCreate; every method that touches the switch or checkboxes depends on onCreate
     * having run first.
     */
    ActivityGoogleFitSettingBinding binding;

    /**
     * Replaced by each buildFitnessClient call, so it keeps a reference to the most recent helper
     * after that method returns.
     */
    private SettingGoogleFitExt ext;

    /**
     * Called by the permission dispatcher once ACTIVITY_RECOGNITION is held or has just been
     * granted. If the UI state's openSettingRecordingApi flag is set, it connects through the view
     * model's recording API; otherwise it sets up the client through buildFitnessClient.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    void showActivity() {
        if (viewModel.getUiState().getValue().getOpenSettingRecordingApi()) {
            connectRecordingApi();
        } else {
            buildFitnessClient();
        }
    }

    /**
     * Plain denial. In the recording-API flow the view model is told about the failure; otherwise
     * the switch is turned back off so it does not show sync as enabled.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    void showDeniedForActivity() {
        if (viewModel.getUiState().getValue().getOpenSettingRecordingApi()) {
            viewModel.failureGetPermission();
        } else {
            binding.switchGoogleFit.setChecked(false);
        }
    }

    /**
     * Denial with no rationale to show. Both branches open a dialog pointing to system settings,
     * each with its own message, but only the switch flow also resets the switch.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    void showNeverAskForActivity() {
        if (viewModel.getUiState().getValue().getOpenSettingRecordingApi()) {
            DialogUtils.showDialogPermission(this,
                    getString(R.string.feature_dialog_error_message),
                    R.string.dialog_go_to_setting,
                    R.string.dialog_not_now);
        } else {
            DialogUtils.showDialogPermission(this,
                    getString(R.string.dialog_message_activity),
                    R.string.dialog_go_to_setting, R.string.dialog_not_now);
            binding.switchGoogleFit.setChecked(false);
        }
    }

    /**
     * Records the feature as on only when requestPermission returns true straight away; a false
     * return leaves PREF_GOOGLE_FIT_STATUS unchanged here.
     */
    private void buildFitnessClient() {
        ext = new SettingGoogleFitExt(this);
        if (ext.requestPermission()) {
            PreferenceUtils.setBoolean(getApplicationContext(), "PREF_GOOGLE_FIT_STATUS", true);
        }
    }

    /**
     * overridePendingTransition must come after startActivity so the right-to-left slide applies
     * to this launch.
     */
    public static void startSettingGoogleFitActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingGoogleFitActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(com.telletia.android.R.anim.feature_from_right,
                com.telletia.android.R.anim.feature_to_left);
    }

    /**
     * Meaningful only on Q and later, where ACTIVITY_RECOGNITION is a runtime permission; callers
     * check the SDK level first.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 99:
                // A RESULT_OK for request code 99 stores sync as on, runs the worker once right
                // away (passing this class's simple name), then calls startGoogleFitWorker. Any
                // other result for 99 changes nothing.
                if (resultCode == Activity.RESULT_OK) {
                    PreferenceUtils.setBoolean(getApplicationContext(), "PREF_GOOGLE_FIT_STATUS",
                            true);
                    GoogleFitWorkStartsKt.startNowOneTimeGoogleFitWorker(
                            SettingGoogleFitActivity.this,
                            SettingGoogleFitActivity.class.getSimpleName());
                    GoogleFitWorkStartsKt.startGoogleFitWorker(getApplicationContext());
                }
                break;
            // Any other request code turns the switch off, whatever the result code, before the
            // default handling runs.
            default:
                binding.switchGoogleFit.setChecked(false);
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseDaggerActivity.setStatusBarGradation(this);

        binding = ActivityGoogleFitSettingBinding.inflate(getLayoutInflater());
        final View view = binding.getRoot();
        setContentView(view);

        // Needs viewModelFactory to have been injected already; this view model is later passed to
        // initComposeView and read by every permission callback.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(SettingGoogleFitViewModel.class);

        binding.googleFitSettingToolbar.tvTitle.setText(getString(
                R.string.title_google_fit_setting));
        binding.googleFitSettingToolbar.btnCancel.setOnClickListener(v -> finish());

        // Restoring checkbox states before their listeners are attached stops initCheckBox's
        // values from being written straight back to preferences.
        initCheckBox();
        setCheckBoxListener();

        // If the activity-recognition permission was revoked, sync is turned off, disconnected and
        // stored as off. This runs before the switch listener is attached, so setChecked(false)
        // here does not also run that listener's disconnect branch.
        if (isLostActivityPermission()) {
            binding.switchGoogleFit.setChecked(false);
            GoogleFitWorkStartsKt.disconnectGoogleFit(this);
            PreferenceUtils.setBoolean(getApplicationContext(), "PREF_GOOGLE_FIT_STATUS", false);
        }

        binding.switchGoogleFit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning off disconnects Google Fit, stores the off state and signs out of the
            // default Google sign-in client.
            if (!isChecked) {
                GoogleFitWorkStartsKt.disconnectGoogleFit(SettingGoogleFitActivity.this);
                PreferenceUtils.setBoolean(getApplicationContext(), "PREF_GOOGLE_FIT_STATUS", false);
                GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(
                        SettingGoogleFitActivity.this, GoogleSignInOptions.DEFAULT_SIGN_IN);
                googleSignInClient.signOut();

                Timber.i("GoogleFitWorker will be canceled.");
            } else {
                // Turning on has three outcomes. If Google Fit is not installed, the store page is
                // offered and the switch is reverted. On Q and later, the permission dispatcher
                // runs first. Below Q, no runtime permission is needed, so the client is built
                // directly.
                if (!CaloUtils.isAppInstalled(SettingGoogleFitActivity.this,
                        "com.google.android.apps.fitness")) {
                    // Google Fit is missing: offer to open its Play Store page
                    UiHelper uiHelper = new UiHelper(SettingGoogleFitActivity.this);
                    uiHelper.alertYesNo(
                            new Alert(Alert.Type.AlertDialog,
                                    R.string.not_installed_google_fit, "", "",
                                    ""),
                            (dialog, which) -> {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(
                                        "http://play.google.com/store/apps/details?id=com.google.android.apps.fitness"));
                                startActivity(intent);
                            }
                    );
                    // Runs whether or not the user accepts the dialog. Reverting the switch
                    // re-enters this listener with isChecked false, which also runs the disconnect
                    // branch.
                    binding.switchGoogleFit.setChecked(false);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    SettingGoogleFitActivityPermissionsDispatcher
                            .showActivityWithPermissionCheck(this);
                } else {
                    buildFitnessClient();
                }
            }
        });

        ComposeView composeView = binding.composeView;
        // The Compose section gets the view model plus connect and disconnect actions. On Q and
        // later, connect goes through the dispatcher, whose showActivity picks the recording API
        // or buildFitnessClient from openSettingRecordingApi; below Q, connect always goes
        // straight to the recording API.
        SettingGoogleFitExtKt.initComposeView(
                composeView,
                viewModel,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            SettingGoogleFitActivityPermissionsDispatcher
                                    .showActivityWithPermissionCheck(
                                SettingGoogleFitActivity.this
                            );
                        } else {
                            connectRecordingApi();
                        }
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        disconnectRecordingApi();
                        return Unit.INSTANCE;
                    }
                }
        );
        // Hands the request to the view model; showActivity and the denial callbacks branch on
        // that view model's openSettingRecordingApi state.
        binding.whenCannotConnectGoogleFit.setOnClickListener(v ->
                viewModel.openSettingRecordingApi());
    }

    void connectRecordingApi() {
        // Connect and disconnect both pass this activity to the view model, which does the
        // recording-API work.
        viewModel.connectRecordingApi(this);
    }

    void disconnectRecordingApi() {
        viewModel.disconnectRecordingApi(this);
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Must be forwarded, or the answer to the dispatcher's request code 10 would never reach
        // showActivity or the denial callbacks.
        SettingGoogleFitActivityPermissionsDispatcher
                .onRequestPermissionsResult(this, requestCode,
                        grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The stored status overrides whatever the switch showed. Because the switch listener is
        // attached by now, a stored value that differs from the current switch state runs that
        // listener's enable or disable branch.
        boolean checkStatus = PreferenceUtils.getBoolean(this, "PREF_GOOGLE_FIT_STATUS");
        binding.switchGoogleFit.setChecked(checkStatus);
    }

    private void initCheckBox() {
        // Each data type is enabled by default until the user changes it
        boolean stepsFlag = PreferenceUtils.contains(this, "PREF_GOOGLE_FIT_STEPS")
                ? PreferenceUtils.getBoolean(this, "PREF_GOOGLE_FIT_STEPS")
                : true;
        boolean weightFlag = PreferenceUtils.contains(this, "PREF_GOOGLE_FIT_WEIGHT")
                ? PreferenceUtils.getBoolean(this, "PREF_GOOGLE_FIT_WEIGHT")
                : true;
        boolean bodyFlag = PreferenceUtils.contains(this, "PREF_GOOGLE_FIT_BODY_FAT_PERCENTAGE")
                ? PreferenceUtils.getBoolean(this, "PREF_GOOGLE_FIT_BODY_FAT_PERCENTAGE")
                : true;

        // Example: on a fresh install with no keys, all three boxes show checked and nothing is
        // stored. If the user earlier unchecked weight, PREF_GOOGLE_FIT_WEIGHT is false and only
        // that box is cleared.
        binding.steps.setChecked(stepsFlag);
        binding.weight.setChecked(weightFlag);
        binding.fat.setChecked(bodyFlag);
    }

    /**
     * Returns true only on Q and later when ACTIVITY_RECOGNITION is not granted; below Q it is not
     * a runtime permission, so the answer is always false.
     */
    private Boolean isLostActivityPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!checkPermission()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each checkbox writes its own key on every change, independent of the main switch, so the
     * choices persist even while sync is off.
     */
    private void setCheckBoxListener() {
        binding.steps.setOnCheckedChangeListener((buttonView,
                                                           isChecked) -> {
            PreferenceUtils.setBoolean(getApplicationContext(), "PREF_GOOGLE_FIT_STEPS", isChecked);
        });
        binding.weight.setOnCheckedChangeListener((buttonView,
                                                          isChecked) -> {
            PreferenceUtils.setBoolean(getApplicationContext(), "PREF_GOOGLE_FIT_WEIGHT", isChecked);
        });
        binding.fat.setOnCheckedChangeListener((buttonView,
                                                        isChecked) -> {
            PreferenceUtils.setBoolean(getApplicationContext(),
                    "PREF_GOOGLE_FIT_BODY_FAT_PERCENTAGE", isChecked);
        });
    }
}
