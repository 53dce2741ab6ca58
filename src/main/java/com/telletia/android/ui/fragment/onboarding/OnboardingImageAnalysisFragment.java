/*
 * Runs the onboarding step that offers to turn on image analysis of the user's photos. The on
 * button records the step as finished and then asks
 * OnboardingImageAnalysisFragmentPermissionsDispatcher to check the image-reading permission,
 * taking the Android 13 path or the older one by SDK level; the dispatcher then calls back into
 * the show, denied and never-ask methods below. A grant stores PREF_FOOD_ANALYSIS_STATUS and moves
 * on through the Callbacks listener, while the later button skips the permission entirely.
 * Permission results arrive in onRequestPermissionsResult and are handed back to the dispatcher.
 */
package com.telletia.android.ui.fragment.onboarding;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.fragment.BaseFragment;
import com.telletia.android.util.common.DialogUtils;

import java.io.Serializable;

public class OnboardingImageAnalysisFragment extends BaseFragment {
    public interface Callbacks extends Serializable {
        void clickButton();
    }

    private Callbacks listener;

    /**
     * Called by the dispatcher once READ_MEDIA_IMAGES is held, either already or after the system
     * prompt.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    void showWES() {
        PreferenceUtils.setBoolean(getActivity(), "PREF_FOOD_ANALYSIS_STATUS", true);
        if (listener != null) {
            listener.clickButton();
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    void showDeniedForWES() {
        // The dialog's callback runs the permission check again, which gives the user another
        // chance at the system prompt.
        DialogUtils.showDialog(getActivity(), getString(R.string.dialog_failed_food_analysis_permission_message), requestCode -> OnboardingImageAnalysisFragmentPermissionsDispatcher.showWESWithPermissionCheck(OnboardingImageAnalysisFragment.this));
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    void showNeverAskForWES() {
        // Reached when the system will no longer show the prompt; this dialog offers a way to
        // settings or not now, and it does not advance the onboarding.
        DialogUtils.showDialogPermission(getActivity(), getString(R.string.dialog_ask_food_analysis_permission), R.string.dialog_go_to_setting, R.string.dialog_not_now);
    }

    /**
     * Gives the same outcome as showWES, reached through the READ_EXTERNAL_STORAGE path used below
     * API 33.
     */
    void showWESUpToAndroid12() {
        PreferenceUtils.setBoolean(getActivity(), "PREF_FOOD_ANALYSIS_STATUS", true);
        if (listener != null) {
            listener.clickButton();
        }
    }

    void showDeniedForWESUpToAndroid12() {
        DialogUtils.showDialog(getActivity(), getString(R.string.dialog_failed_food_analysis_permission_message), requestCode -> OnboardingImageAnalysisFragmentPermissionsDispatcher.showWESUpToAndroid12WithPermissionCheck(OnboardingImageAnalysisFragment.this));
    }

    void showNeverAskForWESUpToAndroid12() {
        DialogUtils.showDialogPermission(getActivity(), getString(R.string.dialog_ask_food_analysis_permission), R.string.dialog_go_to_setting, R.string.dialog_not_now);
    }

    @OnClick(R.id.btn_later)
    void clickLater() {
        // Without a listener the tap is ignored entirely, including the analytics event and the
        // finished flag.
        if (listener != null) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            ((MainApplication) activity.getApplication()).sendFAClickEvent("tutorial_2_later", "tap", null);
            PreferenceUtils.setBoolean(activity, "PREF_FLAG_FINISH_CAMERA_ANALYTICS_ON_BOARDING", true);
            listener.clickButton();
        }
    }

    @OnClick(R.id.btn_on)
    void clickStart() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ((MainApplication) activity.getApplication()).sendFAClickEvent("tutorial_2_set_function_on", "tap", null);
        // The finished flag is written before the permission request, so the step counts as done
        // even if the permission is later refused.
        PreferenceUtils.setBoolean(activity, "PREF_FLAG_FINISH_CAMERA_ANALYTICS_ON_BOARDING", true);
        // TIRAMISU is API 33; from that level on the dispatcher asks for READ_MEDIA_IMAGES, and
        // below it for READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            OnboardingImageAnalysisFragmentPermissionsDispatcher.showWESWithPermissionCheck(OnboardingImageAnalysisFragment.this);
        } else {
            OnboardingImageAnalysisFragmentPermissionsDispatcher.showWESUpToAndroid12WithPermissionCheck(OnboardingImageAnalysisFragment.this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboarding_image_analysis,
                container, false);
        ButterKnife.bind(this, rootView);
        setBackGroundDefault(rootView);
        ((MainApplication) requireActivity().getApplication()).sendFAScreenView(requireActivity(), "tutorial_2");
        return rootView;
    }

    public void setListener(Callbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher sees results only through this forwarding; without it, a granted or
        // denied prompt would never reach showWES or the denied handlers.
        OnboardingImageAnalysisFragmentPermissionsDispatcher.onRequestPermissionsResult(OnboardingImageAnalysisFragment.this, requestCode, grantResults);
    }
}
