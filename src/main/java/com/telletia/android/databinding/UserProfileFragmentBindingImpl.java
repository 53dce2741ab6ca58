/*
 * Binds user_profile_fragment to a UserProfileViewModel. The views are found once by id, and five
 * LiveData values from the model drive the icon, name, sex, age text and report button. One dirty
 * bit covers everything, so setting the model, invalidating or any LiveData change sets it and
 * requests a rebind. executeBindings then re-registers the observers and rewrites every view, and
 * report taps return through click callback id 1.
 */
package com.telletia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

/**
 * Binds user_profile_fragment: every view is found by its id; any change rebinds all values.
 */
public class UserProfileFragmentBindingImpl extends UserProfileFragmentBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array filled by mapBindings. Slot 0 holds
        // mboundView0, so the ids take slots 1 to 12, which is why the constructor asks for an
        // array of 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.age, 1);
        sViewsWithIds.put(R.id.age_label, 2);
        sViewsWithIds.put(R.id.age_label_border, 3);
        sViewsWithIds.put(R.id.btn_report, 4);
        sViewsWithIds.put(R.id.button_border, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.name_label, 7);
        sViewsWithIds.put(R.id.name_label_border, 8);
        sViewsWithIds.put(R.id.profile_icon, 9);
        sViewsWithIds.put(R.id.sex, 10);
        sViewsWithIds.put(R.id.sex_label, 11);
        sViewsWithIds.put(R.id.sex_label_border, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public UserProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching registration slots 0 to 4 in
        // executeBindings. The casts read the bindings slots in the same numbering as
        // sViewsWithIds, so the two must stay in step.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick switches on, so the two must match for
        // report taps to reach the model.
        mCallback1 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass runs even with no model: texts are cleared,
        // and the report button and its border are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Only variable id 3 sets the model. Any other id is left alone, and false tells the
        // caller it was not handled.
        if (3 == variableId) {
            setViewModel((com.telletia.android.challenge.viewmodel.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telletia.android.challenge.viewmodel.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed LiveData change rebinds every value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A change that arrives while the
        // views are being written sets them again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telletia.android.challenge.viewmodel.UserProfileViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) == 0) return;
        // Each of slots 0 to 4 tracks one LiveData. Passing the current instance, or null when
        // there is no model, moves the observer there, so later value changes reach onFieldChange.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.getProfileImageUrl() : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.getName() : null);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.getSex() : null);
        updateLiveDataRegistration(3, viewModel != null ? viewModel.getAge() : null);
        updateLiveDataRegistration(4, viewModel != null ? viewModel.getReportable() : null);
        this.btnReport.setOnClickListener(mCallback1);
        com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithCache(this.profileIcon, viewModel != null ? viewModel.getProfileImageUrl().getValue() : null);
        this.name.setText(viewModel != null ? viewModel.getName().getValue() : null);
        this.sex.setText(viewModel != null ? viewModel.getSex().getValue() : null);
        Integer ageGroup = viewModel != null ? viewModel.getAge().getValue() : null;
        // For example, an age value of 20 is passed as the format argument of
        // user_profile_age_group. A null age or a null model leaves the text empty.
        this.age.setText(ageGroup != null ? getRoot().getContext().getString(R.string.user_profile_age_group, ageGroup) : null);
        // Only a stored TRUE shows the button and its border. False, a null value or a null model
        // hide both with GONE, which also removes the space they take.
        boolean reportable = viewModel != null && Boolean.TRUE.equals(viewModel.getReportable().getValue());
        this.btnReport.setVisibility(reportable ? View.VISIBLE : View.GONE);
        this.buttonBorder.setVisibility(reportable ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.telletia.android.challenge.viewmodel.UserProfileViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                // A tap that arrives before any model is set does nothing.
                if (viewModel != null) viewModel.onReportClick();
                break;
            }
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
