/*
 * Builds the data-linkage settings screen: a food image analysis checkbox, entries that open
 * Fitbit, Garmin, Google Fit and Omron settings, an analysis-settings entry and an optional web
 * connect entry. Turning the checkbox on asks the permissions dispatcher for the photo read
 * permission that fits the OS level, and the dispatcher calls back into the showWES, showDenied
 * and showNeverAsk methods here. Each on/off change is stored in PREF_FOOD_ANALYSIS_STATUS and
 * posted to the server as flag "1" or "0". onStart reloads the stored flags every time the screen
 * becomes visible. duringSettingPermission carries a "go to settings" choice across the trip to
 * system settings so that onResume can check the permission again.
 */
package com.telletia.android.ui.fragment.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.api.data.ApiConst;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.fit.SettingGoogleFitActivity;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.network.Networks;
import com.telletia.android.omron.OpenFrom;
import com.telletia.android.omron.SettingOmronActivity;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingAnalysisActivity;
import com.telletia.android.ui.activity.login.menu.setting.WearableSettingActivity;
import com.telletia.android.ui.fragment.BaseFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ToastUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class SettingDataCoordinationFragment extends PreferenceFragmentCompat implements HasAndroidInjector {

    /**
     * Returned by androidInjector(); it is filled in through the members injector when
     * AndroidSupportInjection.inject runs in onAttach.
     */
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Both repositories are assigned by the members injector during onAttach.
     */
    RemoteConfigRepository remoteConfigRepository;
    DebugMenuValuesRepository debugMenuValuesRepository;

    public SettingDataCoordinationFragment() {
        // Required empty public constructor
    }

    /**
     * Copy of PREF_FOOD_ANALYSIS_STATUS, reloaded in init and again in every onStart.
     */
    private boolean defBoolFA = false;
    /**
     * Assigned in init, which runs from onCreatePreferences before onStart, so onStart can
     * dereference it without a null check.
     */
    private CheckBoxPreference switchFAStatus;

    /** 設定権限確認ダイアログのOKを選択済みの場合true, そうでない場合false */
    private boolean duringSettingPermission = false;

    public static SettingDataCoordinationFragment newInstance() {
        return new SettingDataCoordinationFragment();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected fields are already set when later
        // lifecycle callbacks use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The preference tree must be inflated before init, because init finds each entry by key
        // and uses the result without a null check.
        setPreferencesFromResource(R.xml.setting_data_coordination, rootKey);
        init();
        ((MainApplication) requireActivity().getApplication()).sendFAScreenView(
                requireActivity(), "menu_data_linkage_image_analytics_setting");

    }

    private void init() {
        final Activity activity = requireActivity();

        // The connect entry is shown only when the stored int is exactly 1; any other stored value
        // hides it.
        int status_telletia_connect = PreferenceUtils.getInt(activity, "PREF_STATUS_MENU_SETTING_TELLETIA_CONNECT");
        findPreference(getString(R.string.telletia_connect)).setVisible(status_telletia_connect == 1);

        switchFAStatus = (CheckBoxPreference) findPreference(getString(R.string.txt_food_camera_roll));
        // The listener returns true, so the change is accepted. When the box is checked, the
        // permission check starts first, then "true" is stored and "1" is posted without waiting
        // for the permission answer. If the permission is later denied, the denied handlers store
        // false and post "0".
        switchFAStatus.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean checked = (boolean) newValue;
            switchFAStatus.setChecked(checked);
            if (checked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android13以上
                    SettingDataCoordinationFragmentPermissionsDispatcher.showWESWithPermissionCheck(this);
                } else { // Android12以下
                    SettingDataCoordinationFragmentPermissionsDispatcher.showWESUpToAndroid12WithPermissionCheck(this);
                }
            } else {
                // Unchecking only hides the analysis-settings entry; the permission that was
                // granted is left as it is.
                findPreference(getString(R.string.txt_a_title)).setVisible(false);
            }

            switchFAStatus.setDefaultValue(newValue);
            PreferenceUtils.setBoolean(requireActivity(), "PREF_FOOD_ANALYSIS_STATUS", checked);
            // The server flag follows the checkbox: checked sends "1", unchecked sends "0".
            if (!checked) {
                postImageAnalysisEdit("0");
            } else {
                postImageAnalysisEdit("1");
            }
            return true;
        });

        findPreference(getString(R.string.fitbit)).setOnPreferenceClickListener(preference -> {
            ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "fitbit");
            WearableSettingActivity.startWearableSettingActivity(activity, getString(R.string.fitbit));
            return true;
        });

        findPreference(getString(R.string.garmin)).setOnPreferenceClickListener(preference -> {
            ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "garmin");
            WearableSettingActivity.startWearableSettingActivity(activity, getString(R.string.garmin));
            return true;
        });

        findPreference(getString(R.string.google_fit)).setOnPreferenceClickListener(preference -> {
            ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "googlefit");
            SettingGoogleFitActivity.startSettingGoogleFitActivity(activity);
            return true;
        });

        findPreference(getString(R.string.omron)).setOnPreferenceClickListener(preference -> {
            ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "omron");
            SettingOmronActivity.startSettingOmronActivity(activity, OpenFrom.Setting.INSTANCE);
            return true;
        });

        // This entry is made visible by showWES or showWESUpToAndroid12 once the permission is
        // held, and hidden by onStart while the box is off.
        findPreference(getString(R.string.txt_a_title)).setOnPreferenceClickListener(preference -> {
            SettingAnalysisActivity.startSettingAnalysisActivity(activity);
            return true;
        });

        defBoolFA = PreferenceUtils.getBoolean(activity, "PREF_FOOD_ANALYSIS_STATUS");

        findPreference(getString(R.string.txt_food_camera_roll)).setDefaultValue(defBoolFA);

        findPreference(getString(R.string.telletia_connect)).setOnPreferenceClickListener(preference -> {
            // The user id and access token go in as query parameters after the base URL, giving a
            // URL of the form base + "app/web/connect/list?user_id=<id>&token=<token>".
            String connect_url = ApiConst.getBaseUrl() + "app/web/connect/list?user_id=" + CaloUtils.getUserId(requireActivity()) + "&token=" + CaloUtils.getAccessToken(activity);
            TelletiaWebViewActivity.startTelletiaWebViewActivity(requireActivity(), connect_url, getString(R.string.telletia_connect));
            return true;
        });

    }

    /**
     * Posts the analysis flag under the key "flag". If the reply's result equals "ok" (case
     * ignored), the flag is stored as PREF_ANALYSIS_STATUS_FLAG, and "0" cancels the app alarm
     * while any other flag sets it. Any other result is parsed as ResultsError and its message is
     * shown. Parse failures and other exceptions fall back to the generic error dialog on the
     * activity captured at the time of the call.
     */
    private void postImageAnalysisEdit(String flag) {
        final Activity activity = requireActivity();
        Map<String, String> params = new HashMap<>();
        params.put("flag", flag);

        Networks.postImageAnalysisEdit(activity, params, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String result) {
                try {
                    Results results = ApiClient.jsonConverter.adapter(Results.class).fromJson(result);
                    // A null result, or a reply that cannot be parsed, throws here and is caught
                    // by the outer catch, which shows the generic error.
                    if (results.getResult().equalsIgnoreCase("ok")) {
                        Timber.d( "result:" + result);
                        // requireActivity() throws if the fragment has been detached before the
                        // reply arrives; the outer catch then shows the error on the captured
                        // activity instead.
                        PreferenceUtils.setString(requireActivity(), "PREF_ANALYSIS_STATUS_FLAG", flag);
                        if (flag.equals("0")) {
                            requireActivity().getApplicationContext();
                            ((MainApplication) requireActivity().getApplication()).cancelAlarm();
                        } else {
                            ((MainApplication) requireActivity().getApplication()).setAlarm(true);
                        }
                    } else {
                        // This catch handles only IllegalStateException; any other exception from
                        // parsing the error body reaches the outer catch, which also shows the
                        // generic dialog.
                        try {
                            ResultsError errorResult = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(result);
                            BaseFragment.showErrorDialog(activity, errorResult.getErrorMessage());
                        } catch (IllegalStateException e) {
                            Timber.e(e.getMessage());
                            BaseFragment.showErrorDialog(activity);
                        }
                    }

                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    BaseFragment.showErrorDialog(activity);
                }
            }

            @Override
            public void onFailed() {
                Timber.d( "");
                BaseFragment.showErrorDialog(activity);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher routes by request code (8 or 9) to the grant, denied or never-ask
        // handlers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to the dispatcher
        SettingDataCoordinationFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the check so the recheck runs only on the first resume after
        // returning from system settings. If the permission is still missing, the dispatcher
        // requests it again.
        if (this.duringSettingPermission) {
            this.duringSettingPermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android13以上
                SettingDataCoordinationFragmentPermissionsDispatcher.showWESWithPermissionCheck(this);
            } else { // Android12以下
                SettingDataCoordinationFragmentPermissionsDispatcher.showWESUpToAndroid12WithPermissionCheck(this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        FragmentActivity activity = requireActivity();

        // Reloading here lets the screen reflect stored values that changed while another screen
        // was in front, such as a denial that turned analysis off.
        defBoolFA = PreferenceUtils.getBoolean(activity, "PREF_FOOD_ANALYSIS_STATUS");

        switchFAStatus.setChecked(defBoolFA);

        // Visibility follows the stored checkbox state only; the permission is not checked again
        // here.
        findPreference(getString(R.string.txt_a_title)).setVisible(switchFAStatus.isChecked());

        // Fitbit and Garmin are stored as ints where only 1 means on, while Google Fit and Omron
        // are stored as booleans.
        int flag_status_fitbit = PreferenceUtils.getInt(activity, "PREF_FLAG_STATUS_FITBIT");
        int flag_status_garmin = PreferenceUtils.getInt(activity, "PREF_FLAG_STATUS_GARMIN");
        boolean flag_status_google_fit = PreferenceUtils.getBoolean(activity, "PREF_GOOGLE_FIT_STATUS");
        boolean flag_status_omron = PreferenceUtils.getBoolean(activity, "PREF_FLAG_STATUS_OMRON");

        findPreference(getString(R.string.fitbit)).setSummary(flag_status_fitbit == 1 ? R.string.txt_on : R.string.txt_off);
        findPreference(getString(R.string.garmin)).setSummary(flag_status_garmin == 1 ? R.string.txt_on : R.string.txt_off);
        findPreference(getString(R.string.google_fit)).setSummary(flag_status_google_fit ? getString(R.string.txt_on) : getString(R.string.txt_off));
        findPreference(getString(R.string.omron)).setSummary(flag_status_omron ? getString(R.string.txt_on): getString(R.string.txt_off));
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    void showWES() {
        findPreference(getString(R.string.txt_a_title)).setVisible(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    void showDeniedForWES() {
        switchFAStatus.setChecked(false);
        PreferenceUtils.setBoolean(requireActivity(), "PREF_FOOD_ANALYSIS_STATUS", false);
        postImageAnalysisEdit("0");
        ToastUtils.showToast(requireActivity(), getString(R.string.dialog_failed_food_analysis_permission_message), true);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    void showNeverAskForWES() {
        showNeverAskForWESInternal();
    }

    /**
     * Same as showWES, for the READ_EXTERNAL_STORAGE path used below Android 13.
     */
    void showWESUpToAndroid12() {
        findPreference(getString(R.string.txt_a_title)).setVisible(true);
    }

    /**
     * Same revert as showDeniedForWES, for the path below Android 13.
     */
    void showDeniedForWESUpToAndroid12() {
        switchFAStatus.setChecked(false);
        PreferenceUtils.setBoolean(requireActivity(), "PREF_FOOD_ANALYSIS_STATUS", false);
        postImageAnalysisEdit("0");
        ToastUtils.showToast(requireActivity(), getString(R.string.dialog_failed_food_analysis_permission_message), true);
    }

    void showNeverAskForWESUpToAndroid12() {
        showNeverAskForWESInternal();
    }

    /**
     * Offers to open this app's system detail settings. The positive button sets
     * duringSettingPermission so that onResume rechecks after the user comes back. The negative
     * button reverts the toggle in the same way as a denial and also hides the analysis-settings
     * entry.
     */
    private void showNeverAskForWESInternal() {
        // ユーザーが「許可しない」選択して権限が許可されていない場合、設定画面を表示させるダイアログを表示
        DialogUtils.showDialogPermission(requireActivity(),
                getString(R.string.dialog_food_analysis_permission_message),
                R.string.dialog_go_to_setting,
                R.string.dialog_not_now,
                (dialogInterface, i) -> {
                    // アプリ設定画面を開いて、アプリのアクセス許可を許諾させる
                    this.duringSettingPermission = true;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a "package:<this app's package name>" URI so that
                    // ACTION_APPLICATION_DETAILS_SETTINGS opens this app's own page.
                    Uri uri = Uri.fromParts("package", CaloUtils.getPackageName(requireActivity()), null);
                    intent.setData(uri);
                    requireActivity().startActivity(intent);
                }, (dialogInterface, i) -> {
                    // 設定画面には遷移させず、ダイアログ表示のみ
                    this.duringSettingPermission = false;

                    // 権限許可されていないのでトグルOFF
                    switchFAStatus.setChecked(false);
                    findPreference(getString(R.string.txt_a_title)).setVisible(false);

                    PreferenceUtils.setBoolean(requireActivity(), "PREF_FOOD_ANALYSIS_STATUS", false);
                    postImageAnalysisEdit("0");
        });
    }
}
