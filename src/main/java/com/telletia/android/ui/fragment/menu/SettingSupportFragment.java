/*
 * Builds the support menu with an inquiry entry and a FAQ entry; each click logs a screen view and
 * passes the activity to the helper. The helper is built from the injected DeviceInfoDao and
 * MenuHelpRouter in onCreatePreferences, after the click listeners are attached. This order works
 * because the listeners read the helper field only when clicked. Each time the preferences are
 * created, PREF_FLAG_STATUS_FOOD_REQUEST is set to 2.
 */
package com.telletia.android.ui.fragment.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.zendesk.MenuHelpRouter;
import com.telletia.android.zendesk.ZendeskHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

public class SettingSupportFragment extends PreferenceFragmentCompat implements HasAndroidInjector {

    /**
     * Set by the members injector during onAttach and returned by androidInjector().
     */
    DispatchingAndroidInjector<Object> androidInjector;

    RemoteConfigRepository remoteConfigRepository;

    /**
     * deviceInfoDao and menuHelpRouter are needed only to build the helper in onCreatePreferences.
     */
    DeviceInfoDao deviceInfoDao;

    MenuHelpRouter menuHelpRouter;

    public SettingSupportFragment() {
        // Required empty public constructor
    }

    private ZendeskHelper helper;
    private Context context;

    public static SettingSupportFragment newInstance() {
        return new SettingSupportFragment();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach, so deviceInfoDao and menuHelpRouter are ready
        // when onCreatePreferences builds the helper.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.setting_support_preferences, rootKey);
        // Kept for the preference write below; it holds whatever activity is attached when the
        // preferences are created.
        this.context = getActivity();
        init();
        // The helper is created after init, but the listeners only read it on a click, by which
        // point this assignment has already run.
        helper = new ZendeskHelper(deviceInfoDao, menuHelpRouter);
        // This runs on every creation of the preferences, so the stored value goes back to 2 each
        // time the screen is rebuilt.
        PreferenceUtils.setInt(context, "PREF_FLAG_STATUS_FOOD_REQUEST", 2);
    }

    private void init() {
        Activity activity = getActivity();
        // The lambda captures the activity fetched above, so clicks use the activity that was
        // attached when the preferences were built.
        findPreference(getString(R.string.support_inquiry))
                .setOnPreferenceClickListener(preference -> {
                ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "menu_support_inquiry");
                helper.startRequestSupport(activity);
                return true;
        });

        findPreference(getString(R.string.txt_setting_faq))
                .setOnPreferenceClickListener(preference -> {
                    ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "menu_support_help");
                    helper.startHelpCenter(activity);
                    return true;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
