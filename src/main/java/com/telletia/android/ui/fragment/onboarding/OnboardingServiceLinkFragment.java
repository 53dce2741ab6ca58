/*
 * Drives the onboarding step where the user links external health services. onCreateView inflates
 * the data-binding layout, shares the activity-scoped MainViewModel with it, and wires each
 * service button to a handler that logs a tap and opens that service's setting screen. It can also
 * open the Omron setting at once when the newInstance flag asks for it. onResume copies the stored
 * link states from preferences into the view model, so the layout reflects changes made in those
 * setting screens. The start button marks the step finished and hands control to the Callbacks
 * listener.
 */
package com.telletia.android.ui.fragment.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.databinding.FragmentOnboardingServiceLinkBinding;
import com.telletia.android.di.BaseDaggerFragment;
import com.telletia.android.fit.SettingGoogleFitActivity;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.omron.OpenFrom;
import com.telletia.android.omron.SettingOmronActivity;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.activity.login.MainViewModel;
import com.telletia.android.ui.activity.login.menu.setting.WearableSettingActivity;

import java.io.Serializable;

import javax.inject.Inject;

public class OnboardingServiceLinkFragment extends BaseDaggerFragment
{
    @Inject
    RemoteConfigRepository remoteConfigRepository;
    @Inject
    DebugMenuValuesRepository debugMenuValuesRepository;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Obtained from requireActivity(), so it is the same instance that the host activity and its
     * other fragments see.
     */
    private MainViewModel parentViewModel;
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private FragmentOnboardingServiceLinkBinding binding = null;

    public interface Callbacks extends Serializable
    {
        void clickButton();
    }

    private Callbacks listener;

    /**
     * The flag goes into the arguments under KEY_OPEN_OMRON_SETTING, and onCreateView reads it
     * back with a default of false.
     */
    public static OnboardingServiceLinkFragment newInstance(boolean isOpenOmronSettingFromNotification) {
        OnboardingServiceLinkFragment fragment = new OnboardingServiceLinkFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("KEY_OPEN_OMRON_SETTING", isOpenOmronSettingFromNotification);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void clickButtonStart()
    {
        // With no listener nothing happens, so PREF_FLAG_FINISH_SERVICE_LINK_ON_BOARDING is set
        // only when the flow can actually proceed.
        if (listener != null)
        {
            Activity activity = getActivity();
            if (activity == null)
            {
                return;
            }
            PreferenceUtils.setBoolean(activity, "PREF_FLAG_FINISH_SERVICE_LINK_ON_BOARDING", true);
            ((MainApplication) activity.getApplication()).sendFAClickEvent("tutorial_4_start", "tap", null);
            listener.clickButton();
        }
    }

    public void clickFitbit()
    {
        Activity activity = getActivity();
        // Ignores the tap while the activity is finishing, so no setting screen is started from a
        // closing host.
        if (activity != null && !activity.isFinishing())
        {
            ((MainApplication) activity.getApplication()).sendFAClickEvent("tutorial_4_set_fitbit_on", "tap", null);
            // Fitbit and Garmin share PREF_FLAG_ONBOARDING_FITBIT_GARMIN_LINK, which is set before
            // the screen opens; Google Fit and Omron taps leave it untouched. The service is
            // passed as its display string.
            PreferenceUtils.setBoolean(activity, "PREF_FLAG_ONBOARDING_FITBIT_GARMIN_LINK", true);
            WearableSettingActivity.startWearableSettingActivity(activity, getString(R.string.fitbit));
        }
    }

    public void clickGarmin()
    {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing())
        {
            ((MainApplication) activity.getApplication()).sendFAClickEvent("tutorial_4_set_garmin_on", "tap", null);
            PreferenceUtils.setBoolean(activity, "PREF_FLAG_ONBOARDING_FITBIT_GARMIN_LINK", true);
            WearableSettingActivity.startWearableSettingActivity(activity, getString(R.string.garmin));
        }
    }

    public void clickGoogleFit()
    {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing())
        {
            ((MainApplication) activity.getApplication()).sendFAClickEvent("tutorial_4_set_google_fit_on", "tap", null);
            SettingGoogleFitActivity.startSettingGoogleFitActivity(activity);
        }
    }

    public void clickOmron()
    {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing())
        {
            ((MainApplication) activity.getApplication()).sendFAClickEvent("tutorial_4_set_omron_on", "tap", null);
            SettingOmronActivity.startSettingOmronActivity(activity, OpenFrom.OnBoarding.INSTANCE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentOnboardingServiceLinkBinding.inflate(inflater, container, false);
        // The view lifecycle owner lets LiveData in parentVm update the layout, and stops those
        // updates when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // viewModelFactory must already have been injected by the time this runs.
        parentViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel.class);
        binding.setParentVm(parentViewModel);
        binding.btnGoogleFit.setOnClickListener(v -> clickGoogleFit());
        binding.btnFitbit.setOnClickListener(v -> clickFitbit());
        binding.btnGarmin.setOnClickListener(v -> clickGarmin());
        binding.btnOmron.setOnClickListener(v -> clickOmron());
        binding.startApplication.setOnClickListener(v -> clickButtonStart());
        setBackGroundDefault(binding.getRoot());
        ((MainApplication) requireActivity().getApplication()).sendFAScreenView(requireActivity(), "tutorial_4");

        boolean isOpenOmronSetting = false;
        if (getArguments() != null)
        {
            isOpenOmronSetting = getArguments().getBoolean("KEY_OPEN_OMRON_SETTING", false);
        }
        // Opens the Omron setting right after the view is built when the fragment was created with
        // the flag, as with newInstance(true).
        if (isOpenOmronSetting)
        {
            SettingOmronActivity.startSettingOmronActivity(
                    getActivity(),
                    OpenFrom.OnBoarding.INSTANCE);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        final Context context = getContext();
        // Returns without refreshing when the fragment has no context.
        if (context == null)
        {
            return;
        }
        // postValue is used, so observers receive these values on a later main-thread pass rather
        // than at once.
        parentViewModel.getGoogleFitOn().postValue(PreferenceUtils.getBoolean(context, "PREF_GOOGLE_FIT_STATUS"));
        // The Fitbit and Garmin states are ints where 1 means linked, so 0 or any other value
        // shows as off; the Google Fit and Omron states are plain booleans.
        parentViewModel.getFitbitOn().postValue(PreferenceUtils.getInt(context, "PREF_FLAG_STATUS_FITBIT") == 1);
        parentViewModel.getGarminOn().postValue(PreferenceUtils.getInt(context, "PREF_FLAG_STATUS_GARMIN") == 1);
        parentViewModel.getOmronOn().postValue(PreferenceUtils.getBoolean(context, "PREF_FLAG_STATUS_OMRON"));
        PreferenceUtils.getBoolean(context, "PREF_FLAG_ONBOARDING_FITBIT_GARMIN_LINK");
    }

    public void setListener(Callbacks listener)
    {
        this.listener = listener;
    }
}
