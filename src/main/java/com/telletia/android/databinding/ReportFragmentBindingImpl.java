/*
 * Keeps the report screen's views in step with a ReportViewModel and sends user actions back to
 * it. Observers, setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, rereads the affected LiveData values and applies them to
 * the views. Text typed into reasonInput goes back into viewModel.reason through an inverse
 * listener, and a tap on btnReport calls onReportClick.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

/**
 * Implements the callback listener interface so the single click callback built in the constructor
 * leads back to _internalCallbackOnClick.
 */
public class ReportFragmentBindingImpl extends ReportFragmentBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression take the slots after the bound views:
        // report_reason takes slot 5 and label_report takes slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.report_reason, 5);
        sViewsWithIds.put(R.id.label_report, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * It is attached to btnReport only when executeBindings sees the full-invalidation bit 0x10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener reasonInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies reasonInput's current text into viewModel.reason. If the view model or its reason
        // LiveData is null, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.reason.value
            java.lang.String viewModelReasonValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reasonInput);
            // localize variables for thread safety
            // viewModel
            com.telletia.android.challenge.viewmodel.ReportViewModel viewModel = mViewModel;
            // viewModel.reason
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReason = null;
            // viewModel != null, then viewModel.reason != null
            boolean viewModelReasonJavaLangObjectNull = false;

            viewModelReasonJavaLangObjectNull = (viewModel) != (null);
            if (viewModelReasonJavaLangObjectNull) {

                viewModelReason = viewModel.getReason();

                viewModelReasonJavaLangObjectNull = (viewModelReason) != (null);
                if (viewModelReasonJavaLangObjectNull) {

                    // Text-change callbacks arrive on the main thread, which LiveData.setValue
                    // requires.
                    viewModelReason.setValue(((java.lang.String) viewModelReasonValue));
                }
            }
        }
    };

    /**
     * Every bit starts set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the bits to 0x10. Every later read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ReportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: the ScrollView root at 0, the four bound views at 1 to 4, and
        // the two views with only an id at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching registration ids 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.btnReport.setTag(null);
        this.labelWithName.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.profileIcon.setTag(null);
        this.reasonInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x10 alone is enough, because every mask tested in executeBindings
                // (0x1f, 0x19, 0x1a, 0x1c and 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled. Any other id changes nothing and returns false.
        if (3 == variableId) {
            setViewModel((com.telletia.android.challenge.viewmodel.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telletia.android.challenge.viewmodel.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of 0x19, 0x1a and 0x1c, so a new view model causes all three
            // LiveData to be reread and re-registered. The listener block keyed on 0x10 does not
            // rerun. Both listeners read mViewModel at the moment they fire, so they already act
            // on the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is reason, 1 is
        // profileImageUrl and 2 is name. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReason((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReason(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReason, int fieldId) {
        // Here and in the two handlers below, only fieldId 0 counts as a change. It ORs in that
        // value's bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock. A change that lands while views are being
        // updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their null defaults when their block's mask misses. Each apply step below
        // uses the same mask as its read step, so no default is ever pushed to a view by mistake.
        java.lang.String viewModelReasonValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelProfileImageUrlValue = null;
        com.telletia.android.challenge.viewmodel.ReportViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReason = null;
        java.lang.String viewModelNameValueReportReasonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImageUrl = null;
        java.lang.String viewModelNameGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x1 (reason), 0x8 (new view model) and 0x10 (full invalidation) combined.
            // Masks 0x1a and 0x1c below swap in 0x2 and 0x4 in the same way.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reason
                        viewModelReason = viewModel.getReason();
                    }
                    // Moves slot 0's observer to the current reason LiveData. Passing null when
                    // there is no view model clears the slot.
                    updateLiveDataRegistration(0, viewModelReason);

                    if (viewModelReason != null) {
                        // read viewModel.reason.value
                        viewModelReasonValue = viewModelReason.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileImageUrl
                        viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    }
                    updateLiveDataRegistration(1, viewModelProfileImageUrl);

                    if (viewModelProfileImageUrl != null) {
                        // read viewModel.profileImageUrl.value
                        viewModelProfileImageUrlValue = viewModelProfileImageUrl.getValue();
                    }
            }
            // With no view model or no name, viewModelNameGetValue stays null before the fixed
            // suffix is appended.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(2, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.value
                        viewModelNameGetValue = viewModelName.getValue();
                    }

                    // read viewModel.name.value + the report reason label
                    viewModelNameValueReportReasonText = (viewModelNameGetValue) + ("さんを通報する理由");
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The last argument of setTextWatcher is the inverse listener that writes edits back
            // to viewModel.reason.
            this.btnReport.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reasonInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reasonInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelWithName, viewModelNameValueReportReasonText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The URL is passed on as it is, null included, when the view model or its LiveData is
            // missing.
            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithNoImagePeople(this.profileIcon, viewModelProfileImageUrlValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonInput, viewModelReasonValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.telletia.android.challenge.viewmodel.ReportViewModel viewModel = mViewModel;

        // Reads mViewModel once. With no view model the click does nothing, and sourceId is not
        // checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onReportClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.reason
        flag 1 (0x2L): viewModel.profileImageUrl
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
