/*
 * Binds a chat room screen's views to a chat room view model and keeps them in step with it. On
 * each rebind it reads the model's LiveData fields and works out visibility, text, colours,
 * progress values and an image URL, then writes them to the views. It also wires click listeners
 * and a text listener that copies edits back into the model's message field. The shared state is
 * the mDirtyFlags bit set: setVm, invalidateAll and the per-field change handlers OR bits into it
 * under the object's lock. executeBindings takes a snapshot of the bits, clears them and
 * recomputes only the expressions whose input bits are set.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telletia.android.R;

public class FragmentChatroomBindingImpl extends FragmentChatroomBinding implements com.telletia.android.generated.callback.OnClickListener.Listener {

    /**
     * Always null, so mapBindings has no included sub-layouts to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 12 to 18, for views that carry an id but no binding
     * expression, so mapBindings can still place them in the array handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.talk, 12);
        sViewsWithIds.put(R.id.progress_container, 13);
        sViewsWithIds.put(R.id.challenge_progress_label, 14);
        sViewsWithIds.put(R.id.border_under_progress, 15);
        sViewsWithIds.put(R.id.border_above_send_function, 16);
        sViewsWithIds.put(R.id.send_function_picker, 17);
        sViewsWithIds.put(R.id.send_function_barrier, 18);
    }
    /**
     * Each of the four click listeners is created once in the constructor with a source id that
     * _internalCallbackOnClick switches on: mCallback8 has id 4 (expand), mCallback9 id 1 (send
     * stamp), mCallback10 id 2 (close preview) and mCallback11 id 3 (send).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener sendMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the message EditText's text changes, and copies the current text into
        // vm.sendMessage so the view model sees what the user typed. Setting the value makes the
        // observer mark bit 0x10, so the next rebind writes the same text back to the field.
        @Override
        public void onChange() {
            // Inverse of vm.sendMessage.getValue()
            //         is vm.sendMessage.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sendMessage);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.telletia.android.chat.viewmodel.ChatRoomViewModel vm = mVm;
            // vm.sendMessage
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSendMessage = null;
            // vm.sendMessage != null
            boolean vmSendMessageJavaLangObjectNull = false;



            // With no view model, or no sendMessage LiveData, the typed text is not stored
            // anywhere and only the EditText holds it.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSendMessage = vm.getSendMessage();

                vmSendMessageJavaLangObjectNull = (vmSendMessage) != (null);
                if (vmSendMessageJavaLangObjectNull) {




                    // setValue must run on the main thread; this listener is driven by the
                    // EditText's text watcher, which runs there.
                    vmSendMessage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Dirty flags of the bindings waiting to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree and fills an array of 19 slots, numbered 0 to 18,
     * from the views' binding tags and from sViewsWithIds; the private constructor then reads that
     * array.
     */
    public FragmentChatroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the superclass is the number of observable slots, local field ids 0 to 9,
     * one per LiveData that executeBindings registers. The casts must follow the superclass
     * constructor's parameter order, so a slot index points at the matching view field.
     */
    private FragmentChatroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ProgressBar) bindings[1]
            );
        // mapBindings finds bound views through their layout tags; clearing them afterwards leaves
        // the tags free for other uses of setTag.
        this.chatFunctionBackground.setTag(null);
        this.chatFunctions.setTag(null);
        this.chatRoomRoot.setTag(null);
        this.fabExpandView.setTag(null);
        this.functionsViewPager.setTag(null);
        this.progressPeople.setTag(null);
        this.sendButton.setTag(null);
        this.sendMessage.setTag(null);
        this.stampContainer.setTag(null);
        this.stampPreview.setTag(null);
        this.stampPreviewClose.setTag(null);
        this.todayProgress.setTag(null);
        // Links this binding to the root view so the binding can later be fetched back from the
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.telletia.android.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.telletia.android.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.telletia.android.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.telletia.android.generated.callback.OnClickListener(this, 3);
        // Runs last, after the listeners exist, so the first executeBindings pass can attach them.
        invalidateAll();
    }

    /**
     * Assigns 0x800 rather than ORing it in. Every group mask below, such as 0xc01 or 0xe00,
     * contains 0x800, so the next pass recomputes every expression and also runs the one-time
     * listener setup that only the 0x800 check triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations made
        // before the next frame are merged into one pass.
        requestRebind();
    }

    /**
     * Any set bit, including the 0x800 left by the constructor, means a pass is still owed. This
     * layout has no included bindings to check as well.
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
     * Bit 0x400 appears in every group mask, so a new view model makes the next pass re-read all
     * ten LiveData fields and move each observer slot to the new model's objects. The 4 given to
     * notifyPropertyChanged is the vm variable's id, the same one setVariable checks.
     */
    @Override
    public void setVm(@Nullable com.telletia.android.chat.viewmodel.ChatRoomViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Returns false for any id other than 4, so a caller setting variables by id can tell that
     * this layout has no such variable. A value that is not a ChatRoomViewModel fails the cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the id of the vm variable
        if (4 == variableId) {
            setVm((com.telletia.android.chat.viewmodel.ChatRoomViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot number given to
     * updateLiveDataRegistration in executeBindings. A true result asks for a rebind, and an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTeamColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmSendButtonEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmTeamColorStateList((androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList>) object, fieldId);
            case 3 :
                return onChangeVmSetGoodCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmSendMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmIsShowPhotoExpandButton((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmShowSendFunction((androidx.lifecycle.MutableLiveData<com.telletia.android.chat.viewmodel.SendFunctionItem>) object, fieldId);
            case 7 :
                return onChangeVmStampPreview((androidx.lifecycle.MutableLiveData<com.telletia.android.chat.data.api.Stamp>) object, fieldId);
            case 8 :
                return onChangeVmSetGoodCountMax((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVmChatFunctionsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same pattern. fieldId 0 means the whole observed object
     * changed, and the handler sets the bit equal to 1 shifted left by its slot number, here 1 <<
     * 0 = 0x1. Any other fieldId is ignored and returns false, so no rebind is asked for.
     */
    private boolean onChangeVmTeamColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTeamColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSendButtonEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmSendButtonEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmTeamColorStateList(androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> VmTeamColorStateList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSetGoodCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSetGoodCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSendMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmSendMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsShowPhotoExpandButton(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> VmIsShowPhotoExpandButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmShowSendFunction(androidx.lifecycle.MutableLiveData<com.telletia.android.chat.viewmodel.SendFunctionItem> VmShowSendFunction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmStampPreview(androidx.lifecycle.MutableLiveData<com.telletia.android.chat.data.api.Stamp> VmStampPreview, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 is part of the progress-text mask 0xd08 and the max mask 0xd00. A change to the
     * maximum alone therefore updates both the label and the bar's max, but not the bar's
     * progress.
     */
    private boolean onChangeVmSetGoodCountMax(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSetGoodCountMax, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmChatFunctionsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmChatFunctionsVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and clears the bits under the lock. A LiveData change that arrives while this pass
     * runs then sets fresh bits and asks for another pass, instead of being wiped out by a clear
     * at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTeamColor = null;
        boolean vmShowSendFunctionGetValueSendFunctionItemIMAGE = false;
        int stampContainerBooleanFalseViewVISIBLEViewGONE = 0;
        int vmSendButtonEnableJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.Integer vmSetGoodCountMaxGetValue = null;
        java.lang.String vmSetGoodCountDouble3 = null;
        boolean fabExpandViewBooleanFalse = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmSendButtonEnable = null;
        android.content.res.ColorStateList vmTeamColorStateListGetValue = null;
        int stampPreviewCloseVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.telletia.android.chat.viewmodel.SendFunctionItem> vmShowSendFunction = null;
        int functionsViewPagerVISIBLEViewGONE = 0;
        int vmConversationVISIBLEViewGONE = 0;
        int vmPhotoUrlJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean vmShowSendFunctionGetValueSendFunctionItemSTAMP = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> vmIsShowPhotoExpandButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSetGoodCount = null;
        com.telletia.android.chat.viewmodel.ChatRoomViewModel vm = mVm;
        java.lang.Integer vmTeamColorGetValue = null;
        boolean vmSendButtonEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSendMessage = null;
        int sendControlsVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> vmTeamColorStateList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSetGoodCountMax = null;
        java.lang.Integer vmSetGoodCountGetValue = null;
        java.lang.String vmSetGoodCountDouble = null;
        java.lang.String vmSetGoodCountMaxDouble = null;
        java.lang.String vmSendMessageGetValue = null;
        com.telletia.android.chat.viewmodel.SendFunctionItem vmShowSendFunctionGetValue = null;
        boolean vmShowSendFunctionGetValueSendFunctionItemNONE = false;
        boolean vmShowSendFunctionGetValueNotSendFunctionItemSTAMP = false;
        boolean vmShowSendFunctionGetValueSendFunctionItemTEXT = false;
        androidx.lifecycle.MutableLiveData<com.telletia.android.chat.data.api.Stamp> vmStampPreview = null;
        com.telletia.android.chat.data.api.Stamp vmStampPreviewGetValue = null;
        boolean vmStampPreviewGetValueJavaLangObjectNull = false;
        java.lang.String vmStampPreviewGetValueGetImageUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmChatFunctionsVisible = null;
        boolean vmChatFunctionsVisibleGetValue = false;
        boolean stampPreviewGone = false;
        boolean sendControlsVisible = false;

        // 0xfff covers bits 0 to 11, meaning the ten fields plus vm and invalidate-all. The higher
        // bits are only ever set on the local copy while this pass runs.
        if (((dirtyFlags & 0xfff) != 0)) {


            // 0xc01 is teamColor (0x1) or vm (0x400) or invalidate-all (0x800). For example, a
            // setVm call sets 0x400, and 0x400 & 0xc01 is not 0, so this block re-reads teamColor
            // from the new model.
            if (((dirtyFlags & 0xc01) != 0)) {

                    if (vm != null) {
                        // read vm.teamColor
                        vmTeamColor = vm.getTeamColor();
                    }
                    // Points observer slot 0 at the current model's LiveData, replacing whatever
                    // slot 0 watched before. With no vm the value is null and the slot is cleared.
                    updateLiveDataRegistration(0, vmTeamColor);


                    if (vmTeamColor != null) {
                        // read vm.teamColor.getValue()
                        vmTeamColorGetValue = vmTeamColor.getValue();
                    }
            }
            // A missing LiveData or a null Boolean value unboxes to false. That path gives the
            // grey_line tint and a disabled send button.
            if (((dirtyFlags & 0xc02) != 0)) {

                    if (vm != null) {
                        // read vm.sendButtonEnable
                        vmSendButtonEnable = vm.getSendButtonEnable();
                    }
                    updateLiveDataRegistration(1, vmSendButtonEnable);


                    if (vmSendButtonEnable != null) {
                        // read vm.sendButtonEnable.getValue()
                        vmSendButtonEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSendButtonEnable.getValue());
                    }
                // Records on the local copy which colour branch was taken, following the high-bit
                // scheme in the mapping at the end of the class.
                if((dirtyFlags & 0xc02) != 0) {
                    if(vmSendButtonEnableGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read vm.sendButtonEnable.getValue() ? @color/feature_colorPrimary : @color/grey_line
                vmSendButtonEnableJavaLangObjectNullViewVISIBLEViewGONE = vmSendButtonEnableGetValue ? getColorFromResource(sendButton, R.color.feature_colorPrimary) : getColorFromResource(sendButton, R.color.grey_line);
            }
            // When teamColorStateList is missing or empty, the null list is still passed to the
            // progress bar at the end of the pass.
            if (((dirtyFlags & 0xc04) != 0)) {

                    if (vm != null) {
                        // read vm.teamColorStateList
                        vmTeamColorStateList = vm.getTeamColorStateList();
                    }
                    updateLiveDataRegistration(2, vmTeamColorStateList);


                    if (vmTeamColorStateList != null) {
                        // read vm.teamColorStateList.getValue()
                        vmTeamColorStateListGetValue = vmTeamColorStateList.getValue();
                    }
            }
            // 0xd08 covers both setGoodCount (0x8) and setGoodCountMax (0x100), because the label
            // joins both values, and this block re-registers slots 3 and 8 together.
            if (((dirtyFlags & 0xd08) != 0)) {

                    if (vm != null) {
                        // read vm.setGoodCount
                        vmSetGoodCount = vm.getSetGoodCount();
                        // read vm.setGoodCountMax
                        vmSetGoodCountMax = vm.getSetGoodCountMax();
                    }
                    updateLiveDataRegistration(3, vmSetGoodCount);
                    updateLiveDataRegistration(8, vmSetGoodCountMax);


                    // A null Integer is not unboxed here. String concatenation turns it into the
                    // text "null" inside the label.
                    if (vmSetGoodCount != null) {
                        // read vm.setGoodCount.getValue()
                        vmSetGoodCountGetValue = vmSetGoodCount.getValue();
                    }
                    if (vmSetGoodCountMax != null) {
                        // read vm.setGoodCountMax.getValue()
                        vmSetGoodCountMaxGetValue = vmSetGoodCountMax.getValue();
                    }


                    // read vm.setGoodCount.getValue() + " / "
                    vmSetGoodCountDouble3 = (vmSetGoodCountGetValue) + (" / ");
                    // read (vm.setGoodCount.getValue() + " / ") + (vm.setGoodCountMax.getValue())
                    vmSetGoodCountDouble = (vmSetGoodCountDouble3) + (vmSetGoodCountMaxGetValue);
                    // read ((vm.setGoodCount.getValue() + " / ") + (vm.setGoodCountMax.getValue())) + (" 人")
                    vmSetGoodCountMaxDouble = (vmSetGoodCountDouble) + (" 人");
            }
            // The message value read here is written back to the EditText later in the pass,
            // closing the loop with the text listener above.
            if (((dirtyFlags & 0xc10) != 0)) {

                    if (vm != null) {
                        // read vm.sendMessage
                        vmSendMessage = vm.getSendMessage();
                    }
                    updateLiveDataRegistration(4, vmSendMessage);


                    if (vmSendMessage != null) {
                        // read vm.sendMessage.getValue()
                        vmSendMessageGetValue = vmSendMessage.getValue();
                    }
            }
            // A null Boolean unboxes to false, which hides the expand button.
            if (((dirtyFlags & 0xc20) != 0)) {

                    if (vm != null) {
                        // read vm.isShowPhotoExpandButton
                        vmIsShowPhotoExpandButton = vm.isShowPhotoExpandButton();
                    }
                    updateLiveDataRegistration(5, vmIsShowPhotoExpandButton);


                    if (vmIsShowPhotoExpandButton != null) {
                        // read vm.isShowPhotoExpandButton.getValue()
                        fabExpandViewBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowPhotoExpandButton.getValue());
                    }
                if((dirtyFlags & 0xc20) != 0) {
                    if(fabExpandViewBooleanFalse) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read (vm.isShowPhotoExpandButton.getValue()) ? (View.VISIBLE) : (View.GONE)
                vmPhotoUrlJavaLangObjectNullViewGONEViewVISIBLE = ((fabExpandViewBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each comparison is a reference check on the enum value. A null showSendFunction
            // makes all three false, so the stamp container and the function view pager become
            // GONE.
            if (((dirtyFlags & 0xc40) != 0)) {

                    if (vm != null) {
                        // read vm.showSendFunction
                        vmShowSendFunction = vm.getShowSendFunction();
                    }
                    updateLiveDataRegistration(6, vmShowSendFunction);


                    if (vmShowSendFunction != null) {
                        // read vm.showSendFunction.getValue()
                        vmShowSendFunctionGetValue = vmShowSendFunction.getValue();
                    }


                    // read vm.showSendFunction.getValue() == SendFunctionItem.STAMP
                    vmShowSendFunctionGetValueSendFunctionItemSTAMP = (vmShowSendFunctionGetValue) == (com.telletia.android.chat.viewmodel.SendFunctionItem.STAMP);
                    // read vm.showSendFunction.getValue() == SendFunctionItem.IMAGE
                    vmShowSendFunctionGetValueSendFunctionItemIMAGE = (vmShowSendFunctionGetValue) == (com.telletia.android.chat.viewmodel.SendFunctionItem.IMAGE);
                    // read vm.showSendFunction.getValue() == SendFunctionItem.NONE
                    vmShowSendFunctionGetValueSendFunctionItemNONE = (vmShowSendFunctionGetValue) == (com.telletia.android.chat.viewmodel.SendFunctionItem.NONE);
                // These three blocks record the STAMP, IMAGE and NONE branches on the local copy.
                // The NONE result matters later: a non-NONE value sets 0x1000000, which makes the
                // TEXT comparison run.
                if((dirtyFlags & 0xc40) != 0) {
                    if(vmShowSendFunctionGetValueSendFunctionItemSTAMP) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xc40) != 0) {
                    if(vmShowSendFunctionGetValueSendFunctionItemIMAGE) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0xc40) != 0) {
                    if(vmShowSendFunctionGetValueSendFunctionItemNONE) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read (vm.showSendFunction.getValue() == SendFunctionItem.STAMP) ? (View.VISIBLE) : (View.GONE)
                stampContainerBooleanFalseViewVISIBLEViewGONE = ((vmShowSendFunctionGetValueSendFunctionItemSTAMP) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (vm.showSendFunction.getValue() == SendFunctionItem.IMAGE) ? (View.VISIBLE) : (View.GONE)
                functionsViewPagerVISIBLEViewGONE = ((vmShowSendFunctionGetValueSendFunctionItemIMAGE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xcc0 includes the showSendFunction bit 0x40 as well as stampPreview's 0x80, because
            // the preview's visibility depends on both. Either change re-reads the preview.
            if (((dirtyFlags & 0xcc0) != 0)) {

                    if (vm != null) {
                        // read vm.stampPreview
                        vmStampPreview = vm.getStampPreview();
                    }
                    updateLiveDataRegistration(7, vmStampPreview);


                    if (vmStampPreview != null) {
                        // read vm.stampPreview.getValue()
                        vmStampPreviewGetValue = vmStampPreview.getValue();
                    }

                // The image URL only depends on the preview itself. A send-function change alone
                // (0x40) therefore does not reload the image.
                if ((dirtyFlags & 0xc80) != 0) {
                    // read vm.stampPreview.getValue() != null ? vm.stampPreview.getValue().getImageUrl() : null
                    vmStampPreviewGetValueGetImageUrl = (((vmStampPreviewGetValue) != (null)) ? (vmStampPreviewGetValue.getImageUrl()) : (null));
                }
                    // read vm.stampPreview.getValue() == null
                    vmStampPreviewGetValueJavaLangObjectNull = (vmStampPreviewGetValue) == (null);
                // A non-null preview sets 0x1000. That bit is what makes the block below read
                // showSendFunction for the second half of the visibility test.
                if((dirtyFlags & 0xcc0) != 0) {
                    if(vmStampPreviewGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0xe00 is chatFunctionsVisible (0x200) or vm or invalidate-all. A null value unboxes
            // to false and hides both chat-function views.
            if (((dirtyFlags & 0xe00) != 0)) {

                    if (vm != null) {
                        // read vm.chatFunctionsVisible
                        vmChatFunctionsVisible = vm.getChatFunctionsVisible();
                    }
                    updateLiveDataRegistration(9, vmChatFunctionsVisible);


                    if (vmChatFunctionsVisible != null) {
                        // read vm.chatFunctionsVisible.getValue()
                        vmChatFunctionsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmChatFunctionsVisible.getValue());
                    }
                if((dirtyFlags & 0xe00) != 0) {
                    if(vmChatFunctionsVisibleGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read vm.chatFunctionsVisible.getValue() ? View.VISIBLE : View.GONE
                vmConversationVISIBLEViewGONE = vmChatFunctionsVisibleGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // 0x1001000 combines the non-null preview branch (0x1000) and the non-NONE send-function
        // branch (0x1000000). showSendFunction is read here only when one of those two
        // conditionals needs its second operand, which may be a second read in the same pass.
        if (((dirtyFlags & 0x1001000L) != 0)) {

                if (vm != null) {
                    // read vm.showSendFunction
                    vmShowSendFunction = vm.getShowSendFunction();
                }
                // Registering slot 6 again is harmless when the LiveData is the same one already
                // registered in the 0xc40 block.
                updateLiveDataRegistration(6, vmShowSendFunction);


                if (vmShowSendFunction != null) {
                    // read vm.showSendFunction.getValue()
                    vmShowSendFunctionGetValue = vmShowSendFunction.getValue();
                }


            // Only needed when a preview exists. Otherwise stampPreviewGone is already true
            // without it.
            if ((dirtyFlags & 0x1000L) != 0) {
                // read vm.showSendFunction.getValue() != SendFunctionItem.STAMP
                vmShowSendFunctionGetValueNotSendFunctionItemSTAMP = (vmShowSendFunctionGetValue) != (com.telletia.android.chat.viewmodel.SendFunctionItem.STAMP);
            }
            // Only needed when the function is not NONE, because NONE alone already makes the send
            // controls visible.
            if ((dirtyFlags & 0x1000000L) != 0) {
                // read vm.showSendFunction.getValue() == SendFunctionItem.TEXT
                vmShowSendFunctionGetValueSendFunctionItemTEXT = (vmShowSendFunctionGetValue) == (com.telletia.android.chat.viewmodel.SendFunctionItem.TEXT);
            }
        }
        // The preview is hidden when there is no stamp, or when the picker shown is anything other
        // than STAMP. For example, a stamp with function IMAGE gives NotSTAMP true, so the preview
        // is GONE; a stamp with function STAMP gives false, so it is VISIBLE.
        if (((dirtyFlags & 0xcc0) != 0)) {
            // read (vm.stampPreview.getValue() == null) ? true : (vm.showSendFunction.getValue() != SendFunctionItem.STAMP)
            stampPreviewGone = ((vmStampPreviewGetValueJavaLangObjectNull) ? (true) : (vmShowSendFunctionGetValueNotSendFunctionItemSTAMP));
            if((dirtyFlags & 0xcc0) != 0) {
                if(stampPreviewGone) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // read stampPreviewGone ? (View.GONE) : (View.VISIBLE)
            stampPreviewCloseVISIBLEViewGONE = ((stampPreviewGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The message field and send button show only for NONE or TEXT. For example, IMAGE gives
        // NONE false and TEXT false, so both are hidden; a null value takes the same path.
        if ((dirtyFlags & 0xc40) != 0) {
            // read (vm.showSendFunction.getValue() == SendFunctionItem.NONE) ? true : (vm.showSendFunction.getValue() == SendFunctionItem.TEXT)
            sendControlsVisible = ((vmShowSendFunctionGetValueSendFunctionItemNONE) ? (true) : (vmShowSendFunctionGetValueSendFunctionItemTEXT));
            if((dirtyFlags & 0xc40) != 0) {
                if(sendControlsVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // read sendControlsVisible ? (View.VISIBLE) : (View.GONE)
            sendControlsVISIBLEViewGONE = ((sendControlsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xe00) != 0) {

            // Both chat-function views always share one visibility value.
            this.chatFunctionBackground.setVisibility(vmConversationVISIBLEViewGONE);
            this.chatFunctions.setVisibility(vmConversationVISIBLEViewGONE);
        }
        // Runs only on a full invalidation (0x800), not on setVm alone (0x400). The listeners need
        // no reattaching, because they read mVm each time they fire.
        if ((dirtyFlags & 0x800) != 0) {

            this.fabExpandView.setOnClickListener(mCallback8);
            this.sendButton.setOnClickListener(mCallback11);
            // Only the after-change listener is set, so the view model sees the text once each
            // edit is done.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sendMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sendMessageandroidTextAttrChanged);
            this.stampPreview.setOnClickListener(mCallback9);
            this.stampPreviewClose.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xc20) != 0) {

            // Uses the visibility derived from isShowPhotoExpandButton.
            this.fabExpandView.setVisibility(vmPhotoUrlJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc40) != 0) {

            // The send button and message field always get the same visibility, so these two
            // cannot fall out of step.
            this.functionsViewPager.setVisibility(functionsViewPagerVISIBLEViewGONE);
            this.sendButton.setVisibility(sendControlsVISIBLEViewGONE);
            this.sendMessage.setVisibility(sendControlsVISIBLEViewGONE);
            this.stampContainer.setVisibility(stampContainerBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd08) != 0) {

            // Runs under 0xd08, so a change to either count or max rewrites the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressPeople, vmSetGoodCountMaxDouble);
        }
        if ((dirtyFlags & 0xc01) != 0) {

            // A null or missing team colour unboxes to 0, which as an ARGB colour is fully
            // transparent.
            this.progressPeople.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(vmTeamColorGetValue));
        }
        if ((dirtyFlags & 0xc02) != 0) {

            // setBackgroundTintList exists only from API 21. On older builds only the enabled
            // state below follows sendButtonEnable.
            if (getBuildSdkInt() >= 21) {
                this.sendButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmSendButtonEnableJavaLangObjectNullViewVISIBLEViewGONE));
            }
            this.sendButton.setEnabled(vmSendButtonEnableGetValue);
        }
        if ((dirtyFlags & 0xc10) != 0) {

            // Writes the model's message into the EditText, which fires the text listener and may
            // call setValue with the same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendMessage, vmSendMessageGetValue);
        }
        if ((dirtyFlags & 0xc80) != 0) {

            // When there is no preview the URL is null and is passed on as null.
            com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithCache(this.stampPreview, vmStampPreviewGetValueGetImageUrl);
        }
        if ((dirtyFlags & 0xcc0) != 0) {

            // Both preview views always share one visibility value.
            this.stampPreview.setVisibility(stampPreviewCloseVISIBLEViewGONE);
            this.stampPreviewClose.setVisibility(stampPreviewCloseVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd00) != 0) {

            // The maximum and the progress have separate masks, so a count change does not reset
            // the bar's max. A null value unboxes to 0.
            this.todayProgress.setMax(androidx.databinding.ViewDataBinding.safeUnbox(vmSetGoodCountMaxGetValue));
        }
        if ((dirtyFlags & 0xc08) != 0) {

            // Only setGoodCount (0x8), vm or invalidate-all trigger this update. A null count
            // shows as 0.
            this.todayProgress.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(vmSetGoodCountGetValue));
        }
        if ((dirtyFlags & 0xc04) != 0) {

            // The progress tint also needs API 21. A null list from the model is applied as is.
            if (getBuildSdkInt() >= 21) {
                this.todayProgress.setProgressTintList(vmTeamColorStateListGetValue);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 sends a stamp, 2 closes
        // the preview, 3 sends the message and 4 expands. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.telletia.android.chat.viewmodel.ChatRoomViewModel vm = mVm;



                // mVm is copied into a local first, so a concurrent setVm cannot swap it between
                // the null check and the call.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onSendStamp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.telletia.android.chat.viewmodel.ChatRoomViewModel vm = mVm;



                // Without a view model the close click is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onStampPreviewClose();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.telletia.android.chat.viewmodel.ChatRoomViewModel vm = mVm;



                // Without a view model the send click is ignored; the typed text stays in the
                // EditText.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onSendClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.telletia.android.chat.viewmodel.ChatRoomViewModel vm = mVm;



                // Without a view model the expand click is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onExpandClick();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.teamColor
        flag 1 (0x2L): vm.sendButtonEnable
        flag 2 (0x4L): vm.teamColorStateList
        flag 3 (0x8L): vm.setGoodCount
        flag 4 (0x10L): vm.sendMessage
        flag 5 (0x20L): vm.isShowPhotoExpandButton
        flag 6 (0x40L): vm.showSendFunction
        flag 7 (0x80L): vm.stampPreview
        flag 8 (0x100L): vm.setGoodCountMax
        flag 9 (0x200L): vm.chatFunctionsVisible
        flag 10 (0x400L): vm
        flag 11 (0x800L): invalidate all
        higher flags record which branch of each conditional expression was taken
    flag mapping end*/
}
