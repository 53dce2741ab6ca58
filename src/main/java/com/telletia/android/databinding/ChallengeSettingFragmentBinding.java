/*
 * Declares the views of the challenge setting layout and a slot for its view model, leaving
 * setViewModel to a subclass that reacts to the new value. Both inflate overloads build the
 * binding from R.layout.challenge_setting_fragment through ViewDataBinding, the shorter one using
 * the default binding component. The eight view fields are final and filled once by the
 * constructor, so a subclass must pass views in the parameter order shown.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.challenge.viewmodel.ChallengeSettingViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ChallengeSettingFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView border;
    @NonNull
    public final TextView border2;
    @NonNull
    public final TextView newAchievementLabel;
    @NonNull
    public final SwitchMaterial newChallengeSwitch;
    @NonNull
    public final TextView newMessageLabel;
    @NonNull
    public final SwitchMaterial newMessageSwitch;
    @NonNull
    public final TextView settingDescription;
    @NonNull
    public final TextView settingHeader;
    // variables
    protected ChallengeSettingViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks; the views follow in field order, and two TextView arguments swapped by position
     * still compile but bind the wrong views.
     */
    protected ChallengeSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView border, TextView border2, TextView newAchievementLabel, SwitchMaterial newChallengeSwitch, TextView newMessageLabel, SwitchMaterial newMessageSwitch, TextView settingDescription, TextView settingHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.border2 = border2;
        this.newAchievementLabel = newAchievementLabel;
        this.newChallengeSwitch = newChallengeSwitch;
        this.newMessageLabel = newMessageLabel;
        this.newMessageSwitch = newMessageSwitch;
        this.settingDescription = settingDescription;
        this.settingHeader = settingHeader;
    }

    public abstract void setViewModel(@Nullable ChallengeSettingViewModel ViewModel);

    @Nullable
    public ChallengeSettingViewModel getViewModel() {
      return mViewModel;
    }

    @NonNull
    public static ChallengeSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component; with
        // attachToRoot true the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChallengeSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChallengeSettingFragmentBinding>inflateInternal(inflater, R.layout.challenge_setting_fragment, root, attachToRoot, component);
    }
}
