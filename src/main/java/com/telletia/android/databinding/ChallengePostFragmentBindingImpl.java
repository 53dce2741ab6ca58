/*
 * Binds a post screen's view model to a photo view and a button. The photo view shows the image at
 * the view model's url LiveData, and a click on the button calls onSendClick on the view model.
 * Three bits in mDirtyFlags record what changed: 0x1 for the url LiveData, 0x2 for the view model
 * and 0x4 for a full invalidate. Setters and change callbacks set these bits under the object lock
 * and request a rebind. executeBindings later takes and clears the bits and updates only the views
 * they cover.
 */
package com.telletia.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.generated.callback.OnClickListener;
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter;

public class ChallengePostFragmentBindingImpl extends ChallengePostFragmentBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.github.chrisbanes.photoview.PhotoView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    /**
     * Single click callback with source id 1, routed back to _internalCallbackOnClick on this
     * binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ChallengePostFragmentBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Maps the three views at indexes 0 to 2 of the layout into the bindings array; no
        // included layouts and no id-only views are declared.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChallengePostFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the url LiveData at local id 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.github.chrisbanes.photoview.PhotoView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 1);
        // Sets the full-invalidate bit so the first pass loads the image and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; any other id returns false and leaves state
        // unchanged, while a non-null object of another class under id 3 fails the cast.
        if (3 == variableId) {
            setViewModel((com.telletia.android.challenge.viewmodel.ChallengePostViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.telletia.android.challenge.viewmodel.ChallengePostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1; any other id is reported as no
        // change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then clearing under the lock means a change that lands while this pass runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrlGetValue = null;
        com.telletia.android.challenge.viewmodel.ChallengePostViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUrl = null;

        // 0x7 is every bit, so any url change, new view model or full invalidate rereads the url;
        // for example setViewModel leaves 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                // Points local field 0 at the current url LiveData so its later changes come back
                // through onFieldChange; with no view model this is called with null and no url is
                // observed.
                updateLiveDataRegistration(0, viewModelUrl);


                if (viewModelUrl != null) {
                    // read viewModel.url.getValue()
                    viewModelUrlGetValue = viewModelUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model, its url LiveData or that LiveData's value is
            // null.
            ImageViewBindingAdapter.loadImageWithCache(this.mboundView1, viewModelUrlGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidate attaches the listener; the callback reads mViewModel at click
            // time, so swapping the view model needs no reattach.
            this.mboundView2.setOnClickListener(mCallback22);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.telletia.android.challenge.viewmodel.ChallengePostViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied to a local first so a concurrent setViewModel cannot null it
        // between check and call; with none bound the click is dropped, and sourceId is not
        // checked since only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSendClick();
        }
    }
}
