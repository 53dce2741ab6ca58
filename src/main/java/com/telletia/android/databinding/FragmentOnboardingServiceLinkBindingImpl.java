/*
 * Binds the onboarding service-link layout to a MainViewModel by styling four buttons (Fitbit,
 * Garmin, Google Fit and Omron) from four boolean LiveData values. Setting the view model, or a
 * change in one of those LiveData values, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes a snapshot of the bits and clears them. It then re-reads only the
 * affected LiveData values, registers observers on them again, and applies a background, label and
 * text color to each affected button. Bits 0x1, 0x2, 0x4 and 0x8 mark changes to fitbitOn,
 * omronOn, googleFitOn and garminOn, 0x10 marks a new view model, and 0x20 marks a full
 * invalidation.
 */
package com.telletia.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telletia.android.R;
import com.telletia.android.ui.activity.login.MainViewModel;

public class FragmentOnboardingServiceLinkBindingImpl extends FragmentOnboardingServiceLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 5 to 10 of the bindings array.
        // Slot 0 (the root) and slots 1 to 4 (the four buttons) are found through their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_guideline, 5);
        sViewsWithIds.put(R.id.google_fit_title, 6);
        sViewsWithIds.put(R.id.fitbit_title, 7);
        sViewsWithIds.put(R.id.garmin_title, 8);
        sViewsWithIds.put(R.id.omron_title, 9);
        sViewsWithIds.put(R.id.start_application, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentOnboardingServiceLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 must be one more than the highest slot used, which is the
        // start_application button at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingServiceLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per LiveData flag, and it matches ids
        // 0 to 3 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[4]
            , (Guideline) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (Button) bindings[10]
            );
        // Clears the tags that were used to find the bound views, so getTag on these buttons
        // returns null to the rest of the app.
        this.btnFitbit.setTag(null);
        this.btnGarmin.setTag(null);
        this.btnGoogleFit.setTag(null);
        this.btnOmron.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Forces a first full pass even before a view model is set. With no view model, each flag
        // unboxes to false and every button shows the link state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every section mask (0x31, 0x32, 0x34 and 0x38), so a full
                // invalidation recomputes all four buttons.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the parentVm variable belongs to this layout. Any other id returns false so the
        // caller can tell the variable was not applied.
        if (com.telletia.android.domain.model.BR.parentVm == variableId) {
            setParentVm((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentVm(@Nullable MainViewModel ParentVm) {
        this.mParentVm = ParentVm;
        synchronized(this) {
            // 0x10 is part of all four section masks, so a new view model makes every button
            // re-read its LiveData and re-register its observer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        // Only schedules executeBindings and does not run it here, so several changes made in a
        // row are applied in a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is fitbitOn, 1 is
        // omronOn, 2 is googleFitOn and 3 is garminOn. Returning true, which happens only when a
        // dirty bit was set, lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeParentVmFitbitOn((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeParentVmOmronOn((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeParentVmGoogleFitOn((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeParentVmGarminOn((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentVmFitbitOn(MutableLiveData<Boolean> ParentVmFitbitOn, int fieldId) {
        // Only fieldId 0 marks the Fitbit section dirty, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParentVmOmronOn(MutableLiveData<Boolean> ParentVmOmronOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParentVmGoogleFitOn(MutableLiveData<Boolean> ParentVmGoogleFitOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeParentVmGarminOn(MutableLiveData<Boolean> ParentVmGarminOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change that arrives while
            // bindings run sets a fresh bit and causes another pass, instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel parentVm = mParentVm;
        boolean parentVmGarminOn = false;
        LiveData<Boolean> parentVmGarminOn1 = null;
        boolean parentVmFitbitOn = false;
        boolean parentVmGoogleFitOn = false;
        boolean parentVmOmronOn = false;
        Drawable btnFitbitAndroidBoolParentVmFitbitOnBtnFitbitGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnFitbitGetContextDrawableGridFrameLightGrayRoundFillRadius = null;
        Drawable btnGoogleFitAndroidBoolParentVmGoogleFitOnBtnGoogleFitGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnGoogleFitGetContextDrawableGridFrameLightGrayRoundFillRadius = null;
        String btnOmronAndroidBoolParentVmOmronOnBtnOmronTxtCompleteBtnOmronTxtLink = null;
        Drawable btnGarminAndroidBoolParentVmGarminOnBtnGarminGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnGarminGetContextDrawableGridFrameLightGrayRoundFillRadius = null;
        Drawable btnOmronAndroidBoolParentVmOmronOnBtnOmronGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnOmronGetContextDrawableGridFrameLightGrayRoundFillRadius = null;
        int btnFitbitAndroidBoolParentVmFitbitOnBtnFitbitGetResourcesGetColorFeatureColorWhiteBtnFitbitGetResourcesGetColorFeatureDefaultText = 0;
        int btnOmronAndroidBoolParentVmOmronOnBtnOmronGetResourcesGetColorFeatureColorWhiteBtnOmronGetResourcesGetColorFeatureDefaultText = 0;
        int btnGoogleFitAndroidBoolParentVmGoogleFitOnBtnGoogleFitGetResourcesGetColorFeatureColorWhiteBtnGoogleFitGetResourcesGetColorFeatureDefaultText = 0;
        LiveData<Boolean> parentVmOmronOn1 = null;
        int btnGarminAndroidBoolParentVmGarminOnBtnGarminGetResourcesGetColorFeatureColorWhiteBtnGarminGetResourcesGetColorFeatureDefaultText = 0;
        LiveData<Boolean> parentVmFitbitOn1 = null;
        LiveData<Boolean> parentVmGoogleFitOn1 = null;
        String btnFitbitAndroidBoolParentVmFitbitOnBtnFitbitTxtCompleteBtnFitbitTxtLink = null;
        String btnGarminAndroidBoolParentVmGarminOnBtnGarminTxtCompleteBtnGarminTxtLink = null;
        String btnGoogleFitAndroidBoolParentVmGoogleFitOnBtnGoogleFitTxtCompleteBtnGoogleFitTxtLink = null;

        // 0x3f covers the six bits listed above. If none of them is set, there is nothing to
        // compute or apply.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20 | 0x10 | 0x1. For example, if only garminOn changed (0x8), then 0x8 &
            // 0x31 is 0 and the Fitbit section is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null view model the LiveData value stays null, so the registration
                    // below drops any earlier observer in slot 0 and the flag becomes false.
                    if (parentVm != null) {
                        // read ParentVm.fitbitOn
                        parentVmFitbitOn1 = parentVm.getFitbitOn();
                    }

                    // Registers again on every pass because a new view model can return a
                    // different LiveData instance, and the observer must follow it.
                    updateLiveDataRegistration(0, parentVmFitbitOn1);
                    // safeUnbox turns a null LiveData value, or a null value inside it, into
                    // false.
                    parentVmFitbitOn = ViewDataBinding.safeUnbox(parentVmFitbitOn1 != null ? parentVmFitbitOn1.getValue() : null);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(parentVmFitbitOn) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // When true, the button gets the green filled frame, white text and the
                    // txt_complete label. When false, it gets the light gray frame, the default
                    // text color and txt_link. The three values below are chosen the same way.
                    btnFitbitAndroidBoolParentVmFitbitOnBtnFitbitGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnFitbitGetContextDrawableGridFrameLightGrayRoundFillRadius = parentVmFitbitOn ? (AppCompatResources.getDrawable(btnFitbit.getContext(), R.drawable.feature_grid_frame_green_29b183_fill_radius_12)) : (AppCompatResources.getDrawable(btnFitbit.getContext(), R.drawable.grid_frame_light_gray_round_fill_radius));
                    btnFitbitAndroidBoolParentVmFitbitOnBtnFitbitGetResourcesGetColorFeatureColorWhiteBtnFitbitGetResourcesGetColorFeatureDefaultText = parentVmFitbitOn ? (getColorFromResource(btnFitbit, R.color.feature_colorWhite)) : (getColorFromResource(btnFitbit, R.color.feature_default_text));
                    btnFitbitAndroidBoolParentVmFitbitOnBtnFitbitTxtCompleteBtnFitbitTxtLink = parentVmFitbitOn ? (btnFitbit.getResources().getString(R.string.txt_complete)) : (btnFitbit.getResources().getString(R.string.txt_link));
            }

            // 0x32 is 0x20 | 0x10 | 0x2, which covers the Omron flag, a new view model and a full
            // invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (parentVm != null) {
                        // read ParentVm.omronOn
                        parentVmOmronOn1 = parentVm.getOmronOn();
                    }

                    updateLiveDataRegistration(1, parentVmOmronOn1);
                    parentVmOmronOn = ViewDataBinding.safeUnbox(parentVmOmronOn1 != null ? parentVmOmronOn1.getValue() : null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(parentVmOmronOn) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    btnOmronAndroidBoolParentVmOmronOnBtnOmronTxtCompleteBtnOmronTxtLink = parentVmOmronOn ? (btnOmron.getResources().getString(R.string.txt_complete)) : (btnOmron.getResources().getString(R.string.txt_link));

                    btnOmronAndroidBoolParentVmOmronOnBtnOmronGetResourcesGetColorFeatureColorWhiteBtnOmronGetResourcesGetColorFeatureDefaultText = parentVmOmronOn ? (getColorFromResource(btnOmron, R.color.feature_colorWhite)) : (getColorFromResource(btnOmron, R.color.feature_default_text));
                    btnOmronAndroidBoolParentVmOmronOnBtnOmronGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnOmronGetContextDrawableGridFrameLightGrayRoundFillRadius = parentVmOmronOn ? (AppCompatResources.getDrawable(btnOmron.getContext(), R.drawable.feature_grid_frame_green_29b183_fill_radius_12)) : (AppCompatResources.getDrawable(btnOmron.getContext(), R.drawable.grid_frame_light_gray_round_fill_radius));
            }

            // 0x34 is 0x20 | 0x10 | 0x4, which covers the Google Fit flag, a new view model and a
            // full invalidation.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (parentVm != null) {
                        // read ParentVm.googleFitOn
                        parentVmGoogleFitOn1 = parentVm.getGoogleFitOn();
                    }

                    updateLiveDataRegistration(2, parentVmGoogleFitOn1);
                    parentVmGoogleFitOn = ViewDataBinding.safeUnbox(parentVmGoogleFitOn1 != null ? parentVmGoogleFitOn1.getValue() : null);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(parentVmGoogleFitOn) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    btnGoogleFitAndroidBoolParentVmGoogleFitOnBtnGoogleFitGetResourcesGetColorFeatureColorWhiteBtnGoogleFitGetResourcesGetColorFeatureDefaultText = parentVmGoogleFitOn ? (getColorFromResource(btnGoogleFit, R.color.feature_colorWhite)) : (getColorFromResource(btnGoogleFit, R.color.feature_default_text));
                    btnGoogleFitAndroidBoolParentVmGoogleFitOnBtnGoogleFitGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnGoogleFitGetContextDrawableGridFrameLightGrayRoundFillRadius = parentVmGoogleFitOn ? (AppCompatResources.getDrawable(btnGoogleFit.getContext(), R.drawable.feature_grid_frame_green_29b183_fill_radius_12)) : (AppCompatResources.getDrawable(btnGoogleFit.getContext(), R.drawable.grid_frame_light_gray_round_fill_radius));
                    btnGoogleFitAndroidBoolParentVmGoogleFitOnBtnGoogleFitTxtCompleteBtnGoogleFitTxtLink = parentVmGoogleFitOn ? (btnGoogleFit.getResources().getString(R.string.txt_complete)) : (btnGoogleFit.getResources().getString(R.string.txt_link));
            }

            // 0x38 is 0x20 | 0x10 | 0x8, which covers the Garmin flag, a new view model and a full
            // invalidation.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (parentVm != null) {
                        // read ParentVm.garminOn
                        parentVmGarminOn1 = parentVm.getGarminOn();
                    }

                    updateLiveDataRegistration(3, parentVmGarminOn1);
                    parentVmGarminOn = ViewDataBinding.safeUnbox(parentVmGarminOn1 != null ? parentVmGarminOn1.getValue() : null);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(parentVmGarminOn) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    btnGarminAndroidBoolParentVmGarminOnBtnGarminTxtCompleteBtnGarminTxtLink = parentVmGarminOn ? (btnGarmin.getResources().getString(R.string.txt_complete)) : (btnGarmin.getResources().getString(R.string.txt_link));

                    btnGarminAndroidBoolParentVmGarminOnBtnGarminGetResourcesGetColorFeatureColorWhiteBtnGarminGetResourcesGetColorFeatureDefaultText = parentVmGarminOn ? (getColorFromResource(btnGarmin, R.color.feature_colorWhite)) : (getColorFromResource(btnGarmin, R.color.feature_default_text));
                    btnGarminAndroidBoolParentVmGarminOnBtnGarminGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnGarminGetContextDrawableGridFrameLightGrayRoundFillRadius = parentVmGarminOn ? (AppCompatResources.getDrawable(btnGarmin.getContext(), R.drawable.feature_grid_frame_green_29b183_fill_radius_12)) : (AppCompatResources.getDrawable(btnGarmin.getContext(), R.drawable.grid_frame_light_gray_round_fill_radius));
            }
        }
        // Each apply block uses the same mask as its compute block. Without that, the null and 0
        // defaults of a skipped section would overwrite that button's background, text and color.
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindingAdapter.setBackground(this.btnGarmin, btnGarminAndroidBoolParentVmGarminOnBtnGarminGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnGarminGetContextDrawableGridFrameLightGrayRoundFillRadius);
            TextViewBindingAdapter.setText(this.btnGarmin, btnGarminAndroidBoolParentVmGarminOnBtnGarminTxtCompleteBtnGarminTxtLink);
            this.btnGarmin.setTextColor(btnGarminAndroidBoolParentVmGarminOnBtnGarminGetResourcesGetColorFeatureColorWhiteBtnGarminGetResourcesGetColorFeatureDefaultText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdapter.setBackground(this.btnGoogleFit, btnGoogleFitAndroidBoolParentVmGoogleFitOnBtnGoogleFitGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnGoogleFitGetContextDrawableGridFrameLightGrayRoundFillRadius);
            TextViewBindingAdapter.setText(this.btnGoogleFit, btnGoogleFitAndroidBoolParentVmGoogleFitOnBtnGoogleFitTxtCompleteBtnGoogleFitTxtLink);
            this.btnGoogleFit.setTextColor(btnGoogleFitAndroidBoolParentVmGoogleFitOnBtnGoogleFitGetResourcesGetColorFeatureColorWhiteBtnGoogleFitGetResourcesGetColorFeatureDefaultText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdapter.setBackground(this.btnOmron, btnOmronAndroidBoolParentVmOmronOnBtnOmronGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnOmronGetContextDrawableGridFrameLightGrayRoundFillRadius);
            TextViewBindingAdapter.setText(this.btnOmron, btnOmronAndroidBoolParentVmOmronOnBtnOmronTxtCompleteBtnOmronTxtLink);
            this.btnOmron.setTextColor(btnOmronAndroidBoolParentVmOmronOnBtnOmronGetResourcesGetColorFeatureColorWhiteBtnOmronGetResourcesGetColorFeatureDefaultText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapter.setBackground(this.btnFitbit, btnFitbitAndroidBoolParentVmFitbitOnBtnFitbitGetContextDrawableFeatureGridFrameGreen29b183FillRadius12BtnFitbitGetContextDrawableGridFrameLightGrayRoundFillRadius);
            TextViewBindingAdapter.setText(this.btnFitbit, btnFitbitAndroidBoolParentVmFitbitOnBtnFitbitTxtCompleteBtnFitbitTxtLink);
            this.btnFitbit.setTextColor(btnFitbitAndroidBoolParentVmFitbitOnBtnFitbitGetResourcesGetColorFeatureColorWhiteBtnFitbitGetResourcesGetColorFeatureDefaultText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
