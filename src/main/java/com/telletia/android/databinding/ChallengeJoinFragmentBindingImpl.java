/*
 * Binds nine LiveData values from a ChallengeJoinViewModel onto the views of a scroll-view layout,
 * and forwards join-button clicks to the view model. Each LiveData is observed under its own local
 * field slot, numbered 0 to 8. A change arrives in onFieldChange, which sets that slot's bit in
 * mDirtyFlags and returns true so a rebind is requested. setViewModel and invalidateAll set bits
 * in the same mDirtyFlags. executeBindings takes and clears the flags under the object lock,
 * rereads only the values whose bits are set, derives visibilities and the button label, and then
 * writes the views under the same masks.
 */
package com.telletia.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.telletia.android.challenge.view.ChallengeJoinFragment;

/**
 * Also acts as the listener for the click callback built in the constructor, which calls back into
 * _internalCallbackOnClick with source id 1.
 */
public class ChallengeJoinFragmentBindingImpl extends ChallengeJoinFragmentBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views located only by
     * id, so mapBindings finds the views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root and returns an array of 10 views indexed by binding
     * position, and the private constructor unpacks that array.
     */
    public ChallengeJoinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChallengeJoinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the number of LiveData observation slots, matching local field ids
        // 0 to 8 in onFieldChange. bindings[0] is the ScrollView root, kept below as mboundView0.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags placed on these views are needed only for mapBindings to locate them,
        // so each tag is cleared once its view is held in a field.
        this.btnJoin.setTag(null);
        this.challengeCaution.setTag(null);
        this.challengeDuration.setTag(null);
        this.joinTitle.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.teamColorBorder.setTag(null);
        this.teamDescription.setTag(null);
        this.teamIcon.setTag(null);
        this.teamName.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
        // Runs last so that mCallback1 is already assigned when the first binding pass attaches it
        // to btnJoin under bit 0x400.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x400 alone rather than OR-ing it in. This is enough because every
     * read mask in executeBindings (0x601 through 0x700) includes 0x400, so this one bit rereads
     * and rewrites everything. It is also the only bit that attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit set by a field change, setViewModel or invalidateAll has not yet
     * been taken by executeBindings. The read uses the same lock as the writers.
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
     * Variable id 3 is the view model. Any other id changes nothing and returns false, so the
     * caller learns that this layout has no such variable. A value of the wrong type fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (3 == variableId) {
            setViewModel((com.telletia.android.challenge.viewmodel.ChallengeJoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before bit 0x200 is set, so the next pass reads from the new object.
     * Bit 0x200 is part of every read mask, so all nine LiveData are fetched again and their slots
     * re-registered. notifyPropertyChanged(3) informs observers of this binding, and requestRebind
     * schedules the pass. With a null view model every LiveData local stays null, and each slot is
     * registered with null.
     */
    @Override
    public void setViewModel(@Nullable com.telletia.android.challenge.viewmodel.ChallengeJoinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Maps an observation slot to the handler that marks its bit. These slot numbers must match
     * the first argument of each updateLiveDataRegistration call in executeBindings. An unknown
     * slot returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTeamName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTeamColorDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<com.telletia.android.challenge.view.ChallengeJoinFragment.State>) object, fieldId);
            case 4 :
                return onChangeViewModelDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTeamColorStateList((androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report with fieldId 0. Only then is bit 0x1 set and true returned, which
     * makes the binding request a rebind; any other fieldId is ignored. The handlers below follow
     * the same pattern with bits 0x2 through 0x100.
     */
    private boolean onChangeViewModelIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTeamName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamColorDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelTeamColorDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both the Tutrial and Welcome checks in executeBindings and the text of
     * btnJoin.
     */
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<com.telletia.android.challenge.view.ChallengeJoinFragment.State> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 controls two views at once: the visibility of progressBar and the enabled state of
     * btnJoin.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamColorStateList(androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> ViewModelTeamColorStateList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies mDirtyFlags to a local and zeroes it inside the lock. A change that arrives during
     * the pass therefore sets fresh bits and leads to another pass instead of being lost. All
     * values are read into locals first, and views are written only afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIconUrlGetValue = null;
        java.lang.String viewModelTeamNameGetValue = null;
        Drawable viewModelTeamColorDrawableGetValue = null;
        ChallengeJoinFragment.State viewModelStateGetValue = null;
        LiveData<Drawable> viewModelTeamColorDrawable = null;
        boolean isViewModelStateTutrial = false;
        LiveData<java.lang.String> viewModelDuration = null;
        java.lang.String viewModelDurationGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        // mViewModel is read once, so every read in this pass comes from the same object even if
        // setViewModel runs at the same time.
        com.telletia.android.challenge.viewmodel.ChallengeJoinViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelTeamName = null;
        LiveData<ChallengeJoinFragment.State> viewModelState = null;
        java.lang.String btnJoinText = null;
        java.lang.String viewModelStateWelcomeText = null;
        boolean isViewModelStateWelcome = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelDescriptionEmptyViewGONEViewVISIBLE = 0;
        int viewModelDurationNullViewGONEViewVISIBLE = 0;
        boolean isViewModelDescriptionEmpty = false;
        boolean isViewModelDurationNull = false;
        LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean safeUnboxViewModelIsLoadingGetValue = false;
        boolean btnJoinEnabled = false;
        LiveData<ColorStateList> viewModelTeamColorStateList = null;
        ColorStateList viewModelTeamColorStateListGetValue = null;
        LiveData<java.lang.String> viewModelTitle = null;
        LiveData<java.lang.String> viewModelIconUrl = null;
        LiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGetValue = null;

        // 0x7ff covers bits 0 to 10, which are the bits that reach mDirtyFlags. The higher bits
        // from 0x800 upward are only added to the local copy during this pass.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read block runs when its own bit, the view-model bit 0x200 or the refresh bit
            // 0x400 is set. For example, 0x601 = 0x400 | 0x200 | 0x1 for iconUrl.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.getIconUrl();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 tracks whatever
                    // the current view model returns. getValue may still yield null, and that null
                    // is handed to loadImage.
                    updateLiveDataRegistration(0, viewModelIconUrl);


                    if (viewModelIconUrl != null) {
                        // read viewModel.iconUrl.getValue()
                        viewModelIconUrlGetValue = viewModelIconUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teamName
                        viewModelTeamName = viewModel.getTeamName();
                    }
                    updateLiveDataRegistration(1, viewModelTeamName);


                    if (viewModelTeamName != null) {
                        // read viewModel.teamName.getValue()
                        viewModelTeamNameGetValue = viewModelTeamName.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teamColorDrawable
                        viewModelTeamColorDrawable = viewModel.getTeamColorDrawable();
                    }
                    updateLiveDataRegistration(2, viewModelTeamColorDrawable);


                    if (viewModelTeamColorDrawable != null) {
                        // read viewModel.teamColorDrawable.getValue()
                        viewModelTeamColorDrawableGetValue = viewModelTeamColorDrawable.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateLiveDataRegistration(3, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }


                    // read (viewModel.state.getValue() == State.Tutrial)
                    isViewModelStateTutrial = (viewModelStateGetValue == ChallengeJoinFragment.State.Tutrial);
                // The inner test repeats the outer mask and so always passes. It only records the
                // branch on the local copy: 0x100000 for Tutrial, 0x80000 otherwise. Bit 0x80000
                // then enables the Welcome check below.
                if((dirtyFlags & 0x608L) != 0) {
                    if(isViewModelStateTutrial) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Duration sets both the text and the visibility of challengeDuration. A null value
            // gives GONE; any non-null value, an empty string included, gives VISIBLE.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    updateLiveDataRegistration(4, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.duration.getValue()
                        viewModelDurationGetValue = viewModelDuration.getValue();
                    }


                    // read (viewModel.duration.getValue() == null)
                    isViewModelDurationNull = (viewModelDurationGetValue == null);
                if((dirtyFlags & 0x610L) != 0) {
                    if(isViewModelDurationNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (viewModel.duration.getValue() == null) ? View.GONE : View.VISIBLE
                    viewModelDurationNullViewGONEViewVISIBLE = ((isViewModelDurationNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // Only an exact empty string hides teamDescription and challengeCaution. Because
            // "".equals(null) is false, a null description leaves both views VISIBLE, with null
            // text.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(6, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }


                    // read (viewModel.description.getValue() == "")
                    isViewModelDescriptionEmpty = "".equals(viewModelDescriptionGetValue);
                if((dirtyFlags & 0x640L) != 0) {
                    if(isViewModelDescriptionEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read (viewModel.description.getValue() == "") ? View.GONE : View.VISIBLE
                    viewModelDescriptionEmptyViewGONEViewVISIBLE = ((isViewModelDescriptionEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // safeUnbox turns a null Boolean into false. For example, a null or false value gives
            // progressBar GONE and btnJoin enabled, while true gives progressBar VISIBLE and
            // btnJoin disabled.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(7, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading.getValue())
                    safeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if((dirtyFlags & 0x680L) != 0) {
                    if(safeUnboxViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((safeUnboxViewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
                    // read !viewModel.isLoading.getValue()
                    btnJoinEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnboxViewModelIsLoadingGetValue));
            }
            // The color list is only read here; it is applied to btnJoin later, behind the
            // API-level check.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teamColorStateList
                        viewModelTeamColorStateList = viewModel.getTeamColorStateList();
                    }
                    updateLiveDataRegistration(8, viewModelTeamColorStateList);


                    if (viewModelTeamColorStateList != null) {
                        // read viewModel.teamColorStateList.getValue()
                        viewModelTeamColorStateListGetValue = viewModelTeamColorStateList.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {

                // read (viewModel.state.getValue() == State.Welcome)
                isViewModelStateWelcome = (viewModelStateGetValue == ChallengeJoinFragment.State.Welcome);


                // 0x80000 is set only when the state block ran and the state was not Tutrial, so
                // the Welcome comparison runs only when its result can reach the label. The inner
                // test always passes and just records 0x40000 or 0x20000.
                if ((dirtyFlags & 0x80000L) != 0) {
                    if(isViewModelStateWelcome) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read (viewModel.state.getValue() == State.Welcome) ? "参加する" : "閉じる"
                viewModelStateWelcomeText = ((isViewModelStateWelcome) ? ("参加する") : ("閉じる"));
        }

        // The label is chosen as follows. State Tutrial gives the first fixed label. State Welcome
        // sets 0x80000, makes isViewModelStateWelcome true and gives the Welcome label. Any other
        // state, or null, gives the remaining label. If the state block did not run, btnJoinText
        // stays null, but the setText under the same mask does not run either.
        if ((dirtyFlags & 0x608L) != 0) {

                // read (viewModel.state.getValue() == State.Tutrial) ? "チュートリアルを開始する" : viewModelStateWelcomeText
                btnJoinText = ((isViewModelStateTutrial) ? ("チュートリアルを開始する") : (viewModelStateWelcomeText));
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= 21) {

                // setBackgroundTintList is called only on API 21 and above; older devices skip the
                // tint. A null list is passed through as given.
                this.btnJoin.setBackgroundTintList(viewModelTeamColorStateListGetValue);
            }
        }
        // Both writes come from the single isLoading value, so the button is disabled exactly
        // while the progress bar shows.
        if ((dirtyFlags & 0x680L) != 0) {
            // api target 1

            this.btnJoin.setEnabled(btnJoinEnabled);
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // The listener object never changes, so it is attached only on a full refresh, which the
        // constructor starts.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.btnJoin.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnJoin, btnJoinText);
        }
        // challengeCaution takes the same visibility as teamDescription, so the two always hide or
        // show together.
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            this.challengeCaution.setVisibility(viewModelDescriptionEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamDescription, viewModelDescriptionGetValue);
            this.teamDescription.setVisibility(viewModelDescriptionEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.challengeDuration, viewModelDurationGetValue);
            this.challengeDuration.setVisibility(viewModelDurationNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinTitle, viewModelTitleGetValue);
        }
        // The drawable, possibly null, goes to the library adapter that sets the border's
        // background.
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.teamColorBorder, viewModelTeamColorDrawableGetValue);
        }
        // The icon URL, possibly null, is handed to the project's own image-loading adapter.
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImage(this.teamIcon, viewModelIconUrlGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamName, viewModelTeamNameGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.telletia.android.challenge.viewmodel.ChallengeJoinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model was copied from mViewModel first, so the null check and the call use the
        // same object. sourceId is not checked because mCallback1, with id 1, is the only callback
        // in this class. With no view model, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onclick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.iconUrl
        flag 1 (0x2L): viewModel.teamName
        flag 2 (0x4L): viewModel.teamColorDrawable
        flag 3 (0x8L): viewModel.state
        flag 4 (0x10L): viewModel.duration
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.description
        flag 7 (0x80L): viewModel.isLoading
        flag 8 (0x100L): viewModel.teamColorStateList
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.description.getValue() == "" ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.description.getValue() == "" ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.duration.getValue() == null ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): viewModel.duration.getValue() == null ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): viewModel.state.getValue() == State.Welcome ? "参加する" : "閉じる"
        flag 18 (0x40000L): viewModel.state.getValue() == State.Welcome ? "参加する" : "閉じる"
        flag 19 (0x80000L): viewModel.state.getValue() == State.Tutrial ? "チュートリアルを開始する" : (viewModel.state.getValue() == State.Welcome ? "参加する" : "閉じる")
        flag 20 (0x100000L): viewModel.state.getValue() == State.Tutrial ? "チュートリアルを開始する" : (viewModel.state.getValue() == State.Welcome ? "参加する" : "閉じる")
    flag mapping end*/
}
