/*
 * Binds a settings view model to two switches and a header text. The teamName LiveData sets the
 * header text, while achievementEnabled and messageEnabled set newChallengeSwitch and
 * newMessageSwitch. Toggling either switch writes its checked state back through an
 * InverseBindingListener. mDirtyFlags uses five bits: 0x1 achievementEnabled, 0x2 teamName, 0x4
 * messageEnabled, 0x8 the view model and 0x10 a full invalidate. executeBindings takes and clears
 * these bits and tests each view against a mask of its own LiveData bit plus 0x8 and 0x10, so one
 * changed value updates only its own view.
 */
package com.telletia.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ChallengeSettingFragmentBindingImpl extends ChallengeSettingFragmentBinding {

    // views
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.telletia.android.R.id.setting_description, 4);
        sViewsWithIds.put(com.telletia.android.R.id.border, 5);
        sViewsWithIds.put(com.telletia.android.R.id.new_message_label, 6);
        sViewsWithIds.put(com.telletia.android.R.id.border2, 7);
        sViewsWithIds.put(com.telletia.android.R.id.new_achievement_label, 8);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener newMessageSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.messageEnabled.getValue()
            //         is viewModel.messageEnabled.setValue((Boolean) newValue)
            boolean newValue = newMessageSwitch.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.messageEnabled != null
            boolean viewModelMessageEnabledJavaLangObjectNull = false;
            // viewModel
            com.telletia.android.challenge.viewmodel.ChallengeSettingViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If either the view model or its messageEnabled LiveData is null, the toggle is
            // written nowhere and the switch simply keeps its new state.
            if (viewModelJavaLangObjectNull) {


                // viewModel.messageEnabled
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMessageEnabledGet = viewModel.getMessageEnabled();

                viewModelMessageEnabledJavaLangObjectNull = (viewModelMessageEnabledGet) != (null);
                if (viewModelMessageEnabledJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread; the write returns
                    // through onFieldChange as bit 0x4, and the next pass sets the switch to the
                    // value it already shows.
                    viewModelMessageEnabledGet.setValue(((boolean) (newValue)));
                }
            }
        }
    };
    /**
     * Mirrors the message listener for newChallengeSwitch and achievementEnabled, whose write
     * comes back as bit 0x1.
     */
    private InverseBindingListener newChallengeSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.achievementEnabled.getValue()
            //         is viewModel.achievementEnabled.setValue((Boolean) newValue)
            boolean newValue = newChallengeSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.achievementEnabled != null
            boolean viewModelAchievementEnabledJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telletia.android.challenge.viewmodel.ChallengeSettingViewModel viewModel = mViewModel;


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.achievementEnabled
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAchievementEnabledGet = viewModel.getAchievementEnabled();

                viewModelAchievementEnabledJavaLangObjectNull = (viewModelAchievementEnabledGet) != (null);
                if (viewModelAchievementEnabledJavaLangObjectNull) {




                    viewModelAchievementEnabledGet.setValue(((boolean) (newValue)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ChallengeSettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 is the number of indexed views: 0 is the root, 1 to 3 carry expressions and 4 to 8
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChallengeSettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 local fields, one per observed LiveData: 0 achievementEnabled, 1 teamName, 2
        // messageEnabled; views go in the base constructor's parameter order, so bindings[1] ends
        // up as settingHeader, [2] as newMessageSwitch and [3] as newChallengeSwitch.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (SwitchMaterial) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (SwitchMaterial) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the three views that carry expressions have their tag cleared, after the base
        // constructor has stored them.
        this.newChallengeSwitch.setTag(null);
        this.newMessageSwitch.setTag(null);
        this.settingHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x10 alone already selects every view in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only accepted one; other ids return false without changing state.
        if (3 == variableId) {
            setViewModel((com.telletia.android.challenge.viewmodel.ChallengeSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.telletia.android.challenge.viewmodel.ChallengeSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in all three view masks, so a new view model rereads all three LiveData, but
            // the switch listeners are not reattached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls in executeBindings; an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAchievementEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTeamName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAchievementEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAchievementEnabled, int fieldId) {
        // Only field id 0 sets a bit; any other id is reported as no change, and the two handlers
        // below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTeamName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMessageEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change arriving during this pass set bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAchievementEnabledGetValue = null;
        java.lang.Boolean viewModelMessageEnabledGetValue = null;
        java.lang.String viewModelTeamNameGetValue = null;
        com.telletia.android.challenge.viewmodel.ChallengeSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAchievementEnabled = null;
        boolean safeUnboxViewModelAchievementEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMessageEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTeamName = null;
        boolean safeUnboxViewModelMessageEnabledGetValue = false;

        // 0x1f is every bit, and the inner checks split it per LiveData; for example a new
        // teamName value leaves 0x2, where 0x2 & 0x19 and 0x2 & 0x1c are 0 but 0x2 & 0x1a is 2, so
        // only the header is read and set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.achievementEnabled
                    viewModelAchievementEnabled = viewModel.getAchievementEnabled();
                }
                // Observes the current achievementEnabled LiveData as local field 0, or nothing
                // when the view model is null.
                updateLiveDataRegistration(0, viewModelAchievementEnabled);


                if (viewModelAchievementEnabled != null) {
                    // read viewModel.achievementEnabled.getValue()
                    viewModelAchievementEnabledGetValue = viewModelAchievementEnabled.getValue();
                }
                // a missing value counts as false
                safeUnboxViewModelAchievementEnabledGetValue = ViewDataBinding.safeUnbox(viewModelAchievementEnabledGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageEnabled
                    viewModelMessageEnabled = viewModel.getMessageEnabled();
                }
                updateLiveDataRegistration(2, viewModelMessageEnabled);


                if (viewModelMessageEnabled != null) {
                    // read viewModel.messageEnabled.getValue()
                    viewModelMessageEnabledGetValue = viewModelMessageEnabled.getValue();
                }
                // As with achievementEnabled, a null value or missing view model leaves
                // newMessageSwitch unchecked.
                safeUnboxViewModelMessageEnabledGetValue = ViewDataBinding.safeUnbox(viewModelMessageEnabledGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.teamName
                    viewModelTeamName = viewModel.getTeamName();
                }
                // The header text gets null when no view model or no name value is available.
                updateLiveDataRegistration(1, viewModelTeamName);


                if (viewModelTeamName != null) {
                    // read viewModel.teamName.getValue()
                    viewModelTeamNameGetValue = viewModelTeamName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.newChallengeSwitch, safeUnboxViewModelAchievementEnabledGetValue);
        }
        // Listeners go on only during a full invalidate; each reads mViewModel when it fires, and
        // the null first argument means no plain checked-change listener is set.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.newChallengeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, newChallengeSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.newMessageSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, newMessageSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.newMessageSwitch, safeUnboxViewModelMessageEnabledGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingHeader, viewModelTeamNameGetValue);
        }
    }
}
