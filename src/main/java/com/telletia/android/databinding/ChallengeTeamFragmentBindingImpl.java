/*
 * Keeps the views of a team screen in step with a ChallengeTeamViewModel whose values are LiveData
 * fields. Team name, team description and the auto-leave switch are bound both ways; the other
 * values go one way, into text, images and visibility. setViewModel, invalidateAll and the
 * LiveData callbacks routed through onFieldChange only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes those bits, re-reads just the affected LiveData,
 * re-registers their observers and updates the matching views. Edits flow back through three
 * InverseBindingListeners, and clicks reach the view model through _internalCallbackOnClick.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telletia.android.R;

/**
 * Doubles as the receiver for the four click callbacks, which report back by the source id each
 * was built with.
 */
public class ChallengeTeamFragmentBindingImpl extends ChallengeTeamFragmentBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slots in the bindings array, for views that are found by id
     * rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These eight views take slots 22 to 29, after slots 0 to 21 used by the tagged views, so
        // the array passed to mapBindings needs 30 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.theme_header, 22);
        sViewsWithIds.put(R.id.team_name_layout, 23);
        sViewsWithIds.put(R.id.team_name_bottom, 24);
        sViewsWithIds.put(R.id.team_achievement_header, 25);
        sViewsWithIds.put(R.id.team_condition_border, 26);
        sViewsWithIds.put(R.id.team_description_layout, 27);
        sViewsWithIds.put(R.id.textView3, 28);
        sViewsWithIds.put(R.id.textView, 29);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Root-level TextViews with no field in the parent class; they only take state-driven
     * visibility in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener autoLeaveandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes the switch's checked state into viewModel.enabledAutoLeave; installed on the
        // switch in the first full pass of executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.enabledAutoLeave
            //         is viewModel.enabledAutoLeave.setValue((boolean) InverseBindingAdapter.getBooleanChannelValue)
            boolean teamTypeandroidCheckedJavaLangBooleanViewModelEnabledAutoLeave = autoLeave.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel viewModel = mViewModel;
            // viewModel.enabledAutoLeave
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabledAutoLeave = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or a null LiveData, the user's toggle is not written anywhere
            // and the view model keeps its old value.
            if (viewModelJavaLangObjectNull) {


                // The LiveData is looked up again on each change rather than cached, so a view
                // model swapped in by setViewModel receives the edit.
                viewModelEnabledAutoLeave = viewModel.getEnabledAutoLeave();

                viewModelJavaLangObjectNull = (viewModelEnabledAutoLeave) != (null);
                if (viewModelJavaLangObjectNull) {




                    // setValue notifies observers, so this binding's own observer sets bit 0x80
                    // and the next pass calls setChecked with the same value; the library setter
                    // leaves the switch alone when the state already matches, which ends the loop.
                    viewModelEnabledAutoLeave.setValue(((boolean) (teamTypeandroidCheckedJavaLangBooleanViewModelEnabledAutoLeave)));
                }
            }
        }
    };
    /**
     * Copies the text typed in teamDescription into viewModel.teamDescription; same null rules as
     * the switch listener above.
     */
    private androidx.databinding.InverseBindingListener teamDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.teamDescription
            //         is viewModel.teamDescription.setValue((java.lang.String) InverseBindingAdapter.getStringChannelValue)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(teamDescription);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel viewModel = mViewModel;
            // viewModel.teamDescription
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTeamDescription = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model or null LiveData drops the typed text without error.
            if (viewModelJavaLangObjectNull) {


                viewModelTeamDescription = viewModel.getTeamDescription();

                viewModelJavaLangObjectNull = (viewModelTeamDescription) != (null);
                if (viewModelJavaLangObjectNull) {




                    // This triggers bit 0x40 and a rebind; the library setText skips a view whose
                    // text already matches, so the cursor and the text watcher are not disturbed
                    // by the echo.
                    viewModelTeamDescription.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies the text typed in teamName into viewModel.teamName, with the same null handling and
     * echo behavior as the description listener.
     */
    private androidx.databinding.InverseBindingListener teamNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.teamName
            //         is viewModel.teamName.setValue((java.lang.String) InverseBindingAdapter.getStringChannelValue)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(teamName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel viewModel = mViewModel;
            // viewModel.teamName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTeamName = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTeamName = viewModel.getTeamName();

                viewModelJavaLangObjectNull = (viewModelTeamName) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Sets bit 0x4 through onFieldChange, so the next pass re-reads teamName and
                    // hands it back to setText.
                    viewModelTeamName.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Pending-work bits, guarded by synchronized(this): 0x1 to 0x200 are the ten LiveData fields
     * in the order of onFieldChange's local ids, 0x400 is a new view model and 0x800 means rebind
     * everything. Starting at -1L, with every bit set, marks the binding dirty before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The click listeners' names run one ahead of their source ids: mCallback2 has id 1,
     * mCallback3 id 2, mCallback4 id 3 and mCallback5 id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Inflation entry point: mapBindings walks the root's tree and fills a 30-slot array, by
     * binding tag for slots 0 to 21 and by sViewsWithIds for slots 22 to 29.
     */
    public ChallengeTeamFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and hands the views to the parent class.
     */
    private ChallengeTeamFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed LiveData fields and matches local ids 0 to 9 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag each tagged view carried so mapBindings could find it, leaving the tag
        // free for other use.
        this.autoLeave.setTag(null);
        this.autoLeaveBorder.setTag(null);
        this.autoLeaveHeader.setTag(null);
        this.iconBottomBorder.setTag(null);
        // Slot 0 is the layout root, a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.members.setTag(null);
        this.ownerDescription.setTag(null);
        this.teamAchievement.setTag(null);
        this.teamAchievementButton.setTag(null);
        this.teamAchievementOption.setTag(null);
        this.teamDescription.setTag(null);
        this.teamDescriptionHeader.setTag(null);
        this.teamIconImage.setTag(null);
        this.teamMembersHeader.setTag(null);
        this.teamName.setTag(null);
        this.teamNameHeader.setTag(null);
        this.teamOptionHeader.setTag(null);
        this.teamOptionText.setTag(null);
        this.textView2.setTag(null);
        this.themeName.setTag(null);
        // Links the root view back to this binding so it can be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
        // Each listener forwards to _internalCallbackOnClick with its id; ids 1 and 2 lead to
        // onAchievementConditionClick, ids 3 and 4 to onAchievementMessageClick.
        mCallback5 = new com.telletia.android.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.telletia.android.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.telletia.android.generated.callback.OnClickListener(this, 2);
        // The first full pass, which also installs the listeners, runs when the scheduled rebind
        // executes.
        invalidateAll();
    }

    /**
     * Forces every value to be re-read and every listener to be installed again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 lies inside every mask tested in executeBindings,
                // so the other bits add nothing.
                mDirtyFlags = 0x800L;
        }
        // Only schedules the work; views change when executeBindings runs.
        requestRebind();
    }

    /**
     * True while any bit is set, that is, after a change and before executeBindings has taken the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Layout-variable setter by binding id; returns false for ids that are not variables of this
     * layout so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of viewModel
        if (3 == variableId) {
            // A value that is not a ChallengeTeamViewModel makes this cast throw
            // ClassCastException; null is accepted.
            setViewModel((com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the view model; null is allowed and leaves every bound value null on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 appears in every per-field mask, so the next pass re-reads all ten
            // LiveData from the new model and moves the observers off the old ones.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding itself that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData fires; localFieldId is the first argument given to
     * updateLiveDataRegistration in executeBindings, and each case turns it into one dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: teamName is registered as id 2, so its change lands in case 2 and sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeamNameHeader((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAchieveMessageImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTeamName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel.State>) object, fieldId);
            case 4 :
                return onChangeViewModelAchievementCondition((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelThemeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTeamDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEnabledAutoLeave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTeamDescriptionHeader((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelThemeIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 9 change nothing and request no rebind.
        return false;
    }
    /**
     * Returns true only for fieldId 0, the id these LiveData observers report; true tells the base
     * class to schedule executeBindings. The nine handlers below follow the same pattern with bits
     * 0x2 through 0x200.
     */
    private boolean onChangeViewModelTeamNameHeader(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTeamNameHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAchieveMessageImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAchieveMessageImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTeamName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives all state-based visibility, focus and click settings.
     */
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel.State> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAchievementCondition(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAchievementCondition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThemeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTeamDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledAutoLeave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabledAutoLeave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamDescriptionHeader(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTeamDescriptionHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThemeIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views, reading only what the dirty bits call for. It must run
     * on the main thread, as it touches views and the LiveData observers.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0, which is what views receive when the view model
        // or a LiveData is null.
        java.lang.Integer viewModelTeamNameHeader = null;
        com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabledAutoLeave = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTeamNameHeader1 = null;
        java.lang.Integer viewModelTeamDescriptionHeader = null;
        java.lang.Boolean ViewModelEnabledAutoLeaveJavaLangBoolean = null;
        java.lang.String viewModelThemeIconUrlValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTeamDescription1 = null;
        java.lang.String viewModelAchievementCondition = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTeamDescriptionHeader1 = null;
        androidx.lifecycle.MutableLiveData<com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel.State> viewModelState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTeamName1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAchievementCondition1 = null;
        com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel.State viewModelStateValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThemeName1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAchieveMessageImageUrl1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThemeIconUrl1 = null;
        boolean isViewModelEnabledAutoLeave = false;
        java.lang.String viewModelAchieveMessageImageUrlValue = null;
        java.lang.String viewModelTeamDescriptionValue = null;
        java.lang.String viewModelTeamNameValue = null;
        java.lang.String viewModelThemeNameValue = null;
        boolean viewModelStateNotCreate = false;
        boolean viewModelStateView = false;
        boolean viewModelStateNotView = false;
        boolean viewModelStateCreate = false;
        boolean viewModelStateUpdate = false;
        int viewModelStateNotCreateVisibility = 0;
        int viewModelStateViewVisibility = 0;
        int viewModelStateNotViewVisibility = 0;
        int viewModelStateCreateGoneVisibility = 0;
        int viewModelStateUpdateVisibility = 0;

        // 0xfff covers the twelve pending bits; when none is set, no value is read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is one field bit plus 0x400 and 0x800, here 0x1 | 0x400 | 0x800; the field
            // is re-read when it changed, when the view model changed or on a full rebind.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // A null view model leaves the LiveData reference null.
                    if (viewModel != null) {
                        // read viewModel.teamNameHeader
                        viewModelTeamNameHeader1 = viewModel.getTeamNameHeader();
                    }
                    // Moves the id-0 observer to the current LiveData; passing null drops the old
                    // observer so a discarded view model stops driving these views.
                    updateLiveDataRegistration(0, viewModelTeamNameHeader1);


                    if (viewModelTeamNameHeader1 != null) {
                        // read viewModel.teamNameHeader.getValue()
                        viewModelTeamNameHeader = viewModelTeamNameHeader1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.achieveMessageImageUrl
                        viewModelAchieveMessageImageUrl1 = viewModel.getAchieveMessageImageUrl();
                    }
                    updateLiveDataRegistration(1, viewModelAchieveMessageImageUrl1);


                    if (viewModelAchieveMessageImageUrl1 != null) {
                        // read viewModel.achieveMessageImageUrl.getValue()
                        viewModelAchieveMessageImageUrlValue = viewModelAchieveMessageImageUrl1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teamName
                        viewModelTeamName1 = viewModel.getTeamName();
                    }
                    updateLiveDataRegistration(2, viewModelTeamName1);


                    if (viewModelTeamName1 != null) {
                        // read viewModel.teamName.getValue()
                        viewModelTeamNameValue = viewModelTeamName1.getValue();
                    }
            }
            // Example: on a full rebind dirtyFlags is 0x800, and 0x800 & 0xc08 is nonzero, so
            // state is read here.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateLiveDataRegistration(3, viewModelState);


                    // A null state counts as neither CREATE, VIEW nor UPDATE, so it yields the
                    // same flags as UPDATE except that viewModelStateUpdate is false.
                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateValue = viewModelState.getValue();
                    }


                    // read viewModel.state != State.CREATE
                    viewModelStateNotCreate = (viewModelStateValue) != (com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel.State.CREATE);
                    // read viewModel.state == State.VIEW
                    viewModelStateView = (viewModelStateValue) == (com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel.State.VIEW);
                    // read viewModel.state != State.VIEW
                    viewModelStateNotView = (viewModelStateValue) != (com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel.State.VIEW);
                    // read viewModel.state == State.CREATE
                    viewModelStateCreate = (viewModelStateValue) == (com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel.State.CREATE);
                    // read viewModel.state == State.UPDATE
                    viewModelStateUpdate = (viewModelStateValue) == (com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel.State.UPDATE);
                // Each comparison records its branch as one of a pair of bits from 0x1000 to
                // 0x200000. These bits exist only in this local copy; mDirtyFlags never holds
                // them.
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelStateNotCreate) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelStateView) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelStateNotView) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelStateCreate) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelStateUpdate) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.state != State.CREATE ? View.VISIBLE : View.GONE
                    viewModelStateNotCreateVisibility = ((viewModelStateNotCreate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.state == State.VIEW ? View.VISIBLE : View.GONE
                    viewModelStateViewVisibility = ((viewModelStateView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.state != State.VIEW ? View.VISIBLE : View.GONE
                    viewModelStateNotViewVisibility = ((viewModelStateNotView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.state == State.CREATE ? View.GONE : View.VISIBLE
                    viewModelStateCreateGoneVisibility = ((viewModelStateCreate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.state == State.UPDATE ? View.VISIBLE : View.GONE
                    viewModelStateUpdateVisibility = ((viewModelStateUpdate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a change to achievementCondition alone gives dirtyFlags 0x10, so only this
            // block and the setText on teamAchievement run; state-based visibility is left as it
            // was.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.achievementCondition
                        viewModelAchievementCondition1 = viewModel.getAchievementCondition();
                    }
                    updateLiveDataRegistration(4, viewModelAchievementCondition1);


                    if (viewModelAchievementCondition1 != null) {
                        // read viewModel.achievementCondition.getValue()
                        viewModelAchievementCondition = viewModelAchievementCondition1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.themeName
                        viewModelThemeName1 = viewModel.getThemeName();
                    }
                    updateLiveDataRegistration(5, viewModelThemeName1);


                    if (viewModelThemeName1 != null) {
                        // read viewModel.themeName.getValue()
                        viewModelThemeNameValue = viewModelThemeName1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teamDescription
                        viewModelTeamDescription1 = viewModel.getTeamDescription();
                    }
                    updateLiveDataRegistration(6, viewModelTeamDescription1);


                    if (viewModelTeamDescription1 != null) {
                        // read viewModel.teamDescription.getValue()
                        viewModelTeamDescriptionValue = viewModelTeamDescription1.getValue();
                    }
            }
            // safeUnbox below turns a null Boolean into false, so a missing view model or value
            // shows the switch unchecked.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabledAutoLeave
                        viewModelEnabledAutoLeave = viewModel.getEnabledAutoLeave();
                    }
                    updateLiveDataRegistration(7, viewModelEnabledAutoLeave);


                    if (viewModelEnabledAutoLeave != null) {
                        // read viewModel.enabledAutoLeave.getValue()
                        ViewModelEnabledAutoLeaveJavaLangBoolean = viewModelEnabledAutoLeave.getValue();
                    }


                    // read safeUnbox(viewModel.enabledAutoLeave.getValue())
                    isViewModelEnabledAutoLeave = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelEnabledAutoLeaveJavaLangBoolean);
            }
            // 0xd00 is bit 0x100 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teamDescriptionHeader
                        viewModelTeamDescriptionHeader1 = viewModel.getTeamDescriptionHeader();
                    }
                    updateLiveDataRegistration(8, viewModelTeamDescriptionHeader1);


                    if (viewModelTeamDescriptionHeader1 != null) {
                        // read viewModel.teamDescriptionHeader.getValue()
                        viewModelTeamDescriptionHeader = viewModelTeamDescriptionHeader1.getValue();
                    }
            }
            // 0xe00 is bit 0x200 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.themeIconUrl
                        viewModelThemeIconUrl1 = viewModel.getThemeIconUrl();
                    }
                    updateLiveDataRegistration(9, viewModelThemeIconUrl1);


                    if (viewModelThemeIconUrl1 != null) {
                        // read viewModel.themeIconUrl.getValue()
                        viewModelThemeIconUrlValue = viewModelThemeIconUrl1.getValue();
                    }
            }
        }
        // The library setChecked leaves the switch alone when it is already in that state, so no
        // extra change event reaches autoLeaveandroidCheckedAttrChanged.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoLeave, isViewModelEnabledAutoLeave);
        }
        // Worked from the flags above: CREATE hides every view bound to NotCreate, CreateGone or
        // Update and shows teamAchievementButton. VIEW shows those bound to NotCreate, CreateGone
        // and View, and hides teamAchievementButton. UPDATE shows all of these except
        // ownerDescription.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.autoLeave.setVisibility(viewModelStateUpdateVisibility);
            this.autoLeaveBorder.setVisibility(viewModelStateNotCreateVisibility);
            this.autoLeaveHeader.setVisibility(viewModelStateUpdateVisibility);
            this.iconBottomBorder.setVisibility(viewModelStateCreateGoneVisibility);
            this.mboundView20.setVisibility(viewModelStateUpdateVisibility);
            this.mboundView8.setVisibility(viewModelStateCreateGoneVisibility);
            this.members.setVisibility(viewModelStateNotCreateVisibility);
            this.ownerDescription.setVisibility(viewModelStateViewVisibility);
            // With a NotView flag of false (state VIEW) the condition text can neither take focus
            // nor be clicked.
            this.teamAchievement.setFocusable(viewModelStateNotView);
            // Attaches mCallback2 (id 1) and sets clickable to the same flag, so the click reaches
            // onAchievementConditionClick only outside VIEW.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.teamAchievement, mCallback2, viewModelStateNotView);
            this.teamAchievementButton.setVisibility(viewModelStateNotViewVisibility);
            // The option image is focusable and clickable, through mCallback4 (id 3), only in
            // UPDATE.
            this.teamAchievementOption.setFocusable(viewModelStateUpdate);
            this.teamAchievementOption.setVisibility(viewModelStateCreateGoneVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.teamAchievementOption, mCallback4, viewModelStateUpdate);
            // Team name and description can be edited in CREATE and UPDATE, and a null state
            // behaves the same way; in VIEW both are disabled.
            this.teamDescription.setEnabled(viewModelStateNotView);
            this.teamMembersHeader.setVisibility(viewModelStateNotCreateVisibility);
            this.teamName.setEnabled(viewModelStateNotView);
            this.teamOptionHeader.setVisibility(viewModelStateCreateGoneVisibility);
            this.teamOptionText.setVisibility(viewModelStateUpdateVisibility);
            this.textView2.setVisibility(viewModelStateNotCreateVisibility);
        }
        // Runs only on a full rebind, so listeners are set in the first pass and again after
        // invalidateAll, never on ordinary value changes.
        if ((dirtyFlags & 0x800L) != 0) {

            // No plain check listener, only the inverse listener that writes the switch state back
            // into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoLeave, (android.widget.CompoundButton.OnCheckedChangeListener)null, autoLeaveandroidCheckedAttrChanged);
            // This button always calls onAchievementConditionClick through id 2; its visibility,
            // not a clickable flag, limits it to states other than VIEW.
            this.teamAchievementButton.setOnClickListener(mCallback3);
            // A text watcher whose after-change hook runs the inverse listener, so each edit in
            // teamDescription is copied to viewModel.teamDescription.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.teamDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, teamDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.teamName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, teamNameandroidTextAttrChanged);
            this.teamOptionText.setOnClickListener(mCallback5);
        }
        // A null condition is handed to setText as is.
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAchievement, viewModelAchievementCondition);
        }
        // Passes the URL string, which may be null, to loadImageWithCache on the option image.
        if ((dirtyFlags & 0xc02L) != 0) {

            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithCache(this.teamAchievementOption, viewModelAchieveMessageImageUrlValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamDescription, viewModelTeamDescriptionValue);
        }
        // The value is an Integer, not text, and goes to the project's own text adapter; it may be
        // null when the view model or LiveData is absent.
        if ((dirtyFlags & 0xd00L) != 0) {

            com.telletia.android.adapter.TextViewBindingAdapter.text(this.teamDescriptionHeader, viewModelTeamDescriptionHeader);
        }
        // Same image path as the option image, fed from themeIconUrl.
        if ((dirtyFlags & 0xe00L) != 0) {

            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithCache(this.teamIconImage, viewModelThemeIconUrlValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamName, viewModelTeamNameValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            com.telletia.android.adapter.TextViewBindingAdapter.text(this.teamNameHeader, viewModelTeamNameHeader);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.themeName, viewModelThemeNameValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel at click time, so clicks reach whatever view model is current, and a
        // click with no view model does nothing.
        switch(sourceId) {
            // From mCallback2 on teamAchievement, which is clickable only outside VIEW.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAchievementConditionClick();
                }
                break;
            }
            // From mCallback5 on teamOptionText, which is visible only in UPDATE.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAchievementMessageClick();
                }
                break;
            }
            // From mCallback4 on teamAchievementOption, clickable only in UPDATE.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAchievementMessageClick();
                }
                break;
            }
            // From mCallback3 on teamAchievementButton, which calls the same method as id 1.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAchievementConditionClick();
                }
                break;
            }
        }
    }
}
