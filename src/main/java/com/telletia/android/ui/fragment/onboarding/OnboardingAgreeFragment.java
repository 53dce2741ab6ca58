/*
 * Shows the onboarding consent screen: a start button, a privacy-policy checkbox and three links
 * that open pages in TelletiaWebViewActivity. ButterKnife binds the views and click handlers
 * during onCreateView, and a checkbox listener recolours the start button as the box toggles.
 * Tapping start reaches the Callbacks set by setListener only once the box is checked; otherwise
 * an error dialog appears. Each click handler returns early when the fragment has no host
 * activity, and each link tap logs a click event and a screen view before opening its page.
 */
package com.telletia.android.ui.fragment.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.navigation.NavigationConst;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.ui.fragment.BaseFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ResourceUtils;

import java.io.Serializable;

public class OnboardingAgreeFragment extends BaseFragment
{
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.check_box_agree_privacy_policy)
    CheckBox checkBoxAgreePrivacyPolicy;

    /**
     * Set by the host through setListener; while it is null, the start button does nothing even
     * with the box checked.
     */
    private Callbacks listener;

    public interface Callbacks extends Serializable
    {
        void clickButton();
    }

    /**
     * context is cast to Activity, so passing any other kind of Context throws ClassCastException;
     * every caller here passes getActivity(). The third argument is the R.string.space text.
     */
    private void openBrowser(@NonNull Context context, @NonNull String url)
    {
        TelletiaWebViewActivity.startTelletiaWebViewActivity((Activity) context, url, getString(R.string.space), true);
    }

    @OnClick(R.id.btn_start)
    public void clickButtonStart()
    {
        Activity activity = getActivity();
        if (activity == null)
        {
            return;
        }
        // The checkbox gates progress: unchecked shows an error dialog, checked logs
        // tutorial_1_consent and notifies the listener. The button stays clickable either way, and
        // only its background signals the state.
        if (!checkBoxAgreePrivacyPolicy.isChecked())
        {
            DialogUtils.showDialog(activity, getString(R.string.dialog_error_agree_privacy_policy));
        }
        else if (listener != null)
        {
            ((MainApplication) activity.getApplication()).sendFAClickEvent("tutorial_1_consent", "tap", null);
            listener.clickButton();
        }
    }

    @OnClick(R.id.link_data_usage_mind)
    public void clickOurThoughts()
    {
        Activity activity = getActivity();
        if (activity == null)
        {
            return;
        }
        ((MainApplication) activity.getApplication()).sendFAClickEvent("tutorial_1_vision", "tap", null);
        ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "our_vision");
        openBrowser(activity, getString(R.string.url_our_thoughts));
    }

    @OnClick(R.id.link_privacy_policy)
    public void clickPrivacyPolicy()
    {
        Activity activity = getActivity();
        if (activity == null)
        {
            return;
        }
        ((MainApplication) activity.getApplication()).sendFAClickEvent("tutorial_1_privacy_policy", "tap", null);
        ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "privacy_policy");
        // Builds the URL from NavigationConst.inWebViewDynamicLinkHeader followed by a page path,
        // unlike clickOurThoughts, which reads a whole URL from resources.
        openBrowser(activity, "https://" + NavigationConst.inWebViewDynamicLinkHeader + "privacy_policy_handling");
    }

    @OnClick(R.id.link_eula)
    public void clickTerms0fService()
    {
        Activity activity = getActivity();
        if (activity == null)
        {
            return;
        }
        ((MainApplication) activity.getApplication()).sendFAClickEvent("tutorial_1_term", "tap", null);
        ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "term");
        openBrowser(activity, "https://" + NavigationConst.inWebViewDynamicLinkHeader + "user_policy");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_onboarding_agree,
                container, false);
        // Binding must happen before btnStart and the checkbox are used below, because ButterKnife
        // assigns those fields here.
        ButterKnife.bind(this, rootView);
        setBackGroundDefault(rootView);
        final Activity activity = getActivity();
        ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "tutorial_1");
        // When CaloUtils.needReAgreePrivacy is true, the start button shows the agree label
        // instead; the click flow stays the same.
        if (CaloUtils.needReAgreePrivacy(activity))
        {
            btnStart.setText(getString(R.string.txt_agree));
        }

        // The initial background comes from the layout; only later toggles swap it, to the green
        // drawable when checked and to the gray one when unchecked.
        checkBoxAgreePrivacyPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnStart.setBackground(ResourceUtils.getDrawable(activity, isChecked ? R.drawable.feature_grid_frame_green_29b183_fill_radius_12 : R.drawable.grid_frame_gray_fill_radius_12));
            }
        });

        return rootView;
    }

    public void setListener(Callbacks listener){
        this.listener = listener;
    }
}
