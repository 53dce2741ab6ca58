/*
 * Fills InviteFragmentBinding from invite_fragment. It observes four LiveData from the view model:
 * the description, child description, team name and icon URL. A change in any of them, or a new
 * view model, sets bit 0 of mDirtyFlags. executeBindings takes the flags under the lock and then
 * redraws all the texts and the icon. Four numbered click listeners send the three share buttons
 * and the help text to _internalCallbackOnClick, which calls the view model at the time of the
 * click.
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
 * Binds invite_fragment: every view is found by its id; any change rebinds all values.
 */
public class InviteFragmentBindingImpl extends InviteFragmentBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are slots in the mapBindings array, not click ids. For example, btn_share_twitter
        // sits in slot 3 but its click source is 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_share_line, 1);
        sViewsWithIds.put(R.id.btn_share_other, 2);
        sViewsWithIds.put(R.id.btn_share_twitter, 3);
        sViewsWithIds.put(R.id.invite_child_description, 4);
        sViewsWithIds.put(R.id.invite_description, 5);
        sViewsWithIds.put(R.id.invite_help, 6);
        sViewsWithIds.put(R.id.team_icon, 7);
        sViewsWithIds.put(R.id.team_name, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public InviteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots is the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InviteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observed-field slots, filled with indexes 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ids 1 to 3 are the share buttons and 4 is the help text. How they are wired is
        // decided in executeBindings.
        mCallback1 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.telletia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.telletia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.telletia.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses only bit 0, so 0x1 marks every value as needing a redraw.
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
        // Variable id 3 is the only one accepted, and it maps to setViewModel.
        if (3 == variableId) {
            setViewModel((com.telletia.android.challenge.viewmodel.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telletia.android.challenge.viewmodel.InviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The listeners are told first, and then the rebind is requested, which runs
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed LiveData change rebinds every value.
        synchronized(this) {
            // A change in any of the four LiveData marks everything dirty. Returning true lets the
            // base class schedule the rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock, so an update that comes in during this pass is
            // caught by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telletia.android.challenge.viewmodel.InviteViewModel viewModel = mViewModel;
        // Return at once when no change is pending.
        if ((dirtyFlags & 0x1L) == 0) return;
        // Each slot is re-pointed at the current view model's LiveData. With a null view model all
        // four stop being observed.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.getDescription() : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.getChildDescription() : null);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.getTeamName() : null);
        updateLiveDataRegistration(3, viewModel != null ? viewModel.getIconUrl() : null);
        this.btnShareTwitter.setOnClickListener(mCallback1);
        this.btnShareLine.setOnClickListener(mCallback2);
        this.btnShareOther.setOnClickListener(mCallback3);
        this.inviteHelp.setOnClickListener(mCallback4);
        // With no view model the texts are cleared. Otherwise each shows the current value of its
        // LiveData.
        this.inviteDescription.setText(viewModel != null ? viewModel.getDescription().getValue() : null);
        this.inviteChildDescription.setText(viewModel != null ? viewModel.getChildDescription().getValue() : null);
        this.teamName.setText(viewModel != null ? viewModel.getTeamName().getValue() : null);
        // loadImageWithCache gets the icon URL, or null when no view model is set.
        com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithCache(this.teamIcon, viewModel != null ? viewModel.getIconUrl().getValue() : null);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.telletia.android.challenge.viewmodel.InviteViewModel viewModel = mViewModel;
        // The view model is read when the click happens. If none is set, the click is ignored.
        switch (sourceId) {
            case 1: {
                if (viewModel != null) viewModel.onclick(com.telletia.android.challenge.viewmodel.InviteViewModel.SharedApp.Twitter);
                break;
            }
            case 2: {
                if (viewModel != null) viewModel.onclick(com.telletia.android.challenge.viewmodel.InviteViewModel.SharedApp.Line);
                break;
            }
            case 3: {
                if (viewModel != null) viewModel.onclick(com.telletia.android.challenge.viewmodel.InviteViewModel.SharedApp.Other);
                break;
            }
            case 4: {
                // Help is a text view with a click listener, and it calls onShowHelp instead of
                // onclick.
                if (viewModel != null) viewModel.onShowHelp();
                break;
            }
        }
    }

    /**
     * Starts with all bits set. invalidateAll in the constructor sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
