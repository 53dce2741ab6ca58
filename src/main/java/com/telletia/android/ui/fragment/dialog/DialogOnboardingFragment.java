/*
 * Onboarding host that builds an ordered list of step ids once and walks it with stepIndex,
 * swapping one child fragment per step into R.id.onboarding_container. The steps report through
 * the Callbacks interfaces this class implements, and setListener attaches them to each child as
 * it is attached. clickButton and finishAsking both advance, except that the agreement step first
 * waits for the server registration to succeed. The list and the index are saved and restored so a
 * recreated dialog resumes at the same step, and running past the end calls finishOnBoarding.
 */
package com.telletia.android.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.R;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.domain.usecase.RegisterUserSettingUseCase;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.onboarding.OnboardingPushPermissionFragment;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.ui.fragment.onboarding.OnboardingAgreeFragment;
import com.telletia.android.ui.fragment.onboarding.OnboardingImageAnalysisFragment;
import com.telletia.android.ui.fragment.onboarding.OnboardingServiceLinkFragment;
import com.telletia.android.util.common.OnBoardingType;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.android.support.DaggerDialogFragment;
import kotlin.Unit;

/**
 * Full-screen host of the onboarding steps: privacy policy agreement, photo access, push
 * notifications and linked services. The type in the arguments (OnBoardingType.typeNum) picks
 * the steps; each step's button moves on to the next, and after the last one MainActivity goes on
 * with its start.
 */
public class DialogOnboardingFragment extends DaggerDialogFragment implements
        OnboardingAgreeFragment.Callbacks,
        OnboardingImageAnalysisFragment.Callbacks,
        OnboardingPushPermissionFragment.Callbacks,
        OnboardingServiceLinkFragment.Callbacks {

    private static final String ARG_TYPE = "DIALOG_ON_BOARDING_FRAGMENT_TYPE";
    private static final String ARG_OPEN_OMRON_SETTING = "KEY_DIALOG_ON_BOARDING_OPEN_OMRON_SETTING";
    private static final String STATE_STEPS = "STATE_STEPS";
    private static final String STATE_STEP_INDEX = "STATE_STEP_INDEX";

    /**
     * Step ids kept in the saved list. Their values must stay stable across restores, and showStep
     * turns any id other than these first three into the service link step.
     */
    private static final int STEP_AGREE = 0;
    private static final int STEP_IMAGE_ANALYSIS = 1;
    private static final int STEP_PUSH_PERMISSION = 2;
    private static final int STEP_SERVICE_LINK = 3;

    /**
     * True from creation until the last step ends; MainActivity holds back its other dialogs
     * meanwhile.
     */
    public static boolean isShowing;

    /**
     * DaggerDialogFragment injects in onAttach, which runs before onCreate, so the use case is
     * ready before any step can be clicked.
     */
    @Inject
    RegisterUserSettingUseCase registerUserSettingUseCase;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Step ids in display order, built on a fresh start and restored afterwards. stepIndex points
     * into this list and equals its size once the last step is done.
     */
    private ArrayList<Integer> steps;
    private int stepIndex;

    public static DialogOnboardingFragment newInstance() {
        return new DialogOnboardingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancellable by back or an outside touch, so finishing the steps is the only way to
        // close the dialog.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Telletia_FullScreenDialog);
        setCancelable(false);
        isShowing = true;
        // Every step, also one restored by the system, reports back to this host.
        getChildFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> setListener(fragment));
        if (savedInstanceState != null) {
            // The saved list is used as it is and stepsFor is not run again, so preference changes
            // made meanwhile do not alter the steps.
            steps = savedInstanceState.getIntegerArrayList(STATE_STEPS);
            stepIndex = savedInstanceState.getInt(STATE_STEP_INDEX);
        } else {
            // Written only on a fresh start, before the steps are computed.
            PreferenceUtils.setBoolean(requireContext(), "PREF_FLAG_START_ON_BOARDING", true);
            steps = stepsFor(requireArguments().getInt(ARG_TYPE));
            stepIndex = 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_onboarding, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a restore, the child fragment manager already brings back the current step; calling
        // showStep again would replace it with a new instance.
        if (savedInstanceState == null) {
            showStep();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without these two entries, a recreated dialog could not tell which steps it has or which
        // one it is on.
        outState.putIntegerArrayList(STATE_STEPS, steps);
        outState.putInt(STATE_STEP_INDEX, stepIndex);
    }

    /**
     * Steps of each type. SOME_EXCEPT_PRIVACY_POLICY repeats only the steps whose finished flag is
     * still unset.
     */
    private ArrayList<Integer> stepsFor(int typeNum) {
        ArrayList<Integer> list = new ArrayList<>();
        // For example, ALL gives agree, image analysis, push and service link, and PRIVACY_POLICY
        // gives only agree. SOME_EXCEPT_PRIVACY_POLICY with only the camera flag set gives push
        // and service link. Any other type number gets the three steps without agree.
        if (typeNum == OnBoardingType.ALL.INSTANCE.getTypeNum()
                || typeNum == OnBoardingType.PRIVACY_POLICY.INSTANCE.getTypeNum()) {
            list.add(STEP_AGREE);
        }
        if (typeNum == OnBoardingType.PRIVACY_POLICY.INSTANCE.getTypeNum()) {
            return list;
        }
        boolean onlyUnfinished = typeNum == OnBoardingType.SOME_EXCEPT_PRIVACY_POLICY.INSTANCE.getTypeNum();
        // For types other than SOME_EXCEPT_PRIVACY_POLICY the finished flags are never read,
        // because the first operand is already true.
        if (!onlyUnfinished || !PreferenceUtils.getBoolean(requireContext(), "PREF_FLAG_FINISH_CAMERA_ANALYTICS_ON_BOARDING")) {
            list.add(STEP_IMAGE_ANALYSIS);
        }
        if (!onlyUnfinished || !PreferenceUtils.getBoolean(requireContext(), "PREF_FLAG_FINISH_NOTIFICATION_ON_BOARDING")) {
            list.add(STEP_PUSH_PERMISSION);
        }
        if (!onlyUnfinished || !PreferenceUtils.getBoolean(requireContext(), "PREF_FLAG_FINISH_SERVICE_LINK_ON_BOARDING")) {
            list.add(STEP_SERVICE_LINK);
        }
        return list;
    }

    /**
     * Matches each known step class to its own Callbacks setter; other child fragments get no
     * listener.
     */
    private void setListener(Fragment fragment) {
        if (fragment instanceof OnboardingAgreeFragment) {
            ((OnboardingAgreeFragment) fragment).setListener(this);
        } else if (fragment instanceof OnboardingImageAnalysisFragment) {
            ((OnboardingImageAnalysisFragment) fragment).setListener(this);
        } else if (fragment instanceof OnboardingPushPermissionFragment) {
            ((OnboardingPushPermissionFragment) fragment).setListener(this);
        } else if (fragment instanceof OnboardingServiceLinkFragment) {
            ((OnboardingServiceLinkFragment) fragment).setListener(this);
        }
    }

    private void showStep() {
        // An empty list, such as SOME_EXCEPT_PRIVACY_POLICY with all three flags set, ends
        // onboarding on the first call without showing any step.
        if (stepIndex >= steps.size()) {
            finishOnBoarding();
            return;
        }
        Fragment fragment;
        switch (steps.get(stepIndex)) {
            case STEP_AGREE:
                fragment = new OnboardingAgreeFragment();
                break;
            case STEP_IMAGE_ANALYSIS:
                fragment = new OnboardingImageAnalysisFragment();
                break;
            case STEP_PUSH_PERMISSION:
                fragment = new OnboardingPushPermissionFragment();
                break;
            default:
                fragment = OnboardingServiceLinkFragment.newInstance(
                        requireArguments().getBoolean(ARG_OPEN_OMRON_SETTING, false));
                break;
        }
        // replace removes the previous step, so only one step lives in the container. Allowing
        // state loss lets a step advance from an asynchronous callback after the state was saved;
        // such a change is then not restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.onboarding_container, fragment)
                .commitAllowingStateLoss();
    }

    private void nextStep() {
        // Moving past the end is handled by showStep, which then finishes onboarding.
        stepIndex++;
        showStep();
    }

    /**
     * The agreement step first registers the privacy policy version the user agreed to; the other
     * steps save their own finished flags.
     */
    @Override
    public void clickButton() {
        // The size check comes first, so steps.get is never called with an index at or past the
        // end.
        if (stepIndex < steps.size() && steps.get(stepIndex) == STEP_AGREE) {
            registerAgreePrivacyPolicy();
        } else {
            nextStep();
        }
    }

    @Override
    public void finishAsking() {
        nextStep();
    }

    private void registerAgreePrivacyPolicy() {
        int version;
        try {
            // A null or non-numeric stored version makes parseInt throw NumberFormatException, and
            // 0 is sent instead; for example, "3" sends 3.
            version = Integer.parseInt(PreferenceUtils.getString(requireContext(), "APP_PRIVACY_POLICY_VERSION"));
        } catch (NumberFormatException e) {
            version = 0;
        }
        // Runs in this fragment's lifecycle scope, so the request is cancelled if the fragment is
        // destroyed first; the step advances only from the success callback.
        registerUserSettingUseCase.registerAgreePrivacyPolicyVersion(
                LifecycleOwnerKt.getLifecycleScope(this),
                version,
                () -> {
                    // The re-agree status is cleared only after the server has accepted the
                    // version.
                    PreferenceUtils.setInt(requireContext(), "PREF_STATUS_NEED_RE_AGREE_PRIVACY_POLICY", 0);
                    nextStep();
                    return Unit.INSTANCE;
                },
                unit -> {
                    // stepIndex stays unchanged, so the next click on the agreement step tries the
                    // registration again.
                    BaseDaggerActivity.showErrorDialog(getActivity());
                    return Unit.INSTANCE;
                });
    }

    private void finishOnBoarding() {
        // Written before the dismiss, so the flag is already cleared when navigateAfterOnBoarding
        // runs.
        PreferenceUtils.setBoolean(requireContext(), "PREF_FLAG_ONBOARDING", false);
        isShowing = false;
        // Captured before the dismiss, so handing off to MainActivity does not depend on the
        // fragment still being attached.
        Activity activity = getActivity();
        dismissAllowingStateLoss();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).navigateAfterOnBoarding();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A configuration change recreates the dialog and onCreate sets the flag again, so it
        // stays true across rotation; any other destroy clears it.
        if (!requireActivity().isChangingConfigurations()) {
            isShowing = false;
        }
    }
}
