/*
 * The preference XML is inflated first, then init reads the stored login type and mail address and
 * sets each row's summary, visibility and click action. A subscription to the app-wide RxBus, held
 * in compositeDisposable, reruns init and opens password setting when an account event with target
 * 3 arrives, and onDestroy clears it. Log-out takes two steps: a confirm dialog, then
 * requestLogout posts to the server and parses its JSON reply with Moshi to choose between wiping
 * local data and showing an error.
 */
package com.telletia.android.ui.fragment.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.squareup.moshi.Moshi;
import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsAccount;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadAccountSettingViewBackEvent;
import com.telletia.android.ui.activity.init.LaunchActivity;
import com.telletia.android.ui.activity.init.PasswordSettingActivity;
import com.telletia.android.ui.activity.login.menu.setting.ChangeAddressOrPasswordActivity;
import com.telletia.android.ui.activity.login.menu.setting.ChangeLoginTypeToAddressActivity;
import com.telletia.android.ui.activity.login.menu.setting.WithdrawalOrDeleteDataProcessActivity;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Account hub of a registered user: the mail address in use, changing it or the password (mail
 * log-in) or switching an SNS log-in to mail, log-out, and withdrawal.
 */
public class SettingAccountFragment extends PreferenceFragmentCompat {
    /**
     * Holds the bus subscription so onDestroy can dispose it; clear disposes what it holds but
     * leaves the container usable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Takes no arguments; all state comes from the activity when init runs.
     */
    public static SettingAccountFragment newInstance() {
        return new SettingAccountFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflation must come before init, because init finds each row by key and calls methods on
        // it without a null check.
        setPreferencesFromResource(R.xml.setting_account_preferences, rootKey);
        init();
        // A logged-in user's forgot-password PIN check comes back as target 3 with the account;
        // the rows are rebuilt and the new password is set for that account.
        compositeDisposable.add(RxBus.instanceOf().getObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Every other event is ignored, including this event type with another target;
                    // an error in the stream is only logged through Timber and ends the
                    // subscription, so later events are not received.
                    if (event instanceof ThreadAccountSettingViewBackEvent
                            && ((ThreadAccountSettingViewBackEvent) event).target == 3) {
                        // init runs again so the rows reflect the login type and address stored by
                        // now.
                        init();
                        ResultsAccount account = ((ThreadAccountSettingViewBackEvent) event).resultsAccount;
                        PasswordSettingActivity.startPasswordSettingActivity(requireActivity(),
                                CaloUtils.convertToString(account.getId()), account.getActivateToken(), true);
                    }
                }, Timber::e));
    }

    /**
     * The login type counts as mail only when it equals mail_address; any other value, null
     * included, hides the address and password rows and shows the login-type switch instead.
     */
    private void init() {
        Activity activity = requireActivity();
        boolean isMail = "mail_address".equals(CaloUtils.getLoginType(activity));
        // The click lambdas capture this value, so a later address change is seen only after init
        // runs again.
        String address = CaloUtils.getMailAddress(activity);

        Preference addressPreference = findPreference(getString(R.string.txt_setting_account_mail_address));
        // A null or empty address shows the unregistered text.
        addressPreference.setSummary(address != null && address.length() > 0 ? address : getString(R.string.unregistered));

        Preference changeAddress = findPreference(getString(R.string.txt_address_change));
        changeAddress.setVisible(isMail);
        changeAddress.setOnPreferenceClickListener(preference -> {
            // The first flag picks the screen: false here for the address, true on the password
            // row below; both rows pass true as the second flag.
            ChangeAddressOrPasswordActivity.startChangeAddressOrPasswordActivity(activity, false, true);
            return true;
        });

        Preference changePassword = findPreference(getString(R.string.txt_password_change));
        changePassword.setVisible(isMail);
        changePassword.setOnPreferenceClickListener(preference -> {
            ChangeAddressOrPasswordActivity.startChangeAddressOrPasswordActivity(activity, true, true);
            return true;
        });

        Preference changeLoginType = findPreference(getString(R.string.txt_change_login_type));
        changeLoginType.setVisible(!isMail);
        changeLoginType.setOnPreferenceClickListener(preference -> {
            // A null address is passed on as an empty string, so the next screen never receives
            // null.
            ChangeLoginTypeToAddressActivity.startChangeLoginTypeToAddressActivity(activity, address != null ? address : "");
            return true;
        });

        findPreference(getString(R.string.txt_logout)).setOnPreferenceClickListener(preference -> {
            // Log-out starts only from the dialog's confirm callback.
            DialogUtils.showDialog(activity, getString(R.string.dialog_logout_confirm), button -> requestLogout(activity));
            return true;
        });

        findPreference(getString(R.string.withdraw)).setOnPreferenceClickListener(preference -> {
            WithdrawalOrDeleteDataProcessActivity.startWithdrawalProcessActivity(activity, false);
            return true;
        });
    }

    /**
     * Local data are removed only after the server answers ok; the app then starts again at
     * LaunchActivity.
     */
    private void requestLogout(Activity activity) {
        ((MainApplication) activity.getApplication()).sendFAClickEvent("menu_account_logout", "tap", null);
        // Reports the tap event first, then posts the log-out whatever the outcome of the request.
        Networks.postLogout(activity, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String response) {
                // A body that fails to parse, parses to null or has a null result throws inside
                // this block and ends in the generic error dialog.
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    Results results = moshi.adapter(Results.class).fromJson(response);
                    // Case is ignored, so "OK" also counts as success; any other result is parsed
                    // again as ResultsError to show the server's message.
                    if (results.getResult().equalsIgnoreCase("ok")) {
                        // Data removal and the activity switch are posted to the main thread
                        // whatever thread delivers this callback.
                        activity.runOnUiThread(() -> {
                            // cancelAlarm is handed to remoteAllLocalData as a callback rather
                            // than called here.
                            CaloUtils.remoteAllLocalData(activity, () -> ((MainApplication) activity.getApplication()).cancelAlarm());
                            Intent intent = new Intent(activity.getApplicationContext(), LaunchActivity.class);
                            // NEW_TASK with CLEAR_TASK removes every activity of the task, so Back
                            // from LaunchActivity cannot return to the settings screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        });
                    } else {
                        ResultsError resultsError = moshi.adapter(ResultsError.class).fromJson(response);
                        BaseDaggerActivity.showErrorDialog(activity, resultsError.getErrorMessage());
                    }
                } catch (Exception e) {
                    BaseDaggerActivity.showErrorDialog(activity);
                }
            }

            @Override
            public void onFailed() {
                // A network failure ends in the same generic dialog as an unreadable reply, and
                // local data stay untouched.
                BaseDaggerActivity.showErrorDialog(activity);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing before super stops the bus subscription, so no later event calls init or
        // requireActivity on a destroyed fragment.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
