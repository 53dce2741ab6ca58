/*
 * Keeps the review dialog's views in step with a ReviewViewModel and writes the user's input back
 * to it. Observers, setViewModel and invalidateAll only set bits and request a rebind.
 * executeBindings then snapshots the bits and works in two passes. The first pass rereads each
 * affected value and unboxes it. The second applies text, rating, visibility and enabled state.
 * Text typed in opinionsInput and stars chosen on ratingBar flow back into opinion and
 * ratingStarCount through two inverse listeners.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

/**
 * Adds the observation, dirty-bit and rebind logic to the view fields declared in
 * ReviewDialogFragmentBinding.
 */
public class ReviewDialogFragmentBindingImpl extends ReviewDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression take the slots after the bound views:
        // review_star at 8, rate_dialog_header_background at 9, rating_title at 10 and
        // rate_dialog_close at 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.review_star, 8);
        sViewsWithIds.put(R.id.rate_dialog_header_background, 9);
        sViewsWithIds.put(R.id.rating_title, 10);
        sViewsWithIds.put(R.id.rate_dialog_close, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener opinionsInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText's current text into viewModel.opinion each time it changes. When the
        // view model or its opinion LiveData is null, the text is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.opinion.value
            java.lang.String viewModelOpinionValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(opinionsInput);
            // localize variables for thread safety
            // viewModel.opinion
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOpinion = null;
            // viewModel
            com.telletia.android.review.ReviewViewModel viewModel = mViewModel;
            // viewModel != null, then viewModel.opinion != null
            boolean viewModelOpinionJavaLangObjectNull = false;

            viewModelOpinionJavaLangObjectNull = (viewModel) != (null);
            if (viewModelOpinionJavaLangObjectNull) {

                viewModelOpinion = viewModel.getOpinion();

                viewModelOpinionJavaLangObjectNull = (viewModelOpinion) != (null);
                if (viewModelOpinionJavaLangObjectNull) {

                    // If an observer is registered on slot 4, this write sets bit 0x10 and
                    // schedules a pass that pushes the text back to opinionsInput.
                    viewModelOpinion.setValue(((java.lang.String) viewModelOpinionValue));
                }
            }
        }
    };
    /**
     * Reads the bar's float rating and stores it in viewModel.ratingStarCount when the view model
     * and that LiveData both exist. For example, a rating of 4.0f is stored as Float 4.0.
     */
    private androidx.databinding.InverseBindingListener ratingBarandroidRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ratingStarCount.value
            float viewModelRatingStarCountValue = ratingBar.getRating();
            // localize variables for thread safety
            // viewModel
            com.telletia.android.review.ReviewViewModel viewModel = mViewModel;
            // viewModel != null, then viewModel.ratingStarCount != null
            boolean viewModelRatingStarCountJavaLangObjectNull = false;
            // viewModel.ratingStarCount
            androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelRatingStarCount = null;

            viewModelRatingStarCountJavaLangObjectNull = (viewModel) != (null);
            if (viewModelRatingStarCountJavaLangObjectNull) {

                // read viewModel.ratingStarCount
                viewModelRatingStarCount = viewModel.getRatingStarCount();

                viewModelRatingStarCountJavaLangObjectNull = (viewModelRatingStarCount) != (null);
                if (viewModelRatingStarCountJavaLangObjectNull) {

                    // Autoboxing the float means the value stored by this listener is never null.
                    viewModelRatingStarCount.setValue(((java.lang.Float) viewModelRatingStarCountValue));
                }
            }
        }
    };

    /**
     * Every bit starts set, so hasPendingBindings is true until the constructor's invalidateAll
     * replaces the bits with 0x80. Every later read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ReviewDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the NestedScrollView root at 0, the seven bound views at 1 to 7, and the
        // four views with only an id at 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ReviewDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, matching ids 0 to 5 in executeBindings. The
        // cast slots follow the base constructor's parameter order, for example opinionsInput from
        // slot 4 and ratingBar from slot 2.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.opinionsInput.setTag(null);
        this.rateDialogLater.setTag(null);
        this.rateDialogMessage.setTag(null);
        this.rateDialogReview.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingHeader.setTag(null);
        this.sendOpinion.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which sets every value and installs both inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone reaches every block, because each mask in executeBindings (0xff,
                // 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0 and 0x80) contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled. Other ids change nothing and return false.
        if (3 == variableId) {
            setViewModel((com.telletia.android.review.ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telletia.android.review.ReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of all six value masks, so a new view model causes all six LiveData to
            // be reread and re-registered. The listener block keyed on 0x80 does not rerun. The
            // inverse listeners read mViewModel each time they fire, so they already target the
            // new view model.
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 enableSend, 1
        // isPositive, 2 showRatingBar, 3 ratingStarCount, 4 opinion, 5 showOpinions. Each case
        // casts to the LiveData type registered in that slot, and unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableSend((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPositive((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowRatingBar((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRatingStarCount((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelOpinion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowOpinions((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableSend(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelEnableSend, int fieldId) {
        // Here and in each handler below, only fieldId 0 counts as a change. It ORs in that
        // value's bit (0x1 here) and returns true, while other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPositive(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsPositive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRatingBar(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelShowRatingBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the rating shown on the bar and whether ratingHeader is visible.
     */
    private boolean onChangeViewModelRatingStarCount(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelRatingStarCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpinion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOpinion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOpinions(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelShowOpinions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change that arrives while views are
        // being updated sets new bits for another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false, 0 or 0.0f. Each apply step below uses the same mask as its
        // read step, so a block that was skipped never pushes its defaults to a view.
        java.lang.String viewModelOpinionValue = null;
        java.lang.String viewModelIsPositiveRateDialogHeaderHighRateRateDialogHeaderLowRate = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelEnableSend = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsPositive = null;
        int viewModelIsPositiveViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelRatingStarCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOpinion = null;
        int viewModelShowOpinionsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelShowOpinions = null;
        com.telletia.android.review.ReviewViewModel viewModel = mViewModel;
        java.lang.Float viewModelRatingStarCountValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelRatingStarCountValue = 0.0f;
        int viewModelShowRatingBarViewVISIBLEViewGONE = 0;
        int viewModelShowRatingBarViewGONEViewVISIBLE = 0;
        int viewModelRatingStarCountGreaterThanZeroViewGONEViewVISIBLE = 0;
        boolean viewModelRatingStarCountGreaterThanZero = false;
        java.lang.Boolean viewModelEnableSendValue = null;
        java.lang.Boolean viewModelIsPositiveValue = null;
        java.lang.Boolean viewModelShowRatingBarValue = null;
        java.lang.Boolean viewModelShowOpinionsValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelShowRatingBar = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowOpinionsValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSendValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowRatingBarValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPositiveValue = false;

        // 0xff is the union of the eight base bits. Each read below still runs only when its own
        // mask matches.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 combines enableSend (0x1), a new view model (0x40) and full invalidation
            // (0x80). The later masks 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 swap in their own bit in the
            // same way.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableSend
                        viewModelEnableSend = viewModel.getEnableSend();
                    }
                    // Moves slot 0's observer onto the current LiveData. Passing null when there
                    // is no view model clears the slot.
                    updateLiveDataRegistration(0, viewModelEnableSend);

                    // safeUnbox turns a null Boolean into false, so a missing enableSend leaves
                    // sendOpinion disabled.
                    if (viewModelEnableSend != null) {
                        // read viewModel.enableSend.getValue()
                        viewModelEnableSendValue = viewModelEnableSend.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableSend.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSendValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableSendValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPositive
                        viewModelIsPositive = viewModel.isPositive();
                    }
                    updateLiveDataRegistration(1, viewModelIsPositive);

                    // A missing isPositive unboxes to false. That selects
                    // rate_dialog_header_low_rate and hides both the later and review buttons.
                    if (viewModelIsPositive != null) {
                        // read viewModel.isPositive.getValue()
                        viewModelIsPositiveValue = viewModelIsPositive.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPositive.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPositiveValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPositiveValue);

                    if((dirtyFlags & 0xc2L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPositiveValue) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }

                    // read viewModel.isPositive ? @string/rate_dialog_header_high_rate : @string/rate_dialog_header_low_rate
                    viewModelIsPositiveRateDialogHeaderHighRateRateDialogHeaderLowRate = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPositiveValue) ? (rateDialogMessage.getResources().getString(R.string.rate_dialog_header_high_rate)) : (rateDialogMessage.getResources().getString(R.string.rate_dialog_header_low_rate)));
                    // read viewModel.isPositive ? View.VISIBLE : View.GONE
                    viewModelIsPositiveViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPositiveValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRatingBar
                        viewModelShowRatingBar = viewModel.getShowRatingBar();
                    }
                    updateLiveDataRegistration(2, viewModelShowRatingBar);

                    // A missing showRatingBar unboxes to false, which makes rateDialogMessage GONE
                    // and ratingBar VISIBLE.
                    if (viewModelShowRatingBar != null) {
                        // read viewModel.showRatingBar.getValue()
                        viewModelShowRatingBarValue = viewModelShowRatingBar.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showRatingBar.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowRatingBarValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRatingBarValue);

                    if((dirtyFlags & 0xc4L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowRatingBarValue) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // read viewModel.showRatingBar ? View.VISIBLE : View.GONE
                    viewModelShowRatingBarViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowRatingBarValue) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.showRatingBar ? View.GONE : View.VISIBLE
                    viewModelShowRatingBarViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowRatingBarValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ratingStarCount
                        viewModelRatingStarCount = viewModel.getRatingStarCount();
                    }
                    updateLiveDataRegistration(3, viewModelRatingStarCount);

                    // A missing rating unboxes to 0.0f and fails the greater-than-zero test. For
                    // example, null gives rating 0 with ratingHeader VISIBLE, while 3.0f gives
                    // rating 3 with ratingHeader GONE.
                    if (viewModelRatingStarCount != null) {
                        // read viewModel.ratingStarCount.getValue()
                        viewModelRatingStarCountValue = viewModelRatingStarCount.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ratingStarCount.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRatingStarCountValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRatingStarCountValue);
                    // read viewModel.ratingStarCount.getValue() > 0
                    viewModelRatingStarCountGreaterThanZero = (androidxDatabindingViewDataBindingSafeUnboxViewModelRatingStarCountValue) > (0.0f);

                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelRatingStarCountGreaterThanZero) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read viewModel.ratingStarCount.getValue() > 0 ? View.GONE : View.VISIBLE
                    viewModelRatingStarCountGreaterThanZeroViewGONEViewVISIBLE = ((viewModelRatingStarCountGreaterThanZero) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.opinion
                        viewModelOpinion = viewModel.getOpinion();
                    }
                    updateLiveDataRegistration(4, viewModelOpinion);

                    // The opinion is read without unboxing, and a null value goes to setText as it
                    // is.
                    if (viewModelOpinion != null) {
                        // read viewModel.opinion.getValue()
                        viewModelOpinionValue = viewModelOpinion.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOpinions
                        viewModelShowOpinions = viewModel.getShowOpinions();
                    }
                    updateLiveDataRegistration(5, viewModelShowOpinions);

                    // A missing showOpinions unboxes to false and hides both opinionsInput and
                    // sendOpinion.
                    if (viewModelShowOpinions != null) {
                        // read viewModel.showOpinions.getValue()
                        viewModelShowOpinionsValue = viewModelShowOpinions.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showOpinions.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowOpinionsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOpinionsValue);

                    if((dirtyFlags & 0xe0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowOpinionsValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read viewModel.showOpinions ? View.VISIBLE : View.GONE
                    viewModelShowOpinionsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowOpinionsValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0xd0L) != 0) {

            // Typed text comes back the other way through opinionsInputandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opinionsInput, viewModelOpinionValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // In this code, opinionsInput and sendOpinion share a single visibility value.
            this.opinionsInput.setVisibility(viewModelShowOpinionsViewVISIBLEViewGONE);
            this.sendOpinion.setVisibility(viewModelShowOpinionsViewVISIBLEViewGONE);
        }
        // Only the full-invalidation bit installs the listeners, so setViewModel alone never
        // reattaches them. The last argument to setTextWatcher and the second to setListeners are
        // the inverse listeners that feed opinion and ratingStarCount.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.opinionsInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, opinionsInputandroidTextAttrChanged);
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, (android.widget.RatingBar.OnRatingBarChangeListener)null, ratingBarandroidRatingAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both buttons are VISIBLE only when isPositive is true. The same flag chooses between
            // the high-rate and low-rate header strings.
            this.rateDialogLater.setVisibility(viewModelIsPositiveViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateDialogMessage, viewModelIsPositiveRateDialogHeaderHighRateRateDialogHeaderLowRate);
            this.rateDialogReview.setVisibility(viewModelIsPositiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The two views take opposite visibilities from showRatingBar: true shows
            // rateDialogMessage and hides ratingBar, and false does the reverse.
            this.rateDialogMessage.setVisibility(viewModelShowRatingBarViewVISIBLEViewGONE);
            this.ratingBar.setVisibility(viewModelShowRatingBarViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // User changes to the bar return through ratingBarandroidRatingAttrChanged into
            // ratingStarCount.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, androidxDatabindingViewDataBindingSafeUnboxViewModelRatingStarCountValue);
            this.ratingHeader.setVisibility(viewModelRatingStarCountGreaterThanZeroViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Enabled only when enableSend holds true. False or null disables the button.
            this.sendOpinion.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableSendValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.enableSend
        flag 1 (0x2L): viewModel.isPositive
        flag 2 (0x4L): viewModel.showRatingBar
        flag 3 (0x8L): viewModel.ratingStarCount
        flag 4 (0x10L): viewModel.opinion
        flag 5 (0x20L): viewModel.showOpinions
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.ratingStarCount.value > 0 is false
        flag 9 (0x200L): viewModel.ratingStarCount.value > 0 is true
        flag 10 (0x400L): viewModel.showRatingBar.value is false
        flag 11 (0x800L): viewModel.showRatingBar.value is true
        flag 12 (0x1000L): viewModel.showOpinions.value is false
        flag 13 (0x2000L): viewModel.showOpinions.value is true
        flag 14 (0x4000L): viewModel.showRatingBar.value is false
        flag 15 (0x8000L): viewModel.showRatingBar.value is true
        flag 16 (0x10000L): viewModel.isPositive.value is false
        flag 17 (0x20000L): viewModel.isPositive.value is true
        flag 18 (0x40000L): viewModel.isPositive.value is false
        flag 19 (0x80000L): viewModel.isPositive.value is true
    flag mapping end*/
}
